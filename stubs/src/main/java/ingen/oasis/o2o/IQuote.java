// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.o2o;

import java.math.BigDecimal;

/** A quote exchanged with a manufacturer. */
public interface IQuote {
	void setFromDBID(String strDBID);

	void setProjectName(String strName);

	void setMyQuoteNumber(String strNumber);

	void setRaw(String strRaw);

	IQuoteLine addLine();

	IQuoteLine[] getLines();

	BigDecimal getTotalSellPrice();
}

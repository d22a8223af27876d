// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.o2o;

import java.math.BigDecimal;

public interface IQuoteLine {
	void setQuantity(BigDecimal bd);

	void setMyManufacturerID(String strID);

	void setCatalogNumber(String str);

	void setDescription(String str);

	void setSellPrice(BigDecimal bd);

	BigDecimal getSellPrice();

	void setOverageablePrice(BigDecimal bd);

	void setSellCommissionRate(BigDecimal bd);

	void setOverageableCommissionRate(BigDecimal bd);
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.interapp.orders;

import istad.chs.orders.CHSC_POLINE;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.math.BigDecimal;
import java.sql.Connection;

public interface ITransactionSetRow {
	CHSC_MANUFACTURERS getManufacturer();

	String getManufacturerID();

	ITransactionSetRow[] getRMAs();

	CHSC_POLINE getCustomerPOLine();

	double getRelNow();

	double getHold();

	BigDecimal getNetPrice();

	BigDecimal getOverage();

	BigDecimal getSellPrice();

	String getMFGQuote();

	Connection getConnection();

	boolean isBlank();

	boolean isPart();

	boolean isLot();

	boolean isCharge();

	boolean isDrawings();

	boolean isProfit();

	boolean isNote();

	boolean isBOM();

	boolean isSplit();
}

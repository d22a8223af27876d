// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.orders;

import ingen.oasis.interapp.orders.ITransactionSetRow;

import istad.chs.UserLogin;
import istad.chs.orders.CHSC_POLINE;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.sql.DBObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Map;

/**
 * A plain row of a transaction set. Line is the LineUID of its customer PO line; Kind is Part,
 * Lot, Charge, Drawings, Profit, Note, BOM or Blank; its RMA rows carry its Line in RMAFor.
 */
public class TransactionSetRow extends DBObject implements ITransactionSetRow {
	public TransactionSetRow(Map<String, String> values) {
		super(values);
	}

	public CHSC_POLINE getCustomerPOLine() {
		return find(CHSC_POLINE.class, "LineUID", str("Line"));
	}

	public String getManufacturerID() {
		return getCustomerPOLine().getManufacturerID();
	}

	public CHSC_MANUFACTURERS getManufacturer() {
		return CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(UserLogin.getContext(), getManufacturerID());
	}

	public ITransactionSetRow[] getRMAs() {
		return select(TransactionSetRow.class, "RMAFor", str("Line")).toArray(new ITransactionSetRow[0]);
	}

	public Connection getConnection() {
		return UserLogin.getContext().getAnyConnection();
	}

	public double getRelNow() {
		return str("RelNow") == null ? 0 : Double.parseDouble(str("RelNow"));
	}

	public double getHold() {
		return str("Hold") == null ? 0 : Double.parseDouble(str("Hold"));
	}

	public BigDecimal getNetPrice() {
		return bd("NetPrice");
	}

	public BigDecimal getOverage() {
		return bd("Overage");
	}

	public BigDecimal getSellPrice() {
		return bd("SellPrice");
	}

	public String getMFGQuote() {
		return str("MFGQuote");
	}

	public boolean isSplit() {
		return flag("Split");
	}

	public boolean isBlank() {
		return "Blank".equals(str("Kind"));
	}

	public boolean isPart() {
		return "Part".equals(str("Kind"));
	}

	public boolean isLot() {
		return "Lot".equals(str("Kind"));
	}

	public boolean isCharge() {
		return "Charge".equals(str("Kind"));
	}

	public boolean isDrawings() {
		return "Drawings".equals(str("Kind"));
	}

	public boolean isProfit() {
		return "Profit".equals(str("Kind"));
	}

	public boolean isNote() {
		return "Note".equals(str("Kind"));
	}

	public boolean isBOM() {
		return "BOM".equals(str("Kind"));
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.orders;

import istad.sql.DBObject;

import java.math.BigDecimal;
import java.util.Map;

/** A PO line, found by its LineUID, which the data file keeps unique. */
public class CHSC_POLINE extends DBObject {
	public CHSC_POLINE(Map<String, String> values) {
		super(values);
	}

	public CHSC_PO getPO() {
		return find(CHSC_PO.class, "PONumber", str("PONumber"));
	}

	public String getManufacturerID() {
		return str("ManufacturerID");
	}

	public String getPartNumber() {
		return str("PartNumber");
	}

	public String getUnitQuantity() {
		return str("UnitQuantity");
	}

	public int getLineUID() {
		return num("LineUID");
	}

	public int getLastUpdateRevision() {
		return num("LastUpdateRevision");
	}

	public boolean isSplit() {
		return flag("Split");
	}

	public boolean isRMA() {
		return flag("RMA");
	}

	public BigDecimal getCommissionDollars() {
		return bd("CommissionDollars");
	}

	public BigDecimal getOverageSplit() {
		return bd("OverageSplit");
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.orders;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.sql.DBObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** A purchase order; its lines and attachments are the loaded rows that carry its PONumber. */
public class CHSC_PO extends DBObject {
	public CHSC_PO(Map<String, String> values) {
		super(values);
	}

	public UserContext getContext() {
		return UserLogin.getContext();
	}

	public Connection getConnection() {
		return getContext().getAnyConnection();
	}

	public int getRowCount() {
		return getLines().size();
	}

	public CHSC_POLINE getLine(int nIndex) {
		return getLines().get(nIndex);
	}

	public List<CHSC_POLINE> getLines() {
		return select(CHSC_POLINE.class, "PONumber", getPONumber());
	}

	public List<CHSC_PO_ATTACHMENTS> getAttachments() {
		return select(CHSC_PO_ATTACHMENTS.class, "PONumber", getPONumber());
	}

	public Object newAttachment(UserContext context) {
		return new CHSC_PO_ATTACHMENTS(Map.of("PONumber", getPONumber()));
	}

	public void setTransmitted(String strFlag) {
		set("Transmitted", strFlag);
	}

	public String getTransmitted() {
		return str("Transmitted");
	}

	/** There is no database behind the stand-in: the row is already where it is kept. */
	public void save(Connection conn) {
	}

	public int getAction() {
		return num("Action");
	}

	public int getRevision() {
		return num("Revision");
	}

	public int getChangeCount() {
		return num("ChangeCount");
	}

	public int getReleaseCount() {
		return num("ReleaseCount");
	}

	public boolean isTaxable() {
		return flag("Taxable");
	}

	public boolean isPartialRelease() {
		return flag("PartialRelease");
	}

	public boolean isHoldOrder() {
		return flag("HoldOrder");
	}

	public boolean isBuyOfResell() {
		return flag("BuyOfResell");
	}

	public BigDecimal getTotalNetPrice() {
		return bd("TotalNetPrice");
	}

	public Date getEntryDate() {
		return date("EntryDate");
	}

	public Date getEstimatedDate() {
		return date("EstimatedDate");
	}

	public Date getRequiredOnSite() {
		return date("RequiredOnSite");
	}

	public Date getDoNotShipBefore() {
		return date("DoNotShipBefore");
	}

	public String getDBID() {
		return str("DBID");
	}

	public String getPONumber() {
		return str("PONumber");
	}

	public String getSpecialization() {
		return str("Specialization");
	}

	public String getEndCustomerPONumber() {
		return str("EndCustomerPONumber");
	}

	public String getCSRUserID() {
		return str("CSRUserID");
	}

	public String getCreateTerritoryID() {
		return str("CreateTerritoryID");
	}

	public String getManufacturerID() {
		return str("ManufacturerID");
	}

	public String getBSID() {
		return str("BSID");
	}

	public String getAccountNumber() {
		return str("AccountNumber");
	}

	public String getTaxExemptionNumber() {
		return str("TaxExemptionNumber");
	}

	public String getRemarks() {
		return str("Remarks");
	}

	public String getProject() {
		return str("Project");
	}

	public String getPONotes() {
		return str("PONotes");
	}

	public String getStamp() {
		return str("Stamp");
	}

	public String getShipMark() {
		return str("ShipMark");
	}

	public String getShipCallAhead() {
		return str("ShipCallAhead");
	}

	public String getMFGQuote() {
		return str("MFGQuote");
	}

	public String getSoldName() {
		return str("SoldName");
	}

	public String getSoldCO() {
		return str("SoldCO");
	}

	public String getSoldLine1() {
		return str("SoldLine1");
	}

	public String getSoldLine2() {
		return str("SoldLine2");
	}

	public String getSoldCity() {
		return str("SoldCity");
	}

	public String getSoldState() {
		return str("SoldState");
	}

	public String getSoldZip() {
		return str("SoldZip");
	}

	public String getSoldCounty() {
		return str("SoldCounty");
	}

	public String getSoldCountry() {
		return str("SoldCountry");
	}

	public String getShipName() {
		return str("ShipName");
	}

	public String getShipCO() {
		return str("ShipCO");
	}

	public String getShipLine1() {
		return str("ShipLine1");
	}

	public String getShipLine2() {
		return str("ShipLine2");
	}

	public String getShipCity() {
		return str("ShipCity");
	}

	public String getShipState() {
		return str("ShipState");
	}

	public String getShipZip() {
		return str("ShipZip");
	}

	public String getShipCounty() {
		return str("ShipCounty");
	}

	public String getShipCountry() {
		return str("ShipCountry");
	}

	public String getAltName() {
		return str("AltName");
	}

	public String getAltCO() {
		return str("AltCO");
	}

	public String getAltLine1() {
		return str("AltLine1");
	}

	public String getAltLine2() {
		return str("AltLine2");
	}

	public String getAltCity() {
		return str("AltCity");
	}

	public String getAltState() {
		return str("AltState");
	}

	public String getAltZip() {
		return str("AltZip");
	}

	public String getAltCounty() {
		return str("AltCounty");
	}

	public String getAltCountry() {
		return str("AltCountry");
	}

	public String getAltWhenToUse() {
		return str("AltWhenToUse");
	}

	public String getBillName() {
		return str("BillName");
	}

	public String getBillLine1() {
		return str("BillLine1");
	}

	public String getBillLine2() {
		return str("BillLine2");
	}

	public String getBillCity() {
		return str("BillCity");
	}

	public String getBillState() {
		return str("BillState");
	}

	public String getBillZip() {
		return str("BillZip");
	}

	public String getBillCounty() {
		return str("BillCounty");
	}

	public String getBillCountry() {
		return str("BillCountry");
	}
}

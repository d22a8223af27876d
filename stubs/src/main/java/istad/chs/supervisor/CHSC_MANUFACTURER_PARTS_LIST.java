// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

/** A manufacturer's price list: there is one when parts-list data was loaded for it. */
public class CHSC_MANUFACTURER_PARTS_LIST {
	final String strManufacturerID;

	CHSC_MANUFACTURER_PARTS_LIST(String strManufacturerID) {
		this.strManufacturerID = strManufacturerID;
	}

	public static CHSC_MANUFACTURER_PARTS_LIST getQuotesPartsList(UserContext context, CHSC_MANUFACTURERS mfg, String strTerritoryID) {
		String strID = mfg.getManufacturerID();
		return DBObject.select(CHSC_MANUFACTURERPARTSLISTDATA.class, "ManufacturerID", strID).isEmpty() ? null : new CHSC_MANUFACTURER_PARTS_LIST(strID);
	}
}

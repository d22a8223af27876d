// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import istad.sql.DBObject;

import java.sql.Connection;
import java.util.Map;

public class CHSC_MANUFACTURERPARTSLISTDATA extends DBObject {
	public CHSC_MANUFACTURERPARTSLISTDATA(Map<String, String> values) {
		super(values);
	}

	public static CHSC_MANUFACTURERPARTSLISTDATA getOnePart(Connection conn, CHSC_MANUFACTURER_PARTS_LIST list, String strPartNumber) {
		for (CHSC_MANUFACTURERPARTSLISTDATA data : select(CHSC_MANUFACTURERPARTSLISTDATA.class, "PartNumber", strPartNumber)) {
			if (list.strManufacturerID.equals(data.str("ManufacturerID"))) return data;
		}
		return null;
	}

	public String getMFGPartNumber() {
		return str("MFGPartNumber");
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.Map;

public class CHSC_BUYSELL_COMPANY extends DBObject {
	public CHSC_BUYSELL_COMPANY(Map<String, String> values) {
		super(values);
	}

	public static CHSC_BUYSELL_COMPANY getACompany(UserContext context, String strBSID) {
		return find(CHSC_BUYSELL_COMPANY.class, "BSID", strBSID);
	}

	public String getCompanyName() {
		return str("CompanyName");
	}
}

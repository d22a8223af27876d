// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.util.Map;

public class CHSC_USERS extends DBObject {
	public CHSC_USERS(Map<String, String> values) {
		super(values);
	}

	public static CHSC_USERS getUser(UserContext context, String strUserID) {
		return find(CHSC_USERS.class, "UserID", strUserID);
	}

	public String getEMail() {
		return str("EMail");
	}

	public String getFullName() {
		return str("FullName");
	}

	public String getPhoneNumber() {
		return str("PhoneNumber");
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import istad.sql.DBObject;

import java.util.Map;

public class CHSC_DISTRIBUTORS extends DBObject {
	public CHSC_DISTRIBUTORS(Map<String, String> values) {
		super(values);
	}

	public String getDistributorName() {
		return str("DistributorName");
	}
}

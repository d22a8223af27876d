// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.quotes2.data;

import istad.sql.DBObject;

import java.util.Map;

public class QUOTELINE extends DBObject {
	public QUOTELINE(Map<String, String> values) {
		super(values);
	}

	public QUOTE getQuote() {
		return new QUOTE(hValues);
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.quotes2.data;

import istad.sql.DBObject;

import java.util.Map;

/** A quote as the quote editor holds it. */
public class QUOTE extends DBObject {
	public QUOTE(Map<String, String> values) {
		super(values);
	}

	public String getDBID() {
		return str("DBID");
	}

	public String getQuoteID() {
		return str("QuoteID");
	}
}

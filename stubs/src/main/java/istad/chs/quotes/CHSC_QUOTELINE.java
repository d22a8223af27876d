// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.quotes;

import istad.sql.DBObject;

import java.util.Map;

public class CHSC_QUOTELINE extends DBObject {
	public CHSC_QUOTELINE(Map<String, String> values) {
		super(values);
	}

	public CHSC_QUOTE getQuote() {
		return find(CHSC_QUOTE.class, "QuoteID", str("QuoteID"));
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.quotes;

import istad.sql.DBObject;

import java.util.List;
import java.util.Map;

/** A quote; its lines are the loaded or attached rows that carry its QuoteID. */
public class CHSC_QUOTE extends DBObject {
	public CHSC_QUOTE(Map<String, String> values) {
		super(values);
	}

	public String getQuoteID() {
		return str("QuoteID");
	}

	public List<CHSC_QUOTELINE> getLines() {
		return select(CHSC_QUOTELINE.class, "QuoteID", getQuoteID());
	}
}

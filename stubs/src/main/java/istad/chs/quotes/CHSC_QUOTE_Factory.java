// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.quotes;

import istad.chs.UserContext;
import istad.sql.DBObject;

public class CHSC_QUOTE_Factory {
	static final CHSC_QUOTE_Factory factory = new CHSC_QUOTE_Factory();

	public static CHSC_QUOTE_Factory getInstance() {
		return factory;
	}

	public CHSC_QUOTE getQuote(UserContext context, String strDBID, String strQuoteID) {
		return DBObject.find(CHSC_QUOTE.class, "QuoteID", strQuoteID);
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.o2o;

import istad.chs.UserContext;
import istad.chs.quotes.CHSC_QUOTE;

import java.awt.Component;

public interface IQuoteRoutines {
	void doMap(Component cmp, UserContext context, IQuote quote);

	void attachToQuote(Component cmp, UserContext context, Messages messages, IQuote quote, CHSC_QUOTE quoteTarget);
}

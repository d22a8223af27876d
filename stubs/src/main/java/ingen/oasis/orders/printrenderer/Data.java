// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.orders.printrenderer;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

/** What the host prints an order with. */
public class Data {
	final UserContext context;
	final CHSC_DISTRIBUTORS distributor;
	final CHSC_MANUFACTURERS mfg;

	public Data(UserContext context, CHSC_DISTRIBUTORS distributor, CHSC_MANUFACTURERS mfg) {
		this.context = context;
		this.distributor = distributor;
		this.mfg = mfg;
	}

	public UserContext getContext() {
		return context;
	}

	public CHSC_DISTRIBUTORS getDistributor() {
		return distributor;
	}

	public CHSC_MANUFACTURERS getManufacturer() {
		return mfg;
	}
}

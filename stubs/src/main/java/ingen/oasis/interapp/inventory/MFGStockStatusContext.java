// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.interapp.inventory;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

public class MFGStockStatusContext {
	final UserContext context;
	final CHSC_MANUFACTURERS mfg;

	public MFGStockStatusContext(UserContext context, CHSC_MANUFACTURERS mfg) {
		this.context = context;
		this.mfg = mfg;
	}

	public UserContext getContext() {
		return context;
	}

	public CHSC_MANUFACTURERS getManufacturer() {
		return mfg;
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.core.connectivity;

import istad.chs.UserContext;

/** Keeps the calls made to outside services. */
public class Statistics {
	static final Statistics statistics = new Statistics();

	public static Statistics getInstance() {
		return statistics;
	}

	public CallTracker startNewCall(UserContext context, String strSpecializationName, String strServiceName, String strVendor) {
		return new CallTracker(strVendor + " " + strServiceName);
	}
}

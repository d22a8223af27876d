// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.core.connectivity;

/** One call to an outside service and how it ended. */
public class CallTracker {
	final String strCall;
	String strOutcome = "started";

	CallTracker(String strCall) {
		this.strCall = strCall;
	}

	public void success() {
		strOutcome = "success";
	}

	public void exception(Exception ex) {
		strOutcome = "exception: " + ex;
	}

	public void serverError(String strError) {
		strOutcome = "server error: " + strError;
	}

	public String toString() {
		return strCall + ": " + strOutcome;
	}
}

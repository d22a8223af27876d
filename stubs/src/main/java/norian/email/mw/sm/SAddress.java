// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.email.mw.sm;

public class SAddress {
	final String strAddress;

	public SAddress(String strAddress) {
		this.strAddress = strAddress;
	}

	public String toString() {
		return strAddress;
	}
}

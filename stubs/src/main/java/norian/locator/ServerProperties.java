// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.locator;

public class ServerProperties {
	final String strURL;

	public ServerProperties(String strURL) {
		this.strURL = strURL;
	}

	public String getURL() {
		return strURL;
	}
}

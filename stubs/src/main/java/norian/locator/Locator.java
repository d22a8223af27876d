// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.locator;

/**
 * Finds a named server. Its URL comes from the system property oasis.server.<name> (for example
 * -Doasis.server.LEVITON=http://127.0.0.1:8088/); with none set there is no such server.
 */
public class Locator {
	static final Locator locator = new Locator();

	public static Locator getInstance() {
		return locator;
	}

	public void setApplication(String strApplication) {
	}

	public void addParameter(String strKey, String strValue) {
	}

	public ServerProperties locateServer(String strServer) {
		String strURL = System.getProperty("oasis.server." + strServer);
		return strURL == null ? null : new ServerProperties(strURL);
	}
}

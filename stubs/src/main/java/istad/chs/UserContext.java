// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs;

import istad.chs.supervisor.CHSC_USERS;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import norian.pref.IArea;

/**
 * The logged-in user's context. Preferences live in a properties file (system property
 * oasis.preferences, default oasis-preferences.properties), one area per manufacturer ID and one
 * global area for a null ID, so that a later run sees what an earlier one set.
 */
public class UserContext implements AutoCloseable {
	String strDBID;
	CHSC_USERS user;
	Connection conn;

	public UserContext(String strDBID, CHSC_USERS user) throws Exception {
		this.strDBID = strDBID;
		this.user = user;
		conn = DriverManager.getConnection("jdbc:h2:mem:oasis;DB_CLOSE_DELAY=-1");
		conn.setAutoCommit(false);
	}

	public UserContext startTransaction() {
		return this;
	}

	public void close() {
	}

	public String getDBID() {
		return strDBID;
	}

	public CHSC_USERS getUser() {
		return user;
	}

	public Connection getAnyConnection() {
		return conn;
	}

	public void commit() throws Exception {
		conn.commit();
	}

	public static File getPreferencesFile() {
		return new File(System.getProperty("oasis.preferences", "oasis-preferences.properties"));
	}

	public IArea getGlobalPreferences(String strManufacturerID) {
		String strPrefix = strManufacturerID == null ? "" : strManufacturerID + ".";
		return new IArea() {
			public String get(String strKey, String strDefault) {
				return load().getProperty(strPrefix + strKey, strDefault);
			}

			public void set(String strKey, String strValue) {
				Properties props = load();
				props.setProperty(strPrefix + strKey, strValue);
				try (FileWriter fw = new FileWriter(getPreferencesFile())) {
					props.store(fw, "Preferences (host stand-in)");
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		};
	}

	static Properties load() {
		Properties props = new Properties();
		if (getPreferencesFile().exists()) {
			try (FileReader fr = new FileReader(getPreferencesFile())) {
				props.load(fr);
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
		return props;
	}
}

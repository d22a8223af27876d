/*
 * Finds the single manufacturer registered for a second specialization, and isConfigured reports
 * whether exactly one such manufacturer exists.
 */
package ingen.oasis.specialization.leviton.supervisor;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.sql.SQLException;

public class Util {
	
	public static CHSC_MANUFACTURERS getSeluxEntry(UserContext context) throws SQLException {
		CHSC_MANUFACTURERS mfg = null;
		
		CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturersForSpecialization(context, "Selux");
		// No match returns null quietly, while more than one match prints an error and also
		// returns null, so isConfigured is false in both cases.
		if(mfgs.length == 1) {
			mfg = mfgs[0];
		}
		else if(mfgs.length > 1) {
			System.out.println("ERROR: MULTIPLE MANUFACTURERS SETUP FOR SELUX");
		}
		
		return mfg;
	}
	
	
	
	public static boolean isConfigured(UserContext context) throws SQLException {
		return getSeluxEntry(context) != null;
	}
	
}

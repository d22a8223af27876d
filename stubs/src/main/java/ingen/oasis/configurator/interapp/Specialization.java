// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.configurator.interapp;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.awt.Component;
import java.util.HashMap;

/** The product-configurator hook of a plug-in, kept by the supervisor specialization that added it. */
public abstract class Specialization {
	static final HashMap<istad.chs.supervisor.Specialization, Specialization> hSpecializations = new HashMap<>();

	public static void add(istad.chs.supervisor.Specialization owner, Specialization spec) {
		hSpecializations.put(owner, spec);
	}

	public static Specialization get(istad.chs.supervisor.Specialization owner) {
		return hSpecializations.get(owner);
	}

	public abstract boolean hasConfigurator(UserContext context, String strManufacturerID) throws Exception;

	public abstract ingen.oasis.interapp.plu.Part[] configure(Component cmp, UserContext context, DBObject dbo, int nQuantity, String strManufacturerID, String strCatalogNumber, boolean bResellOnly) throws Exception;
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

public class CHSC_MANUFACTURERS_Factory {
	static final CHSC_MANUFACTURERS_Factory factory = new CHSC_MANUFACTURERS_Factory();

	public static CHSC_MANUFACTURERS_Factory getInstance() {
		return factory;
	}

	public CHSC_MANUFACTURERS getManufacturer(UserContext context, String strManufacturerID) {
		return DBObject.find(CHSC_MANUFACTURERS.class, "ManufacturerID", strManufacturerID);
	}

	public CHSC_MANUFACTURERS[] getManufacturersForSpecialization(UserContext context, String strSpecialization) {
		return DBObject.select(CHSC_MANUFACTURERS.class, "SpecializationName", strSpecialization).toArray(new CHSC_MANUFACTURERS[0]);
	}
}

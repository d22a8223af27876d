// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import istad.sql.DBObject;

import java.util.Map;

/** SpecializationName is the plug-in a manufacturer is set up for; Specialization is its text. */
public class CHSC_MANUFACTURERS extends DBObject {
	public CHSC_MANUFACTURERS(Map<String, String> values) {
		super(values);
	}

	public String getManufacturerID() {
		return str("ManufacturerID");
	}

	public String getManufacturerName() {
		return str("ManufacturerName");
	}

	public String getAgentNumber() {
		return str("AgentNumber");
	}

	public String getSpecialization() {
		return str("Specialization");
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.interapp.plu;

import java.util.HashMap;

/** The price-list hook of a plug-in, kept by the supervisor specialization that added it. */
public abstract class Specialization {
	static final HashMap<istad.chs.supervisor.Specialization, Specialization> hSpecializations = new HashMap<>();

	public static void add(istad.chs.supervisor.Specialization owner, Specialization spec) {
		hSpecializations.put(owner, spec);
	}

	public static Specialization get(istad.chs.supervisor.Specialization owner) {
		return hSpecializations.get(owner);
	}
}

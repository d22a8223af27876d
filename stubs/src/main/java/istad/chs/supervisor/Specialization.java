// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.supervisor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/** A supervisor specialization; the host keeps those registered and has each register itself. */
public abstract class Specialization {
	static final ArrayList<Specialization> alRegistered = new ArrayList<Specialization>();

	public static void register(Specialization spec) {
		alRegistered.add(spec);
		spec.register();
	}

	public static List<Specialization> getRegistered() {
		return alRegistered;
	}

	public abstract void register();

	public abstract String getName();

	public abstract String getReleaseTag();

	public abstract void configure(Component cmp, CHSC_MANUFACTURERS mfg);
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.orders;

import ingen.oasis.interapp.orders.ITransactionSet;
import ingen.oasis.orders.printrenderer.Data;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;

/** The orders hook of a plug-in, kept by the supervisor specialization that added it. */
public abstract class Specialization {
	static final HashMap<istad.chs.supervisor.Specialization, Specialization> hSpecializations = new HashMap<>();

	public static void add(istad.chs.supervisor.Specialization owner, Specialization spec) {
		hSpecializations.put(owner, spec);
	}

	public static Specialization get(istad.chs.supervisor.Specialization owner) {
		return hSpecializations.get(owner);
	}

	public abstract boolean showLineUID();

	public abstract boolean acceptsAttachments(CHSC_MANUFACTURERS mfg, CHSC_PO po);

	public abstract boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_PO po);

	public abstract int send(Component cmp, CHSC_PO po, Data data, File[] atts) throws Exception;

	public abstract boolean canReceive();

	public abstract boolean hasForecast(UserContext context, CHSC_MANUFACTURERS mfg, ITransactionSet set, CHSC_PO po);
}

// The host's part, and no more: it stands in for the host application that loads the plug-in.
// It loads a data file into the host stand-ins, starts the plug-in through its Boot class and
// does one host action through what Boot registered.
package example;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ingen.oasis.core.BootSequence;
import ingen.oasis.orders.TransactionSet;
import ingen.oasis.orders.TransactionSetRow;
import ingen.oasis.orders.editor.OrderEditor;
import ingen.oasis.orders.printrenderer.Data;
import ingen.oasis.specialization.leviton.Boot;

import istad.chs.Frame;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_POLINE;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTELINE;
import istad.chs.specialization.WasSelected;
import istad.chs.supervisor.CHSC_BUYSELL_COMPANY;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_MANUFACTURERPARTSLISTDATA;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_USERS;
import istad.chs.supervisor.Specialization;
import istad.sql.DBObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

import norian.pref.IArea;

/**
 * Static helpers that main and the tests share, each building just enough of a host window or view
 * to drive one plug-in hook; start must run before the others, because they read the rows and the
 * login that it sets up.
 */
public class HostExample {
	/**
	 * HostExample <dataFile> configure <mfgID> | send <poNumber> <file>... |
	 * configurator <quoteID> <mfgID> <catalogNumber>
	 */
	public static void main(String[] args) throws Exception {
		// args[0] is the data file, and start comes first because every lookup below reads the
		// DBObject rows it loads and the context it logs in.
		Specialization spec = start(args[0]);
		UserContext context = UserLogin.getContext();
		if (args[1].equals("configure")) {
			configure(spec, args[2]);
			// args[2] is the manufacturer ID; its two keys are printed after configure returns, so
			// they show what the settings window left in that manufacturer's area.
			for (String strKey : new String[] { "LEVITON_ID", "LEVITON_PASSWORD" }) {
				System.out.println(args[2] + " " + strKey + " = " + context.getGlobalPreferences(args[2]).get(strKey, null));
			}
			// The global area is the one keyed by null, the same area that load fills from a
			// preferences row that has no ManufacturerID column.
			System.out.println("global LEVITON_DEBUG_FLAG = " + context.getGlobalPreferences(null).get("LEVITON_DEBUG_FLAG", null));
		} else if (args[1].equals("send")) {
			CHSC_PO po = DBObject.find(CHSC_PO.class, "PONumber", args[2]);
			// Every argument after the PO number is an attachment, so "send PO1001 a.pdf b.pdf"
			// gives args.length 5 and two files, and "send PO1001" gives an empty array.
			File[] atts = new File[args.length - 3];
			for (int nIndex = 3; nIndex < args.length; nIndex++) atts[nIndex - 3] = new File(args[nIndex]);
			// The PO's transmitted flag and attachment list are read afterwards to show what send
			// changed on the row.
			int nResult = send(spec, po, atts);
			System.out.println("send returned " + nResult + "; PO " + po.getPONumber() + " transmitted: " + po.getTransmitted());
			for (CHSC_PO_ATTACHMENTS att : po.getAttachments()) {
				System.out.println("attachment: " + att.getFileName() + " (" + att.getAttachment().length + " bytes) " + att.getDescription());
			}
		} else if (args[1].equals("configurator")) {
			CHSC_QUOTE quote = DBObject.find(CHSC_QUOTE.class, "QuoteID", args[2]);
			configurator(spec, quote, args[3], args[4]);
			System.out.println("Quote " + quote.getQuoteID() + " lines:");
			for (CHSC_QUOTELINE line : quote.getLines()) {
				System.out.println("  " + line.str("Quantity") + " x " + line.str("CatalogNumber") + " at " + line.str("SellPrice") + " (" + line.str("Description") + "), commission rate " + line.str("SellCommissionRate"));
			}
		}
		// Ends the process outright, whatever windows or threads the plug-in left behind.
		System.exit(0);
	}

	/** The supervisor's settings for a manufacturer, opened from a host window. */
	public static void configure(Specialization spec, String strManufacturerID) {
		// The window only owns what configure opens, and it is disposed once configure returns.
		Frame frm = new Frame("Host");
		frm.setVisible(true);
		spec.configure(frm, DBObject.find(CHSC_MANUFACTURERS.class, "ManufacturerID", strManufacturerID));
		frm.dispose();
	}

	/** The orders hook's send, from a button in a panel of an order editor holding the PO. */
	public static int send(Specialization spec, CHSC_PO po, File[] atts) throws Exception {
		// The containment of button in panel, panel in editor and editor in frame follows the host
		// layout named in the Javadoc, and cmdSend is the component handed to send.
		JButton cmdSend = new JButton("Send");
		OrderEditor ed = new OrderEditor(new TransactionSet(po));
		JPanel pnl = new JPanel();
		pnl.add(cmdSend);
		ed.add(pnl);
		Frame frm = new Frame("Host");
		frm.add(ed);
		// Packed and shown before send runs, so the editor and its button are on screen while the
		// hook works.
		frm.pack();
		frm.setVisible(true);
		// The distributor and the manufacturer are both looked up by the IDs stored on the PO
		// itself.
		Data data = new Data(UserLogin.getContext(), DBObject.find(CHSC_DISTRIBUTORS.class, "DistributorID", po.str("DistributorID")), DBObject.find(CHSC_MANUFACTURERS.class, "ManufacturerID", po.getManufacturerID()));
		// The orders hook is taken from the same supervisor specialization, and its int result is
		// passed back as it is; SendTest expects 1 when the PO was transmitted and 0 otherwise.
		int nResult = istad.chs.orders.Specialization.get(spec).send(cmdSend, po, data, atts);
		frm.dispose();
		return nResult;
	}

	/** The configurator hook, from a view whose selection is the quote. */
	public static void configurator(Specialization spec, CHSC_QUOTE quote, String strManufacturerID, String strCatalogNumber) throws Exception {
		ingen.oasis.configurator.interapp.Specialization cfg = ingen.oasis.configurator.interapp.Specialization.get(spec);
		// Only printed: the result does not decide whether configure runs next.
		System.out.println("hasConfigurator: " + cfg.hasConfigurator(UserLogin.getContext(), strManufacturerID));
		// QuoteView makes the quote the selection; the hook adds lines to this same quote, which
		// main and ConfiguratorTest read back afterwards.
		cfg.configure(new QuoteView(quote), UserLogin.getContext(), quote, 1, strManufacturerID, strCatalogNumber, false);
	}

	/** Loads the data file, logs its user in and starts the plug-in; returns what Boot registered. */
	public static Specialization start(String strDataFile) throws Exception {
		load(strDataFile);
		new Boot().registerFeatures(new BootSequence());
		List<Specialization> al = Specialization.getRegistered();
		// The newest registration is taken, so each call returns the supervisor that this call's
		// Boot just added, even when earlier calls left others in the list.
		return al.get(al.size() - 1);
	}

	/**
	 * Each table of the data file is a list of rows of column values. Preferences are only
	 * defaults: a value an earlier run saved is kept.
	 */
	public static void load(String strDataFile) throws Exception {
		// Every table name read below must be present in the file, even if empty: a missing one
		// makes data.get return null, and the for-each over it throws NullPointerException.
		Map<String, List<Map<String, String>>> data = new Gson().fromJson(Files.readString(Path.of(strDataFile)), new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
		// Cleared first, so a second load (each test's start) replaces the rows instead of adding
		// them twice.
		DBObject.clear();
		for (Map<String, String> m : data.get("manufacturers")) DBObject.add(new CHSC_MANUFACTURERS(m));
		for (Map<String, String> m : data.get("users")) DBObject.add(new CHSC_USERS(m));
		for (Map<String, String> m : data.get("distributors")) DBObject.add(new CHSC_DISTRIBUTORS(m));
		for (Map<String, String> m : data.get("companies")) DBObject.add(new CHSC_BUYSELL_COMPANY(m));
		for (Map<String, String> m : data.get("pos")) DBObject.add(new CHSC_PO(m));
		for (Map<String, String> m : data.get("polines")) DBObject.add(new CHSC_POLINE(m));
		// A row with a VendorLine column becomes the resell TransactionSetRow and any other row a
		// plain one; SendTest's expected output prices the resell row as net plus overage.
		for (Map<String, String> m : data.get("rows")) DBObject.add(m.containsKey("VendorLine") ? new ingen.oasis.orders.resell.TransactionSetRow(m) : new TransactionSetRow(m));
		for (Map<String, String> m : data.get("partslist")) DBObject.add(new CHSC_MANUFACTURERPARTSLISTDATA(m));
		for (Map<String, String> m : data.get("quotes")) DBObject.add(new CHSC_QUOTE(m));
		for (Map<String, String> m : data.get("quotelines")) DBObject.add(new CHSC_QUOTELINE(m));
		// Only the first row of the context table is used.
		Map<String, String> mContext = data.get("context").get(0);
		UserContext context = new UserContext(mContext.get("DBID"), CHSC_USERS.getUser(null, mContext.get("UserID")));
		// Logged in before the preferences are set, so later UserLogin.getContext callers get this
		// same context.
		UserLogin.login(context);
		for (Map<String, String> m : data.get("preferences")) {
			// remove both picks the area and takes the ManufacturerID column out of the row, so it
			// is not stored as a preference itself; a row without that column goes to the global,
			// null-keyed area.
			IArea area = context.getGlobalPreferences(m.remove("ManufacturerID"));
			for (Map.Entry<String, String> e : m.entrySet()) {
				// For example, if an earlier run saved LEVITON_ID, the file's value for it is
				// skipped.
				if (area.get(e.getKey(), null) == null) area.set(e.getKey(), e.getValue());
			}
		}
	}

	/** A host view whose selection is one quote. */
	static class QuoteView extends JPanel implements WasSelected {
		final CHSC_QUOTE quote;

		QuoteView(CHSC_QUOTE quote) {
			this.quote = quote;
		}

		public DBObject[] getSelected() {
			// A new one-element array on each call, holding the quote passed to the constructor.
			return new DBObject[] { quote };
		}
	}
}

/*
 * Host harness for the tests. start points preferences at a new temporary file, resets the
 * recorded messages, installs the answer, then runs HostExample.start on the sample data. A Swing
 * Timer, started once per JVM, calls look every 100 ms on the event thread to catch newly shown
 * dialogs; find and click let an answer walk a dialog's component tree.
 */
package ingen.oasis.specialization.leviton;

import example.HostExample;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Starts the plug-in as the host does, on the example's sample data and fresh preferences, and
 * answers the dialogs it opens: a message is recorded and closed, any other dialog goes to the
 * test's answer (closed when the test gives none).
 */
public class HostFixture
{
	/**
	 * A copy-on-write list, because look adds to it on the event thread while the tests read it on
	 * their own thread.
	 */
	public static final List<String> alMessages = new CopyOnWriteArrayList<String>();
	/**
	 * Each dialog is handled only once; the set is never cleared, and it is only touched from the
	 * timer on the event thread.
	 */
	static final HashSet<Window> hHandled = new HashSet<Window>();
	static Consumer<JDialog> answer;
	static Timer timer;

	public static istad.chs.supervisor.Specialization start(Consumer<JDialog> answerDialogs) throws Exception
	{
		System.setProperty("oasis.preferences", Files.createTempFile("prefs", ".properties").toString());
		alMessages.clear();
		// With no answer given, a non-message dialog is simply disposed.
		answer = answerDialogs == null ? Window::dispose : answerDialogs;
		if (timer == null)
		{
			timer = new Timer(100, e -> look());
			timer.start();
		}
		return HostExample.start("example/sample-data.json");
	}

	static void look()
	{
		for (Window w : Window.getWindows())
		{
			if (w instanceof JDialog && w.isShowing() && hHandled.add(w))
			{
				List<JOptionPane> al = find(w, JOptionPane.class);
				if (al.isEmpty())
				{
					// Deferred, so look finishes its scan before the answer runs, and the answer
					// runs outside the timer tick.
					SwingUtilities.invokeLater(() -> answer.accept((JDialog)w));
				}
				else
				{
					// Recorded as title, colon, then the first option pane's message; SendTest
					// matches this against "Leviton Order Send: ...".
					alMessages.add(((JDialog)w).getTitle() + ": " + al.get(0).getMessage());
					w.dispose();
				}
			}
		}
	}

	public static <T> List<T> find(Container c, Class<T> cls)
	{
		List<T> al = new ArrayList<T>();
		for (Component cmp : c.getComponents())
		{
			if (cls.isInstance(cmp)) al.add(cls.cast(cmp));
			// Searched depth first, and a matching container is searched inside as well.
			if (cmp instanceof Container) al.addAll(find((Container)cmp, cls));
		}
		return al;
	}

	public static void click(Container c, String strText)
	{
		for (AbstractButton cmd : find(c, AbstractButton.class))
		{
			// Every button with that text is clicked, not only the first one found.
			if (strText.equals(cmd.getText())) cmd.doClick();
		}
	}
}

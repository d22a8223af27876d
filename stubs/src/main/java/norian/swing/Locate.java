// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.swing;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class Locate {
	/** The window cmp is, or the one it is in; null outside any window. */
	public static Window locateWindow(Component cmp) {
		return cmp instanceof Window ? (Window)cmp : SwingUtilities.getWindowAncestor(cmp);
	}
}

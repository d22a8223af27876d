// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.swing;

import java.awt.Component;
import java.awt.Window;

public class Position {
	public static void centerWindowOnWindow(Window w, Component cmp) {
		istad.swing.GUI.centerWindowOnWindow(w, cmp);
	}
}

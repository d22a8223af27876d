// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.swing;

import istad.swing.GUI;

import javax.swing.JButton;
import javax.swing.JDialog;

public class Dialog {
	/** Enter clicks cmdDefault and Esc clicks cmdESC. */
	public static void setDefaultAndESCButtons(JDialog dlg, JButton cmdDefault, JButton cmdESC) {
		dlg.getRootPane().setDefaultButton(cmdDefault);
		GUI.addESCListener(dlg, cmdESC);
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.swing;

import java.awt.Component;

import javax.swing.JOptionPane;

public class Message {
	public static void msg(Component cmp, String strTitle, String strMessage) {
		JOptionPane.showMessageDialog(cmp, strMessage, strTitle, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void msg(Component cmp, String strTitle, Exception ex) {
		JOptionPane.showMessageDialog(cmp, String.valueOf(ex), strTitle, JOptionPane.ERROR_MESSAGE);
	}
}

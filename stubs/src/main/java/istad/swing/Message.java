// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.swing;

import java.awt.Component;

/** Shows its messages as the norian one does. */
public class Message {
	public static void msg(Component cmp, String strTitle, String strMessage) {
		norian.swing.Message.msg(cmp, strTitle, strMessage);
	}

	public static void msg(Component cmp, String strTitle, Exception ex) {
		norian.swing.Message.msg(cmp, strTitle, ex);
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.interapp.messaging;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The host's mailer is not rebuilt: a message is dated, kept and printed as sent. */
public class SendMessage {
	static final SendMessage sendMessage = new SendMessage();
	final ArrayList<Message> alSent = new ArrayList<Message>();

	public static SendMessage getInstance() {
		return sendMessage;
	}

	public void sendMessage(Component cmp, boolean b, UserContext context, Object arg4, CHSC_PO po, Message msg) {
		msg.dateSent = new Date();
		alSent.add(msg);
		System.out.println("E-mail sent: " + msg);
	}

	public List<Message> getSent() {
		return alSent;
	}
}

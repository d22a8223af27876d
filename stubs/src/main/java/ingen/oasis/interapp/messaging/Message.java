// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.interapp.messaging;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_USERS;

import java.util.ArrayList;
import java.util.Date;

import norian.email.IMessageItem;
import norian.email.mw.sm.SAddress;

/** An e-mail about a PO; it gets its sent date when SendMessage sends it. */
public class Message {
	final CHSC_PO po;
	final ArrayList<IMessageItem> alItems = new ArrayList<IMessageItem>();
	final ArrayList<SAddress> alTo = new ArrayList<SAddress>();
	CHSC_USERS from;
	String strSubject;
	Object content;
	Date dateSent;

	public Message(UserContext context, CHSC_PO po) {
		this.po = po;
	}

	public IMessageItem addItem() {
		IMessageItem mi = new IMessageItem() {
			Object content;

			public void setContent(String strType, Object content) {
				this.content = content;
			}

			public Object getContent(boolean b) {
				return content;
			}
		};
		alItems.add(mi);
		return mi;
	}

	public void setFrom(CHSC_USERS user) {
		from = user;
	}

	public void addTo(SAddress addr) {
		alTo.add(addr);
	}

	public void setSubject(String strSubject) {
		this.strSubject = strSubject;
	}

	public void setContent(String strMimeType, Object content) {
		this.content = content;
	}

	public Date getDateSent() {
		return dateSent;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("To " + alTo + " from " + (from == null ? null : from.getEMail()) + ": " + strSubject);
		for (IMessageItem mi : alItems) {
			try {
				sb.append("\n  attached ").append(mi.getContent(false));
			} catch (Exception ex) {
				sb.append("\n  ").append(ex);
			}
		}
		return sb.toString();
	}
}

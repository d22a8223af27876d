// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.orders.editor;

import ingen.oasis.orders.TransactionSet;

import istad.chs.orders.CHSC_PO;
import istad.chs.swing.PrinterJob;

import java.io.File;

import norian.email.IMessageItem;

/** The vendor PO as an e-mail item; its content is a placeholder recap file in the temp folder. */
public class SendMessageVendorPO implements IMessageItem {
	final CHSC_PO po;
	final String strFileName;
	Object content;

	public SendMessageVendorPO(TransactionSet tset, CHSC_PO po, boolean b1, boolean b2, boolean b3, String strFileName) {
		this.po = po;
		this.strFileName = strFileName;
	}

	public void setContent(String strType, Object content) {
		this.content = content;
	}

	public Object getContent(boolean b) throws Exception {
		if (content == null) {
			File file = new File(System.getProperty("java.io.tmpdir"), strFileName);
			PrinterJob job = new PrinterJob(po.getContext(), null, "file:pdf:" + file);
			job.print(new Object[] { "Recap of PO " + po.getPONumber() });
			job.closePrinter();
			content = file;
		}
		return content;
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.orders;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

/** The host's order renderer is not rebuilt: its one document names the PO. */
public class PrintRenderer {
	final CHSC_PO po;
	final Control control = new Control();

	public PrintRenderer(UserContext context, CHSC_PO po, Object arg3) {
		this.po = po;
	}

	public Control getControl() {
		return control;
	}

	public Object[] getDocuments() {
		return new Object[] { "Order " + po.getPONumber() + (control.bAudienceManufacturer ? " (manufacturer copy)" : "") };
	}

	public static class Control {
		boolean bAudienceManufacturer;

		public void setAudienceManufacturer(boolean b) {
			bAudienceManufacturer = b;
		}

		public void setSuppressReprintMeeage(boolean b) {
		}
	}
}

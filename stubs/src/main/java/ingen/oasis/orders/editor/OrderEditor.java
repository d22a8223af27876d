// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.orders.editor;

import ingen.oasis.interapp.orders.ITransactionSet;

/** The host's order editor panel, holding the transaction set being edited. */
public class OrderEditor extends javax.swing.JPanel {
	final ITransactionSet tset;

	public OrderEditor(ITransactionSet tset) {
		this.tset = tset;
	}

	public ITransactionSet getTransactionSet() {
		return tset;
	}
}

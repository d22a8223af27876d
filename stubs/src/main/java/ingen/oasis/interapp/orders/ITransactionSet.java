// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.interapp.orders;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;

/** The rows of an order being edited. */
public interface ITransactionSet {
	UserContext getContext();

	ITransactionSetRow[] getRows();

	CHSC_PO getReferencedPO();
}

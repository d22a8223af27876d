// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.orders;

import ingen.oasis.interapp.orders.ITransactionSet;
import ingen.oasis.interapp.orders.ITransactionSetRow;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.sql.DBObject;

/** A PO's transaction set: the loaded rows that carry its PONumber. */
public class TransactionSet implements ITransactionSet {
	final CHSC_PO po;

	public TransactionSet(CHSC_PO po) {
		this.po = po;
	}

	public UserContext getContext() {
		return po.getContext();
	}

	public ITransactionSetRow[] getRows() {
		return DBObject.select(TransactionSetRow.class, "PONumber", po.getPONumber()).toArray(new ITransactionSetRow[0]);
	}

	public CHSC_PO getReferencedPO() {
		return po;
	}

	public CHSC_PO getCustomerPO() {
		return po;
	}
}

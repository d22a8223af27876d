// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.orders.resell;

import istad.chs.orders.CHSC_POLINE;

import java.util.Map;

/** A resell row: VendorLine is the LineUID of its vendor PO line. */
public class TransactionSetRow extends ingen.oasis.orders.TransactionSetRow {
	public TransactionSetRow(Map<String, String> values) {
		super(values);
	}

	public CHSC_POLINE getVendorPOLine() {
		return find(CHSC_POLINE.class, "LineUID", str("VendorLine"));
	}
}

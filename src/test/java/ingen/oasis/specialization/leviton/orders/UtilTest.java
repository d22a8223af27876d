/*
 * Checks Util's readers of an order-status JSON that has salesItemData and scheduleData arrays:
 * grouping SAP items under parent lines, summing quantities, and lookups where -1 matches any
 * order or line. The last test uses the sample data to map a specialization name to a manufacturer
 * ID.
 */
package ingen.oasis.specialization.leviton.orders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ingen.oasis.specialization.leviton.HostFixture;
import ingen.oasis.specialization.leviton.orders.Util.SAPLineRelationship;

import istad.chs.UserContext;
import istad.chs.UserLogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import norian.json.JObject;
import norian.json.JOrderedObject;

import org.junit.jupiter.api.Test;

class UtilTest
{
	static String item(int nSO, int nOASISLine, int nItem, String strCatID, int nQuantity)
	{
		// PRODUCT_NUMBER is always "1", so the items differ only in order, OASIS line, item
		// number, catalog ID and quantity.
		return "{\"ORDER_NUMBER\":" + nSO + ",\"OAS_ORD_LIN\":" + nOASISLine + ",\"ITEM_NUMBER\":" + nItem + ",\"CAT_ID\":\"" + strCatID
				+ "\",\"PRODUCT_NUMBER\":\"1\",\"QUANTITY\":" + nQuantity + "}";
	}

	static String schedule(int nItem, String strTracking)
	{
		// Every schedule is on order 500 with the same date, so the tracking number alone decides
		// which items ship together.
		return "{\"ORDER_NUMBER\":500,\"ITEM_NUMBER\":" + nItem + ",\"TRACKING_NUMBER\":\"" + strTracking + "\",\"CPSD\":\"2026-12-01\"}";
	}

	/** OASIS line 1 has products A (10, 30, 50) and B (20, 40); 30 and 50 ship together. */
	static final JObject DOC = new JOrderedObject("{\"salesItemData\":[" + item(500, 1, 10, "A", 2) + "," + item(500, 1, 20, "B", 3) + ","
			+ item(500, 1, 30, "A", 4) + "," + item(500, 1, 40, "B", 5) + "," + item(500, 1, 50, "A", 6) + "," + item(500, -1, 60, "C", 1) + ","
			+ item(501, 1, 10, "Z", 9) + ",{\"ITEM_NUMBER\":70}],\"scheduleData\":[" + schedule(10, "T1") + "," + schedule(30, "T2") + ","
			+ schedule(50, "T2") + "," + schedule(20, "T3") + "," + schedule(40, "T4") + "]}");

	static String describe(SAPLineRelationship relate)
	{
		// Sorted because the order of the shipment set is not fixed; children are described
		// recursively after it.
		ArrayList<Integer> alShip = new ArrayList<Integer>(relate.getShipmentLines());
		Collections.sort(alShip);
		String str = relate.getSAPLineID() + "(OASIS " + relate.getOASISLineUID() + ") ships " + alShip;
		for (SAPLineRelationship child : relate.getChildren().values())
		{
			str += " child " + describe(child);
		}
		return str;
	}

	@Test
	void parentLinesGroupChildrenAndShipmentsAndDropDuplicateShipments()
	{
		HashMap<Integer, SAPLineRelationship> h = Util.getParentLines(DOC, 500);

		assertEquals("[10, 60]", new ArrayList<Integer>(h.keySet()).toString());
		// Items 30 and 50 share tracking T2, so only 50 stays among the shipment lines.
		assertEquals("10(OASIS 1) ships [10, 50] child 20(OASIS 1) ships [20, 40]", describe(h.get(10)));
		assertEquals("60(OASIS -1) ships [60]", describe(h.get(60)));
		// 8 is the sum over the parent's shipment lines: item 10's 2 plus item 50's 6, without
		// item 30's 4.
		assertEquals("8", Util.getQuantity(h.get(10), DOC, 500).toString());
	}

	@Test
	void lookupsTakeMinusOneAsAnyOrderOrLine()
	{
		// The order numbers come in first-seen order, and the entry with no ORDER_NUMBER adds
		// none.
		assertEquals("[500, 501]", Util.getSONumbers(DOC).toString());
		assertEquals(20, Util.getItem(DOC, 500, 20).getIntegerForKey("ITEM_NUMBER"));
		// Line -1 gives the first item of order 501.
		assertEquals("Z", Util.getItemAtLineNumber(DOC, 501, -1).getStringForKey("CAT_ID"));
		assertNull(Util.getItem(DOC, 502, -1));
		// Order -1 returns all 8 salesItemData entries, including the one that has only
		// ITEM_NUMBER.
		assertEquals(8, Util.getItemsForSONumber(DOC, -1, "salesItemData").getSize());
		// Item 30 of order 500 is the one match.
		assertEquals(1, Util.getMatchingItemsForLineNumber(Util.getItemsForSONumber(DOC, 500, "salesItemData"), 30).getSize());
	}

	@Test
	void theLevitonManufacturerIDIsTheFirstTokenOfTheSpecialization() throws Exception
	{
		HostFixture.start(null);
		UserContext context = UserLogin.getContext();
		// In the sample data LEV maps to V100 and ACME to null, while NONE comes back as given.
		assertEquals("V100", Util.getLevitonManufacturerID(context, "LEV"));
		assertNull(Util.getLevitonManufacturerID(context, "ACME"));
		assertEquals("NONE", Util.getLevitonManufacturerID(context, "NONE"));
	}
}

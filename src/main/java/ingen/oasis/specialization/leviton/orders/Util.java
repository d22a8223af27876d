/*
 * Groups the sales-item entries of a JSON order-status document into parent, child and shipment
 * SAP lines, and maps a manufacturer ID to its specialized ID. getParentLines filters
 * salesItemData entries by SO number, buckets their ITEM_NUMBER values by OAS_ORD_LIN, and hands
 * each bucket to buildSAPLineRelationships, which compares product keys to decide each line's
 * role. removeDuplicateShippingLines then trims each shipment list using scheduleData tracking
 * numbers and dates. In the lookups, an SO number or item number of -1 matches any entry.
 */
package ingen.oasis.specialization.leviton.orders;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import norian.json.JArray;
import norian.json.JObject;
import norian.math.BDMath;
import norian.util.NString;

public class Util
{

	/**
	 * Returns the first ";"-separated token of the manufacturer's specialization string, so "A;B"
	 * gives "A". An unknown manufacturer returns the given ID unchanged, but a known one with a
	 * null specialization returns null.
	 */
	public static String getLevitonManufacturerID(UserContext context, String strManufacturerID) throws SQLException
	{
		CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer (context, strManufacturerID);
		if (mfg != null)
		{
			strManufacturerID = mfg.getSpecialization();
			if (strManufacturerID != null)
			{
			//--get the specialized information, and parse it into the levitonvendorid;manufacturerid format
				String[] astr = NString.tokenize(strManufacturerID, ";");
				if (astr != null && astr.length > 0)
				{
					strManufacturerID = astr[0];
				}
			}
		}

		return strManufacturerID;
	}


	/** Returns an ArrayList of Sales Order numbers contained in the provided document */
	public static ArrayList<Integer> getSONumbers(JObject joDoc)
	{
		// Entries whose ORDER_NUMBER is -1 are skipped, and each SO number is kept once, in the
		// order it is first seen.
		ArrayList<Integer> alSONumbers = new ArrayList<Integer>();
		for (JObject joEntry : joDoc.getJObjectIteratorForKey("salesItemData"))
		{
			int nEntrySONumber = joEntry.getIntegerForKey("ORDER_NUMBER");
			if (nEntrySONumber != -1 && !alSONumbers.contains(nEntrySONumber))
			{
				alSONumbers.add(nEntrySONumber);
			}
		}
		return alSONumbers;
	}


	/**
	 * With nSONumber -1 every entry's order matches. With nItemNumber -1 the first matching
	 * entry's ITEM_NUMBER becomes the target, so that entry is returned. Returns null when nothing
	 * matches.
	 */
	public static JObject getItem(JObject joDoc, int nSONumber, int nItemNumber)
	{
		JObject joItem = null;

		for (JObject joEntry : joDoc.getJObjectIteratorForKey("salesItemData"))
		{
			int nEntrySONumber = joEntry.getIntegerForKey("ORDER_NUMBER");
			if (nSONumber == nEntrySONumber || nSONumber == -1)
			{
				int nEntrySAPLineNumber = joEntry.getIntegerForKey("ITEM_NUMBER");
				if (nItemNumber == -1)
				{
					nItemNumber = nEntrySAPLineNumber;
				}
				if  (nEntrySAPLineNumber == nItemNumber)
				{
					joItem = joEntry;
					break;
				}
			}
		}

		return joItem;
	}


	/**
	 * strKey selects which array to scan, such as salesItemData or scheduleData; nSONumber -1
	 * copies every entry.
	 */
	public static JArray getItemsForSONumber(JObject joDoc, int nSONumber, String strKey)
	{
		JArray jaItems = new JArray();

		for (JObject joEntry : joDoc.getJObjectIteratorForKey(strKey))
		{
			int nEntrySONumber = joEntry.getIntegerForKey("ORDER_NUMBER");
			if (nSONumber == -1)
			{
				jaItems.add(joEntry);
			}
			else
			{
				if (nSONumber == nEntrySONumber)
				{
					jaItems.add(joEntry);
				}
			}
		}

		return jaItems;
	}


	/** Returns first matching item, if any */
	public static JObject getItemAtLineNumber(JObject joDoc, int nSONumber, int nItemNumber)
	{
		JObject joItem = null;

		for (JObject joEntry : joDoc.getJObjectIteratorForKey("salesItemData"))
		{
			int nEntrySONumber = joEntry.getIntegerForKey("ORDER_NUMBER");
			if (nSONumber == nEntrySONumber || nSONumber == -1)
			{
				int nEntrySAPLineNumber = joEntry.getIntegerForKey("ITEM_NUMBER");
				if (nItemNumber == -1)
				{
					nItemNumber = nEntrySAPLineNumber;
				}
				if (nEntrySAPLineNumber == nItemNumber)
				{
					joItem = joEntry;
					break;
				}
			}
		}

		return joItem;
	}


	/**
	 * The break stops at the first hit, so the result holds at most one entry.
	 */
	public static JArray getMatchingItemsForLineNumber(JArray jaDoc, int nItemNumber)
	{
		JArray jaItems = new JArray();

		for (int nIndex = 0; nIndex < jaDoc.getSize(); nIndex++)
		{
			JObject joEntry = jaDoc.getObject(nIndex);
			int nEntrySAPLineNumber = joEntry.getIntegerForKey("ITEM_NUMBER");
			if (nEntrySAPLineNumber == nItemNumber)
			{
				jaItems.add(joEntry);
				break;
			}
		}

		return jaItems;
	}


	/**
	 * Same matching rules as the JObject overload, but it searches an already-filtered array; the
	 * product-key comparisons below and removeDuplicateLines rely on it.
	 */
	public static JObject getItemAtLineNumber(JArray jaDoc, int nSONumber, int nItemNumber)
	{
		JObject joItem = null;

		for (int nIndex = 0; nIndex < jaDoc.getSize(); nIndex++)
		{
			JObject joEntry = jaDoc.getObject(nIndex);
			int nEntrySONumber = joEntry.getIntegerForKey("ORDER_NUMBER");
			if (nSONumber == nEntrySONumber || nSONumber == -1)
			{
				int nEntrySAPLineNumber = joEntry.getIntegerForKey("ITEM_NUMBER");
				if (nItemNumber == -1)
				{
					nItemNumber = nEntrySAPLineNumber;
				}
				if (nEntrySAPLineNumber == nItemNumber)
				{
					joItem = joEntry;
					break;
				}
			}
		}

		return joItem;
	}


	/**
	 * Collects the distinct OASIS line numbers in first-seen order, then gathers the distinct SAP
	 * item numbers under each one.
	 */
	public static HashMap<Integer, SAPLineRelationship> getParentLines(JObject joDoc, int nSONumber)
	{
		JArray jaSalesItemData = getItemsForSONumber(joDoc, nSONumber, "salesItemData");
		HashMap<Integer, SAPLineRelationship> hRelationships = new HashMap<Integer, SAPLineRelationship>();

		ArrayList<Integer> alOASISLineNumbers = new ArrayList<Integer>();
		for (int nIndex = 0; nIndex < jaSalesItemData.getSize(); nIndex++)
		{
			JObject joEntry = jaSalesItemData.getObject(nIndex);
			int nOASISLineNumber = joEntry.getIntegerForKey("OAS_ORD_LIN");
			if (!alOASISLineNumbers.contains(nOASISLineNumber))
			{
				alOASISLineNumbers.add(nOASISLineNumber);
			}
		}

		for (int nOASISLineNumber : alOASISLineNumbers)
		{
			ArrayList<Integer> alSAPLineNumbers = new ArrayList<Integer>();

			for (int nIndex = 0; nIndex < jaSalesItemData.getSize(); nIndex++)
			{
				JObject joEntry = jaSalesItemData.getObject(nIndex);
				int nEntryOASISLineNumber = joEntry.getIntegerForKey("OAS_ORD_LIN");
				if (nEntryOASISLineNumber == nOASISLineNumber)
				{
					int nSAPLineNumber = joEntry.getIntegerForKey("ITEM_NUMBER");
					if (!alSAPLineNumbers.contains(nSAPLineNumber))
					{
						alSAPLineNumbers.add(nSAPLineNumber);
					}
				}
			}

			// Items with no OASIS line (-1) are built with children disabled, so they only become
			// parents with shipment lines. Every bucket's results are merged into one map keyed by
			// parent SAP line.
			if(nOASISLineNumber == -1)
			{
				HashMap<Integer, SAPLineRelationship> hNewRelationships = buildSAPLineRelationships(jaSalesItemData, nSONumber, alSAPLineNumbers, nOASISLineNumber, false);
				for (int nSAPLineID : hNewRelationships.keySet())
				{
					hRelationships.put(nSAPLineID, hNewRelationships.get(nSAPLineID));
				}
			}
			else
			{
				HashMap<Integer, SAPLineRelationship> hNewRelationships = buildSAPLineRelationships(jaSalesItemData, nSONumber, alSAPLineNumbers, nOASISLineNumber, true);
				for (int nSAPLineID : hNewRelationships.keySet())
				{
					hRelationships.put(nSAPLineID, hNewRelationships.get(nSAPLineID));
				}
			}
		}

		// Runs last and replaces the shipment lists inside the relationships already in the map.
		removeDuplicateShippingLines(joDoc, nSONumber, hRelationships);
		return hRelationships;
	}


	public static HashMap<Integer, SAPLineRelationship> buildSAPLineRelationships(JArray jaSalesItemData, int nSONumber, ArrayList<Integer> alSAPLineNumbers, int nOASISLineUID, boolean bCanHaveChildren)
	{
		HashMap<Integer, SAPLineRelationship> hRelationships = new HashMap<Integer, SAPLineRelationship>();

		Collections.sort(alSAPLineNumbers);
		boolean bProcessingChildLine = false;

		for (int nMainIndex = 0; nMainIndex < alSAPLineNumbers.size(); nMainIndex++)
		{
			int nSAPLineNumber = alSAPLineNumbers.get(nMainIndex);
			SAPLineRelationship relate;
			if (isChildLine(hRelationships, nSAPLineNumber))
			{
				relate = getChildRelationship(hRelationships, nSAPLineNumber);
				bProcessingChildLine = true;
			}
			else if (isShipLine(hRelationships, nSAPLineNumber))
			{
				relate = null;
			}
			else
			{
				relate = new SAPLineRelationship();
				relate.setSAPLineUID(nSAPLineNumber);
				relate.setOASISLineUID(nOASISLineUID);
				relate.addShipLine(nSAPLineNumber);
				hRelationships.put(nSAPLineNumber, relate);
			}

			if (relate != null)
			{
				for (int nInnerIndex = nMainIndex + 1; nInnerIndex < alSAPLineNumbers.size(); nInnerIndex++)
				{
					int nNextSAPLineNumber = alSAPLineNumbers.get(nInnerIndex);
					if (!isShipLine(hRelationships, nNextSAPLineNumber)) // skip lines already assigned as shipment lines
					{
						// A later line with a different product key becomes a child, unless an
						// existing child already has that product; such a line is left for that
						// child to claim as a shipment line.
						if (!bProcessingChildLine && bCanHaveChildren && isChildLineToParent(jaSalesItemData, nSONumber, nSAPLineNumber, nNextSAPLineNumber))
						{
							boolean bIsChild = true;
							SAPLineRelationship parentRelate = hRelationships.get(nSAPLineNumber);
							HashMap<Integer, SAPLineRelationship> hChildren = parentRelate.getChildren();

							for (SAPLineRelationship childRelate : hChildren.values())
							{
								if (isShipLineToParent(jaSalesItemData, nSONumber, childRelate.getSAPLineID(), nNextSAPLineNumber))
								{
									bIsChild = false;
									break;
								}
							}

							if (bIsChild)
							{
								SAPLineRelationship childRelate = new SAPLineRelationship();
								childRelate.setSAPLineUID(nNextSAPLineNumber);
								childRelate.setOASISLineUID(nOASISLineUID);
								childRelate.addShipLine(nNextSAPLineNumber);
								relate.addChild(nNextSAPLineNumber, childRelate);
							}
						}

						// A later line with the same product key as the current line is another
						// shipment of it.
						if (isShipLineToParent(jaSalesItemData, nSONumber, nSAPLineNumber, nNextSAPLineNumber))
						{
							relate.addShipLine(nNextSAPLineNumber);
						}
					}
				}
			}
		}

		return hRelationships;
	}


	/**
	 * Looks only one level deep, at the children of top-level relationships.
	 */
	public static boolean isChildLine(HashMap<Integer, SAPLineRelationship> hRelationships, int nSAPLineNumber)
	{
		boolean isChildLine = false;

		for (SAPLineRelationship relate : hRelationships.values())
		{
			if (relate.getChildren().containsKey(nSAPLineNumber))
			{
				isChildLine = true;
				break;
			}
		}

		return isChildLine;
	}

	/**
	 * Checks both the top-level shipment lists and those of their direct children.
	 */
	public static boolean isShipLine(HashMap<Integer, SAPLineRelationship> hRelationships, int nSAPLineNumber)
	{
		boolean bShipLine = false;

		for (SAPLineRelationship relate : hRelationships.values())
		{
			if (relate.getShipmentLines().contains(nSAPLineNumber))
			{
				bShipLine = true;
				break;
			}
			else
			{
				HashMap<Integer, SAPLineRelationship> hChildren = relate.getChildren();
				for (SAPLineRelationship childRelate : hChildren.values())
				{
					if (childRelate.getShipmentLines().contains(nSAPLineNumber))
					{
						bShipLine = true;
						break;
					}
				}
			}
		}

		return bShipLine;
	}


	/**
	 * Returns null when no parent holds the child; buildSAPLineRelationships calls it only after
	 * isChildLine has returned true.
	 */
	public static SAPLineRelationship getChildRelationship(HashMap<Integer, SAPLineRelationship> hRelationships, int nSAPChildLineNumber)
	{
		for (SAPLineRelationship relate : hRelationships.values())
		{
			if (relate.getChildren().containsKey(nSAPChildLineNumber))
			{
				HashMap<Integer, SAPLineRelationship> hChildren = relate.getChildren();
				return hChildren.get(nSAPChildLineNumber);
			}
		}

		return null;
	}


	/**
	 * The product key is CAT_ID, or PRODUCT_DESCRIPTION when CAT_ID is blank, followed by
	 * PRODUCT_NUMBER. The method returns true when the two keys differ. Both lines must exist in
	 * jaDoc for the SO, otherwise the lookup gives null and the key read throws.
	 */
	public static boolean isChildLineToParent(JArray jaDoc, int nSONumber, int nParentSAPLineNumber, int nChildSAPLineNumber)
	{
		JObject joParentLine = getItemAtLineNumber(jaDoc, nSONumber, nParentSAPLineNumber);
		JObject joChildLine = getItemAtLineNumber(jaDoc, nSONumber, nChildSAPLineNumber);
		String strParentProduct;
		if (!NString.isBlank(joParentLine.getStringForKey("CAT_ID")))
		{
			strParentProduct = joParentLine.getStringForKey("CAT_ID");
		}
		else
		{
			strParentProduct = joParentLine.getStringForKey("PRODUCT_DESCRIPTION");
		}
		strParentProduct += joParentLine.getStringForKey("PRODUCT_NUMBER");

		String strChildProduct;
		if  (!NString.isBlank(joChildLine.getStringForKey("CAT_ID")))
		{
			strChildProduct = joChildLine.getStringForKey("CAT_ID");
		}
		else
		{
			strChildProduct = joChildLine.getStringForKey("PRODUCT_DESCRIPTION");
		}
		strChildProduct += joChildLine.getStringForKey("PRODUCT_NUMBER");

		return !NString.equals(strParentProduct, strChildProduct);
	}


	/**
	 * The exact complement of isChildLineToParent, using the same product key and having the same
	 * requirement that both lines exist.
	 */
	public static boolean isShipLineToParent(JArray jaDoc, int nSONumber, int nParentSAPLineNumber, int nChildSAPLineNumber)
	{
		JObject joParentLine = getItemAtLineNumber(jaDoc, nSONumber, nParentSAPLineNumber);
		JObject joChildLine = getItemAtLineNumber(jaDoc, nSONumber, nChildSAPLineNumber);

		String strParentProduct;
		if  (!NString.isBlank(joParentLine.getStringForKey("CAT_ID")))
		{
			strParentProduct = joParentLine.getStringForKey("CAT_ID");
		}
		else
		{
			strParentProduct = joParentLine.getStringForKey("PRODUCT_DESCRIPTION");
		}
		strParentProduct += joParentLine.getStringForKey("PRODUCT_NUMBER");

		String strChildProduct;
		if (!NString.isBlank(joChildLine.getStringForKey("CAT_ID")))
		{
			strChildProduct = joChildLine.getStringForKey("CAT_ID");
		}
		else
		{
			strChildProduct = joChildLine.getStringForKey("PRODUCT_DESCRIPTION");
		}
		strChildProduct += joChildLine.getStringForKey("PRODUCT_NUMBER");

		return NString.equals(strParentProduct, strChildProduct);
	}


	/**
	 * Changes each top-level relationship and its direct children in place.
	 */
	public static void removeDuplicateShippingLines(JObject joDoc, int nSONumber, HashMap<Integer, SAPLineRelationship> hRelationships)
	{
		for (SAPLineRelationship relationship : hRelationships.values())
		{
			ArrayList<Integer> alDedupedShipmentLines = removeDuplicateLines(joDoc, nSONumber, relationship.getShipmentLines());
			relationship.setShipLines(alDedupedShipmentLines);

			for(SAPLineRelationship childRelationship : relationship.getChildren().values())
			{
				ArrayList<Integer> alDedupedChildShipmentLines = removeDuplicateLines(joDoc, nSONumber, childRelationship.getShipmentLines());
				childRelationship.setShipLines(alDedupedChildShipmentLines);
			}
		}
	}


	/**
	 * Sums QUANTITY over whatever shipment list the relationship currently holds, looking each
	 * line up across the whole document for the SO. After getParentLines, that list is the
	 * deduplicated one.
	 */
	public static BigDecimal getQuantity(SAPLineRelationship relationship, JObject joResult, int nSONumber)
	{
		BigDecimal bdQuantity = BigDecimal.ZERO;
		for (Integer nShipLineNumber : relationship.getShipmentLines())
		{
			JObject joLine = Util.getItemAtLineNumber(joResult, nSONumber, nShipLineNumber);
			BigDecimal bdLineQty = joLine.getBigDecimalForKey("QUANTITY");
			bdQuantity = BDMath.add(bdQuantity, bdLineQty);
		}
		return bdQuantity;
	}


	public static ArrayList<Integer> removeDuplicateLines(JObject joDoc, int nSONumber, ArrayList<Integer> alShippingLineNumbers)
	{
		JArray jaScheduleData = getItemsForSONumber(joDoc, nSONumber, "scheduleData");

		ArrayList<Integer> alDedupedShipmentLines = new ArrayList<Integer>();
		HashMap<String, Integer> hCompareValues = new HashMap<String, Integer>();
		for (int nSAPLineNumber : alShippingLineNumbers)
		{
			String strTrackingNumber = "";
			String strDate = "";

			JObject joScheduleDataEntry = Util.getItemAtLineNumber(jaScheduleData, nSONumber, nSAPLineNumber);
			if (joScheduleDataEntry != null)
			{
				strTrackingNumber = joScheduleDataEntry.getStringForKey("TRACKING_NUMBER");
				strDate = joScheduleDataEntry.getStringForKey("CPSD");
			}

			String strCompareValue = strTrackingNumber + strDate;
			if (!hCompareValues.containsKey(strCompareValue))
			{
				hCompareValues.put(strCompareValue, nSAPLineNumber);
			}
			else
			{
				if (nSAPLineNumber > hCompareValues.get(strCompareValue))
				{
					hCompareValues.put(strCompareValue, nSAPLineNumber);
				}
			}
		}

		for (int nSAPLineNumbers : hCompareValues.values())
		{
			alDedupedShipmentLines.add(nSAPLineNumbers);
		}

		return alDedupedShipmentLines;
	}

	/**
	 * -1 in either ID field means unset. The shipment list includes the line itself, and children
	 * are keyed by their SAP line number.
	 */
	public static class SAPLineRelationship
	{
		int nOASIS_Line_UID = -1;
		int nSAP_Line_ID = -1;

		ArrayList<Integer> alSAPShipmentLineNumbers = new ArrayList<Integer>();

		HashMap<Integer, SAPLineRelationship> hChildren = new HashMap<Integer, SAPLineRelationship>();

		public SAPLineRelationship()
		{
		}

		public int getOASISLineUID()
		{
			return nOASIS_Line_UID;
		}

		public int getSAPLineID()
		{
			return nSAP_Line_ID;
		}

		/**
		 * Returns the live list, so addShipLine and callers that change it affect this
		 * relationship directly.
		 */
		public ArrayList<Integer> getShipmentLines()
		{
			return alSAPShipmentLineNumbers;
		}

		public HashMap<Integer, SAPLineRelationship> getChildren()
		{
			return hChildren;
		}

		public void setOASISLineUID(int nVal)
		{
			nOASIS_Line_UID = nVal;
		}

		public void setSAPLineUID(int nVal)
		{
			nSAP_Line_ID = nVal;
		}

		public void addShipLine(int nVal)
		{
			alSAPShipmentLineNumbers.add(nVal);
		}

		/**
		 * Replaces the list reference instead of copying it, so later changes to alValues show up
		 * here.
		 */
		public void setShipLines(ArrayList<Integer> alValues)
		{
			alSAPShipmentLineNumbers = alValues;
		}

		public void addChild(int nSAPLineID, SAPLineRelationship rel)
		{
			hChildren.put(nSAPLineID, rel);
		}
	}
}

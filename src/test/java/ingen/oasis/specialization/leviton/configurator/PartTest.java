/*
 * Checks Part.parseForPart on a parsed DOM. Only the QuoteLines of the first Lines element become
 * parts, each stamped with the given manufacturer ID, and a line with no price or description
 * gives nulls.
 */
package ingen.oasis.specialization.leviton.configurator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

class PartTest
{
	@Test
	void eachQuoteLineOfTheFirstWrapperBecomesAPart() throws Exception
	{
		String strDoc = "<Leviton><Lines><QuoteLine><Quantity>4</Quantity><CatalogNumber>GFNT1-W</CatalogNumber><SellPrice>25.00</SellPrice>"
				+ "<Description>GFCI</Description></QuoteLine><QuoteLine><CatalogNumber>5362-W</CatalogNumber></QuoteLine></Lines>"
				+ "<Lines><QuoteLine><CatalogNumber>IGNORED</CatalogNumber></QuoteLine></Lines></Leviton>";
		// The Document's child list is passed, so the Leviton root element is the one top-level
		// node.
		ingen.oasis.interapp.plu.Part[] parts = Part.parseForPart("LEV", DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(strDoc.getBytes())).getChildNodes());

		List<String> al = new ArrayList<String>();
		for (ingen.oasis.interapp.plu.Part p : parts)
		{
			Part part = (Part)p;
			al.add(part.getManufacturerID() + " " + part.getPartNumber() + " " + part.getDescription() + " " + part.getPrice(null) + " " + part.getQPrice());
		}
		// IGNORED, from the second Lines element, does not appear, and both the price and the
		// QPrice come from SellPrice.
		assertEquals("[LEV GFNT1-W GFCI 25.00 25.00, LEV 5362-W null null null]", al.toString());
	}
}

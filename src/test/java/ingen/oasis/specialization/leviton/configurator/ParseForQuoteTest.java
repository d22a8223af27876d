/*
 * Checks ParseForQuote on one fixed O2O document: the header fields, one quote line per QuoteLine,
 * a charge line only for a nonzero amount, and a commission rate worked out from the totals. It
 * also checks that main reads test.txt, prints the code of each non-ASCII character and parses
 * without writing to standard error.
 */
package ingen.oasis.specialization.leviton.configurator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.o2o.Routines;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParseForQuoteTest
{
	static final String DOC = "<O2O><Leviton><ProjectName>Mill Lofts</ProjectName><MyQuoteNumber>Q-7</MyQuoteNumber>"
			+ "<Lines><QuoteLine><Quantity>2</Quantity><CatalogNumber>5362-W</CatalogNumber><SellPrice>50</SellPrice>"
			+ "<Description>Receptacle</Description></QuoteLine></Lines><Freight>0.00</Freight>"
			+ "<FactoryCommission>20</FactoryCommission><Commission>30</Commission></Leviton></O2O>";

	@Test
	void linesOnlyNonzeroChargesAndTheCommissionRate() throws Exception
	{
		// "LEV" becomes the manufacturer ID on every line, the charge line included.
		Routines.Quote quote = (Routines.Quote)new ParseForQuote().parse("LEV", DOC);

		assertEquals("Mill Lofts Q-7", quote.strProjectName + " " + quote.strMyQuoteNumber);
		List<String> al = new ArrayList<String>();
		for (Routines.QuoteLine line : quote.alLines)
		{
			al.add(line.bdQuantity + " " + line.strManufacturerID + " " + line.strCatalogNumber + " " + line.bdSellPrice + "/" + line.bdOverageablePrice
					+ " " + line.strDescription + " " + line.bdSellCommissionRate + "/" + line.bdOverageableCommissionRate);
		}
		// No FREIGHT line for 0.00; commission 30 on a total sell of 2 x 50 + 20 = 120 gives 25%.
		assertEquals("[2 LEV 5362-W 50/50 Receptacle 25/15, 1 LEV ECO 20/20 null 25/15]", al.toString());
	}

	@Test
	void mainDropsAndPrintsBadCharactersBeforeParsing() throws Exception
	{
		// main reads test.txt from the working directory, so the file is written there and deleted
		// in finally.
		File file = new File("test.txt");
		// é is code 233 and ™ is code 8482, which are the two values main is expected to print.
		Files.writeString(file.toPath(), DOC.replace("Receptacle", "Récepta\u2122cle"), StandardCharsets.UTF_8);
		PrintStream psOut = System.out;
		PrintStream psErr = System.err;
		ByteArrayOutputStream baosOut = new ByteArrayOutputStream();
		ByteArrayOutputStream baosErr = new ByteArrayOutputStream();
		// Both streams are captured here and restored in finally, even if main throws.
		System.setOut(new PrintStream(baosOut, true));
		System.setErr(new PrintStream(baosErr, true));
		try
		{
			ParseForQuote.main(new String[0]);
		}
		finally
		{
			System.setOut(psOut);
			System.setErr(psErr);
			file.delete();
		}
		assertEquals("Bad char: 233\nBad char: 8482\n", baosOut.toString());
		// The captured error text is the failure message, so any error output shows in the report.
		assertTrue(baosErr.toString().isEmpty(), baosErr.toString());
	}
}

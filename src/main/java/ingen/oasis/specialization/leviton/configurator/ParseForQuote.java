/*
 * Turns a configurator's XML reply into an IQuote. The text is parsed into a DOM with external
 * entities and DTDs turned off, and a quote is taken from the document factory. parseI then walks
 * the elements, descending into Leviton and Lines, copying the project name and quote number,
 * building one line per QuoteLine through parseLine, and adding a one-unit line for each nonzero
 * Freight or FactoryCommission. A Commission amount is only held in an instance field during the
 * walk; fixCommission then turns it into a percentage of the total sell price for every line. The
 * field is not cleared between calls, so each document gets a new instance.
 */
package ingen.oasis.specialization.leviton.configurator;

import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.IQuote;
import ingen.oasis.o2o.IQuoteLine;
import ingen.oasis.o2o.Routines;

import istad.math.BDMath;
import istad.util.Debug;
import istad.util.StringExtras;

import java.io.File;
import java.io.StringBufferInputStream;
import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseForQuote
{
    /**
     * Percent rate set as both the sell and the overageable commission on every parsed, freight
     * and ECO line. fixCommission may later replace only the sell rate, so the overageable rate
     * stays at 15.
     */
    final static BigDecimal DEFAULT_COMMISSION = new BigDecimal(15);

    /**
     * Holds the last Commission value seen. fixCommission applies it once the lines are parsed.
     */
    BigDecimal bdTotalCommission;

    /**
     * Local harness that reads test.txt from the working directory, strips the two XML
     * declarations, keeps only defined characters below 128, and parses with manufacturer id mfg.
     * The resulting quote is not kept, and any exception is only logged.
     */
    public final static void main(String[] args)
    {
        try
        {
            File file = new File("test.txt");
            String strDoc = istad.io.File.getString(file);
            strDoc = StringExtras.replace(strDoc,
                                          "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>",
                                          "");
            strDoc = StringExtras.replace(strDoc,
                                          "<?xml version=\"1.0\" encoding=\"UTF-16\"?>",
                                          "");

            StringBuilder sb = new StringBuilder();

            for(char ch : strDoc.toCharArray())
            {
                // For example, a character with code 233 is dropped and printed as Bad char: 233,
                // so only seven-bit text reaches parse.
                if (Character.isDefined(ch) && ch < 128)
                {
                    sb.append(ch);
                }
                else
                {
                    int n = ch;
                    System.out.println("Bad char: "+n);
                }
            }

            strDoc = sb.toString();

            ParseForQuote pfq = new ParseForQuote();
            pfq.parse("mfg", strDoc);
        }
        catch(Exception ex)
        {
            Debug.log(ex);
        }

    }

    /**
     * StringBufferInputStream hands the parser only the low eight bits of each char. That is why
     * callers first drop wider characters, and the UTF-16 declaration that would no longer match
     * the bytes.
     */
    public IQuote parse(String strManufacturerID, String strDoc) throws Exception
    {
        DocumentBuilderFactory docFactory =
                DocumentBuilderFactory.newInstance();
        // The document comes from outside; do not resolve external entities or DTDs
        docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = docFactory.newDocumentBuilder();

        Document document =
                builder.parse(new StringBufferInputStream(strDoc));


        // Only the children of the document's first node are walked. For a root named O2O holding
        // a Leviton element, parseI meets Leviton and descends; for a root named Leviton, its
        // children are walked directly.
        NodeList listP = document.getChildNodes().item(0).getChildNodes();
        return parse(strManufacturerID, listP);
    }

    /**
     * When no document factory is available, the quote stays null and is passed on as such.
     * fixCommission must follow parseI, because the rate is derived from the total sell price of
     * all lines, including the freight and ECO lines that parseI adds.
     */
    public IQuote parse(String strManufacturerID, NodeList listP) throws Exception
    {

        IDocumentFactory df = Routines.getDocumentFactory();
        IQuote quote = null;

        if (df != null)
        {
            quote = (IQuote)df.newDocument(3);

            quote.setFromDBID("FAKE_LEVITON_SPEC_V2");
        }

        parseI(quote, strManufacturerID, listP);
        fixCommission(quote);

        return quote;
    }

    /**
     * Leviton and Lines are descended into with the same quote, and any other name, including
     * whitespace text nodes, is skipped. Values come from each element's first child, so an empty
     * element gives a null item and reading its value throws.
     */
    void parseI(IQuote quote, String strManufacturerID, NodeList listP) throws Exception
    {
        for(int nIndexP = 0; nIndexP < listP.getLength(); nIndexP++)
        {
            Node nodeP = listP.item(nIndexP);

            String strName = nodeP.getNodeName();

            if (strName.equals("Leviton"))
            {
                parseI(quote, strManufacturerID, nodeP.getChildNodes());
            }
            else if (strName.equals("Lines"))
            {
                parseI(quote, strManufacturerID, nodeP.getChildNodes());
            }
            else if (strName.equals("ProjectName"))
            {
                quote.setProjectName(nodeP.getChildNodes().item(0).getNodeValue());
            }
            else if (strName.equals("MyQuoteNumber"))
            {
                quote.setMyQuoteNumber(nodeP.getChildNodes().item(0).getNodeValue());
            }
            else if (strName.equals("QuoteLine"))
            {
                parseLine(quote, quote.addLine(), strManufacturerID, nodeP.getChildNodes());
            }
            else if (strName.equals("Freight"))
            {
                BigDecimal bd = BDMath.convert(nodeP.getChildNodes().item(0).getNodeValue());

                // A null or zero amount adds nothing. For example, Freight 25.00 adds one line of
                // quantity 1, priced 25.00, with catalog number FREIGHT.
                if (bd != null && bd.doubleValue() != 0)
                {
                    IQuoteLine lineFreight = quote.addLine();

                    lineFreight.setQuantity(BigDecimal.ONE);
                    lineFreight.setMyManufacturerID(strManufacturerID);
                    lineFreight.setCatalogNumber("FREIGHT");
                    lineFreight.setSellPrice(bd);
                    lineFreight.setOverageablePrice(bd);
                    lineFreight.setSellCommissionRate(DEFAULT_COMMISSION);
                    lineFreight.setOverageableCommissionRate(DEFAULT_COMMISSION);
                }
            }
            else if (strName.equals("FactoryCommission"))
            {
                BigDecimal bd = BDMath.convert(nodeP.getChildNodes().item(0).getNodeValue());

                if (bd != null && bd.doubleValue() != 0)
                {
                    IQuoteLine lineFactoryCommission = quote.addLine();

                    lineFactoryCommission.setQuantity(BigDecimal.ONE);
                    lineFactoryCommission.setMyManufacturerID(strManufacturerID);
                    lineFactoryCommission.setCatalogNumber("ECO");
                    lineFactoryCommission.setSellPrice(bd);
                    lineFactoryCommission.setOverageablePrice(bd);
                    lineFactoryCommission.setSellCommissionRate(DEFAULT_COMMISSION);
                    lineFactoryCommission.setOverageableCommissionRate(DEFAULT_COMMISSION);
                }
            }
            else if (strName.equals("Commission"))
            {
                // No line is made here. A later Commission element overwrites an earlier one, and
                // the value waits for fixCommission.
                bdTotalCommission = BDMath.convert(nodeP.getChildNodes().item(0).getNodeValue());
            }
        }
    }

    /**
     * Unrecognised children are skipped, and the sell price is also copied as the overageable
     * price. Both commission rates are set after the loop, so they are the default whatever the
     * element order.
     */
    void parseLine(IQuote quote, IQuoteLine line, String strManufacturerID, NodeList listP)
    {
        line.setMyManufacturerID(strManufacturerID);

        for(int nIndexP = 0; nIndexP < listP.getLength(); nIndexP++)
        {
            Node nodeP = listP.item(nIndexP);

            String strName = nodeP.getNodeName();

            if (strName.equals("Quantity"))
            {
                line.setQuantity(BDMath.convert(nodeP.getChildNodes().item(0).getNodeValue()));
            }
            else if (strName.equals("CatalogNumber"))
            {
                line.setCatalogNumber(nodeP.getChildNodes().item(0).getNodeValue());
            }
            else if (strName.equals("SellPrice"))
            {
                line.setSellPrice(BDMath.convert(nodeP.getChildNodes().item(0).getNodeValue()));
                line.setOverageablePrice(line.getSellPrice());
            }
            else if (strName.equals("Description"))
            {
                line.setDescription(nodeP.getChildNodes().item(0).getNodeValue());
            }
        }

        line.setSellCommissionRate(DEFAULT_COMMISSION);
        line.setOverageableCommissionRate(DEFAULT_COMMISSION);
    }


    /**
     * The rate is commission divided by total sell price, times 100: commission 150 on a total of
     * 1000 gives 15. It is built from a double, so 50 on 300 keeps the full binary expansion of
     * 16.666.... With no Commission, a zero commission, or a zero or null total, lines keep the
     * default rate.
     */
    void fixCommission(IQuote quote)
    {
        if (bdTotalCommission != null)
        {
            BigDecimal bdSell = quote.getTotalSellPrice();

            if (bdTotalCommission != null && bdTotalCommission.doubleValue() != 0 &&
                bdSell != null && bdSell.doubleValue() != 0)
            {
                double dComm = (bdTotalCommission.doubleValue() / bdSell.doubleValue()) * 100;

                BigDecimal bdCommissionRate = new BigDecimal(dComm);

                for(IQuoteLine l : quote.getLines())
                {
                    l.setSellCommissionRate(bdCommissionRate);
                }
            }
        }
    }
}

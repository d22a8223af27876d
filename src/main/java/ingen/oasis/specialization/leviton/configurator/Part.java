/*
 * Adapts QuoteLine elements of a configurator reply to the plu Part interface. parseForPart walks
 * a node list, descending into Leviton or Lines and building one Part per QuoteLine, whose parse
 * keeps CatalogNumber, Quantity, Description and SellPrice as raw text. Price getters convert the
 * SellPrice text with BDMath.convert on each call, while the part number, description and
 * manufacturer id are returned as stored. Most other getters return null or a fixed value, and the
 * level setters and getMultiplier throw UnsupportedOperationException.
 */
package ingen.oasis.specialization.leviton.configurator;

import istad.chs.UserContext;
import istad.math.BDMath;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Part implements ingen.oasis.interapp.plu.Part
{
    String strQuantity = null;
    String strPartNumber = null;
    String strDescription = null;
    String strManufacturerID = null;
    String strSellPrice = null;

    /**
     * A Leviton or Lines element ends the scan at its level: the result is whatever the recursive
     * call finds inside it, and QuoteLine siblings collected before it are dropped. The result is
     * never null; a list with no QuoteLine gives an empty array.
     */
    public static ingen.oasis.interapp.plu.Part[] parseForPart(String strManufacturerID, NodeList listP) throws Exception
    {
        ArrayList<ingen.oasis.interapp.plu.Part> al = new ArrayList<ingen.oasis.interapp.plu.Part>();

        for(int nIndexP = 0; nIndexP < listP.getLength(); nIndexP++)
        {
            Node nodeP = listP.item(nIndexP);

            String strName = nodeP.getNodeName();

            if (strName.equals("Leviton"))
            {
                return parseForPart(strManufacturerID, nodeP.getChildNodes());
            }
            else if (strName.equals("Lines"))
            {
                return parseForPart(strManufacturerID, nodeP.getChildNodes());
            }
            else if (strName.equals("QuoteLine"))
            {
                al.add(new Part(strManufacturerID, nodeP.getChildNodes()));
            }
        }

        ingen.oasis.interapp.plu.Part[] parts = new ingen.oasis.interapp.plu.Part[al.size()];

        for(int nIndex = 0; nIndex < parts.length; nIndex++)
        {
            parts[nIndex] = al.get(nIndex);
        }

        return parts;
    }

    /**
     * Fixed level hint returned by getLevelHint, getOPriceLevel and getQPriceLevel. setLevelHint
     * does not change it, so those getters always return -5.
     */
    int nColHint = -5;

    /**
     * parse reads only the child nodes, so setting the manufacturer id after it changes nothing in
     * the parsed fields.
     */
    public Part(String strManufacturerID, NodeList listP) throws Exception
    {
        parse(listP);
        this.strManufacturerID = strManufacturerID;
    }

    /**
     * Unrecognised children, including whitespace text nodes, are skipped, and a repeated element
     * overwrites the earlier text. Each value is the first child's node value, so an empty element
     * gives a null item and reading it throws.
     */
    void parse(NodeList listP) throws Exception
    {
        for(int nIndexP = 0; nIndexP < listP.getLength(); nIndexP++)
        {
            Node nodeP = listP.item(nIndexP);

            String strName = nodeP.getNodeName();

            if (strName.equals("CatalogNumber"))
            {
                this.strPartNumber = nodeP.getChildNodes().item(0).getNodeValue();
            }
            else if (strName.equals("Quantity"))
            {
                this.strQuantity = nodeP.getChildNodes().item(0).getNodeValue();
            }
            else if (strName.equals("Description"))
            {
                this.strDescription = nodeP.getChildNodes().item(0).getNodeValue();
            }
            else if (strName.equals("SellPrice"))
            {
                this.strSellPrice = nodeP.getChildNodes().item(0).getNodeValue();
            }
        }
    }

    public boolean canInfer() {
        return false;
    }

    /**
     * Parsed lines carry no commission value, so this and the other commission getters return
     * null.
     */
    public BigDecimal getAALCommission() throws SQLException
    {
        return null;
    }

    /**
     * The AAL, base, Q and argument-taking prices all come from the same SellPrice text, converted
     * on each call. For example, SellPrice 12.50 makes each of them 12.50.
     */
    public BigDecimal getAALPrice() throws SQLException
    {
        return BDMath.convert(strSellPrice);
    }

    public BigDecimal getBaseCommission() throws SQLException
    {
        return null;
    }

    public BigDecimal getBaseCost()
    {
        return null;
    }

    public BigDecimal getBasePrice()
    {
        return BDMath.convert(strSellPrice);
    }

    public String getBaseQuote()
    {
        return null;
    }

    public BigDecimal getBookComm()
    {
        return null;
    }

    public BigDecimal getBookPrice()
    {
        return null;
    }

    /**
     * The given price is not consulted; the result is null for any argument.
     */
    public BigDecimal getCommission(BigDecimal bdOPrice) throws SQLException
    {
        return null;
    }

    public BigDecimal getCommissionAtLevel(int nPriceLevel) throws SQLException
    {
        return null;
    }

    public BigDecimal getCost()
    {
        return null;
    }

    public BigDecimal getCostAtLevel(int nPriceLevel)
    {
        return null;
    }

    /**
     * No stock count is kept, so null comes back for any context.
     */
    public BigDecimal getCountOnHand(UserContext uc) throws SQLException
    {
        return null;
    }

    /**
     * The Description text as parsed, or null when the line had none.
     */
    public String getDescription()
    {
        return strDescription;
    }

    public String getLeadTime()
    {
        return null;
    }

    public String getStock() {
        return null;
    }

    public String getSKU() {
        return null;
    }

    /**
     * No effective, exception or requery dates are read from the reply, so each date getter
     * returns null.
     */
    public Date getEffectiveEnd()
    {
        return null;
    }

    public BigDecimal getExceptionCommission()
    {
        return null;
    }

    public BigDecimal getExceptionCost()
    {
        return null;
    }

    public Date getExceptionEffectiveEnd()
    {
        return null;
    }

    public Date getItemEffectiveEnd() {
        return null;
    }

    public Date getRequeryGrayDate()
    {
        return null;
    }

    public Date getExceptionRequeryGrayDate() {
        return null;
    }


    public BigDecimal getExceptionPrice()
    {
        return null;
    }

    public BigDecimal getFinalOverageSplit() throws SQLException
    {
        return null;
    }

    public int getLevelHint()
    {
        return nColHint;
    }

    public int getOPriceLevel() {
        return nColHint;
    }

    public int getQPriceLevel() {
        return nColHint;
    }

    public String getMFGClassID()
    {
        return null;
    }

    public BigDecimal getMFGCountOnHand(Connection cnctn) throws SQLException {
        return null;
    }

    public String getMFGPart() {
        return null;

    }

    public String getMFGQuote() {
        return null;

    }

    public String getMFGBrand() {
        return null;

    }

    public String getMFGWarehouse() {
        return null;

    }

    /**
     * Set by the constructor from the value passed to parseForPart, not from the XML.
     */
    public String getManufacturerID()
    {
        return strManufacturerID;
    }

    public BigDecimal getOCommission() throws SQLException
    {
        return null;
    }

    public BigDecimal getOPrice()
    {
        return null;
    }

    public BigDecimal getOPriceCost()
    {
        return null;
    }

    public String getOPricingNotes()
    {
        return null;
    }

    public String getOQuote()
    {
        return null;
    }

    public BigDecimal getOverage(BigDecimal bdOPrice) throws SQLException
    {
        return null;
    }

    public BigDecimal getOverageSplit()
    {
        return null;
    }

    public BigDecimal getOverageableCommission() throws SQLException
    {
        return null;
    }

    public BigDecimal getOverageablePrice()
    {
        return null;
    }

    /**
     * The CatalogNumber text, or null when the line had none.
     */
    public String getPartNumber()
    {
        return strPartNumber;
    }

    public String getPartQuantity()
    {
        return null;
    }

    /**
     * bdOPrice is ignored; the result is the converted SellPrice.
     */
    public BigDecimal getPrice(BigDecimal bdOPrice) throws SQLException
    {
        return BDMath.convert(strSellPrice);
    }

    public BigDecimal getPriceAtLevel(int nPriceLevel)
    {
        return null;
    }

    public String getProgram()
    {
        return null;
    }

    public BigDecimal getQCommission() throws SQLException
    {
        return null;
    }

    public BigDecimal getQCost()
    {
        return null;
    }

    public BigDecimal getQPrice()
    {
        return BDMath.convert(strSellPrice);
    }

    public String getQPricingNotes()
    {
        return null;
    }

    public String getQQuote()
    {
        return null;
    }

    public String getQuoteAtLevel(int nPriceLevel)
    {
        return null;
    }

    /**
     * Packaging, weight, UPC and work-hour figures are not read by parse, so these getters return
     * null.
     */
    public BigDecimal getStandardCarton()
    {
        return null;
    }

    public String getSubstitutionNotes()
    {
        return null;
    }

    public String getType()
    {
        return null;
    }

    public String getUPC()
    {
        return null;
    }

    public String getUnitQuantity()
    {
        return null;
    }

    public BigDecimal getUnitWeight()
    {
        return null;
    }

    public BigDecimal getWorkHourEstimate()
    {
        return null;
    }

    /**
     * No lookup hint is kept, so this call does nothing.
     */
    public void hintQuoteLookup()
    {
    }

    /**
     * Parts built from a reply are never reported out of date, whatever the connection.
     */
    public boolean isOutOfDate(Connection cnctn)
    {
        return false;
    }

    /**
     * The hint is discarded, so the level getters keep returning -5.
     */
    public void setLevelHint(int nLevelHint)
    {
    }


    public String getAdderCodes() {
        return null;
    }

    public String getBuildAttributes() {
        return null;
    }

    public BigDecimal getBaseOverageSplit() throws SQLException
    {
        return null;
    }

    public BigDecimal getOverageSplitAtLevel(int nPriceLevel) throws SQLException
    {
        return null;
    }

    /**
     * Every level setter throws UnsupportedOperationException, so callers must not write prices,
     * costs, commissions or splits back into these parts.
     */
    public void setPriceAtLevel(int nPriceLevel, BigDecimal bdValue)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setCostAtLevel(int nPriceLevel, BigDecimal bdValue)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setCommissionAtLevel(int nPriceLevel, BigDecimal bdValue)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setOverageSplitAtLevel(int nPriceLevel, BigDecimal bdValue)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Unlike the other getters, which return null, this throws on every call.
     */
    public BigDecimal getMultiplier()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}

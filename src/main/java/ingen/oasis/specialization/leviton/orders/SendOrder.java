/*
 * Builds a purchase order into a JSON request, posts it with attached files to a manufacturer's
 * order web service, and records the result on the PO. send drives the flow: buildHeader,
 * buildLines and buildCustomerService assemble the request from the shared po, osd and data
 * fields, and the response code then picks between the success path and an alert. On success the
 * request JSON and a printed order PDF are saved as PO attachments, a recap PDF is added for
 * partial releases, the PDFs are emailed, and the PO is marked transmitted and committed. Each
 * step after the post catches its own errors and shows a dialog, so a failed PDF, attachment or
 * email never turns an accepted order into a failure.
 */
package ingen.oasis.specialization.leviton.orders;

import ingen.oasis.interapp.messaging.SendMessage;
import ingen.oasis.interapp.orders.ITransactionSet;
import ingen.oasis.interapp.orders.ITransactionSetRow;
import ingen.oasis.orders.PrintRenderer;
import ingen.oasis.orders.TransactionSet;
import ingen.oasis.orders.editor.SendMessageVendorPO;
import ingen.oasis.orders.printrenderer.Data;
import ingen.oasis.orders.resell.TransactionSetRow;
import ingen.oasis.specialization.leviton.orders.staging.OrderSendData;
import ingen.oasis.specialization.leviton.supervisor.Security;
import ingen.oasis.specialization.levitonwebservice.service.Service;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_POLINE;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.chs.supervisor.CHSC_BUYSELL_COMPANY;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_MANUFACTURERPARTSLISTDATA;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;
import istad.chs.supervisor.CHSC_USERS;
import istad.chs.swing.PrinterJob;
import istad.util.StringExtras;

import java.awt.Component;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;

import norian.email.IMessageItem;
import norian.email.mw.sm.SAddress;
import norian.json.JArray;
import norian.json.JObject;
import norian.json.PrettyPrint;
import norian.swing.Message;
import norian.util.DateUtil;
import norian.util.Debug;
import norian.util.NString;

/**
 * One instance is bound to a single PO at construction, and every builder method reads that po
 * field rather than the PO reachable from the transaction set.
 */
public class SendOrder
{
    /**
     * Parent component for every message dialog and for the printer job that renders the order
     * PDF.
     */
    Component cmp;
    /**
     * Taken from the PO at construction; used for lookups, attachments and the final commit in
     * send.
     */
    UserContext context;
    Data data;
    /**
     * Staging data that supplies the freight and shipping-account fields of the request header.
     */
    OrderSendData osd;
    CHSC_PO po;
    Service svc;
    /**
     * Full endpoint address, fixed once in the constructor.
     */
    String strURL;
    /**
     * Files sent alongside the JSON in the multipart post; passed through unchanged.
     */
    File[] orderAttachments;
    public SendOrder(Component cmp, CHSC_PO po, Data data, OrderSendData osd, File[] atts) throws Exception
    {
        this.cmp = cmp;
        this.context = po.getContext();
        this.data = data;
        this.osd = osd;
        this.po = po;
        this.svc = new Service();
        // The base address is resolved through the service for this user context, and the order
        // path below is appended to it with no separator added.
        this.strURL = svc.getCurrentWebServiceURL(context);
        strURL += "Orders/CreateOrderFromOasis";
        this.orderAttachments = atts;
    }

    /**
     * Returns 1 only when the service answers 200 or 201, and 0 for any other code or any
     * exception thrown before the response is handled, including one raised while building the
     * request.
     */
    public int send(ITransactionSet tset) throws Exception
    {
        int nReturn = 0;
        // A transaction is opened on the transaction set's context for the duration of the build,
        // post and follow-up steps.
        try (UserContext contextT = tset.getContext().startTransaction();)
        {
            // The header is built first, and the line items and customer-service block are then
            // added to that same object as nested values.
            JObject jServiceRequest = buildHeader(tset);

            jServiceRequest.set("lineItems", buildLines(tset));
            jServiceRequest.set("customerService", buildCustomerService(tset));

            Security security = Security.getSecurity(context, po);

            // The JSON and the order attachments go out in one multipart request; the class name
            // and the "Order Send" label travel with it for the service's own logging.
            JObject jResponse = svc.multiFormPost(context, security, jServiceRequest, orderAttachments, strURL, getClass().getName(), "Order Send");

            // The status code is read from a key in the response object, not from the transport
            // layer.
            int nResponseCode = jResponse.getIntegerForKey("responseCode");
            switch (nResponseCode)
            {
                // 200 has no statements of its own and falls through, so 200 and 201 take the same
                // success path.
                case 200:
                    // Order accepted
                case 201:
                    svc.logSuccessToCallTracker();
                    // Success is recorded before the PDF, attachment and email steps; those
                    // methods catch their own exceptions, so their failures cannot reset this
                    // value.
                    nReturn = 1;
                    // The request JSON is stored on the PO in both branches, so the exact payload
                    // can be inspected whether or not the order was accepted.
                    createRequestAttachment(jServiceRequest);
                    File fileOrderPDF = createOrderPDF(cmp, po);
                    createPDFAttachment(context, po, fileOrderPDF);

                    File fileRecapOrderPDF = null;
                    // A recap PDF is made only when both conditions hold, for example a partial
                    // release whose action code is 2; otherwise null is passed on and email
                    // attaches just the order PDF.
                    if (po.isPartialRelease()
                            && po.getAction() == 2)
                    {
                        // Partial releases also get a recap PDF.
                        fileRecapOrderPDF = createRecapOrderPDF(cmp, tset, po);
                    }
                    email((TransactionSet) tset, fileOrderPDF, fileRecapOrderPDF);
                    break;
                // Any other code leaves nReturn at 0 and shows the status code, plus the service's
                // own message when it is not blank.
                default:
                    // do alert & exit
                    createRequestAttachment(jServiceRequest);
                    String strMessage = "Leviton web Service returned this Status Code: " + nResponseCode;
                    String strLevitonMessage = jResponse.getStringForKey("message");
                    if (!NString.isBlank(strLevitonMessage))
                    {
                        strMessage += "\n";
                        strMessage += "Message returned by Leviton: ";
                        strMessage += "\n    ";

                        strMessage += strLevitonMessage;

                    }
                    strMessage += "\n\n";
                    strMessage += "Contact Leviton for more information";
                    strMessage += "\n";
                    strMessage += "A copy of the request sent to Leviton is saved as an attachment to this order.";

                    Message.msg(cmp, "Leviton Order Send", strMessage);
                    break;
            }

        }
        catch (Exception ex)
        {
            // The exception is logged and shown but not rethrown, so callers learn of the failure
            // only through the return value of 0.
            Debug.getInstance().log(ex);
            Message.msg(cmp, "Leviton Order Send Error", ex);
        }

        // The PO is flagged as transmitted and saved only after an accepted send; on any failure
        // neither the flag nor the commit happens.
        if (nReturn == 1)
        {
            po.setTransmitted("Y");
            po.save(context.getAnyConnection());

            context.commit();
        }

        return nReturn;
    }

    /**
     * Builds the top-level request object from the PO, the customer-service user referenced by the
     * transaction set, the manufacturer and the staging data; address blocks come from the private
     * builders.
     */
    public JObject buildHeader(ITransactionSet tset) throws Exception
    {
        JObject joHeader = new JObject();
        // The CSR is looked up once here and supplies both the contact email and the entered-by
        // name below.
        CHSC_USERS csr = CHSC_USERS.getUser(context, tset.getReferencedPO().getCSRUserID());
        joHeader.set("poNumber", po.getPONumber());
        joHeader.set("dbID", po.getDBID());
        // Every date field is written as an ISO 8601 string in UTC.
        joHeader.set("entryDate", DateUtil.getIso8601WithZuluTime(po.getEntryDate()));
        // getActionLabel returns labels with a trailing space, such as "HOLD ", so the label is
        // trimmed before comparing; action 1 gives "HOLD" and true, while action 3 gives "CHANGE
        // n" and false.
        if (NString.equals(getActionLabel(po).trim(), "HOLD"))
        {
            joHeader.set("holdForRelease", true);
        }
        else
        {
            joHeader.set("holdForRelease", false);
        }
        joHeader.set("releaseDate", DateUtil.getIso8601WithZuluTime(po.getEstimatedDate()));
        joHeader.set("requiredOnSite", DateUtil.getIso8601WithZuluTime(po.getRequiredOnSite()));
        joHeader.set("accountNumber", po.getAccountNumber());
        joHeader.set("taxableFlag", po.isTaxable());
        joHeader.set("taxExemptNumber", po.getTaxExemptionNumber());
        joHeader.set("remarks", po.getRemarks());
        joHeader.set("projectName", po.getProject());

        // The manufacturer comes from the PO, or else from the first qualifying row; when none is
        // found the agencyNumber key is left out of the request entirely.
        CHSC_MANUFACTURERS mfg = getManufacturer(context, po, tset);
        if (mfg != null)
        {
            joHeader.set("agencyNumber", mfg.getAgentNumber());
        }
        joHeader.set("email", csr.getEMail());
        joHeader.set("orderEnteredBy", csr.getFullName());
        joHeader.set("notes", po.getPONotes());
        joHeader.set("stamp", po.getStamp());
        joHeader.set("doNotShipBefore", DateUtil.getIso8601WithZuluTime(po.getDoNotShipBefore()));
        joHeader.set("shipMarkings", po.getShipMark());
        joHeader.set("shipCallAhead", po.getShipCallAhead());
        joHeader.set("billTo", buildBillTo());
        joHeader.set("shipTo", buildShipTo());
        joHeader.set("whenToUseAlternate", po.getAltWhenToUse());
        // The alternate address block is always present, with empty strings when no when-to-use
        // value is set.
        joHeader.set("alternateAddress", buildAlternate());

        // Resolved from the buy/sell company or the distributor; an empty string when neither is
        // found.
        joHeader.set("customerName", getCustomerName(context, po));
        joHeader.set("poAmount", po.getTotalNetPrice());
        joHeader.set("freightType", osd.getFreightTerms());
        joHeader.set("courier", osd.getFreightTerms());
        joHeader.set("freightTerms", osd.getFreightAllowance());
        joHeader.set("shippingAccount", osd.getAccountNumber());

        return joHeader;
    }

    /**
     * Collects one JSON object per qualifying row whose manufacturer passes the brand check; rows
     * with no manufacturer are skipped silently.
     */
    private JArray buildLines(ITransactionSet tset) throws SQLException
    {
        JArray jaLineItems = new JArray();
        for (ITransactionSetRow row : tset.getRows())
        {
            if (row.getManufacturer() == null)
            {
                // do nothing
            }
            else if (Security.isLevitonBrand(context, row.getManufacturerID()))
            {
                // For action 5 the row's RMA rows are sent instead of the row itself.
                if (po.getAction() == 5)
                {
                    for (ITransactionSetRow rma : row.getRMAs())
                    {
                        if (isValidRow(rma))
                        {
                            CHSC_POLINE line = rma.getCustomerPOLine();
                            // An RMA line is kept only when it was last updated in the PO's
                            // current revision and is either not split or is itself an RMA line.
                            if (line.getLastUpdateRevision() == po.getRevision()
                                    && (!line.isSplit()
                                    || line.isRMA()))
                            {
                                try
                                {
                                    JObject joLine = buildLine(rma, line);
                                    jaLineItems.add(joLine);
                                }
                                catch (Exception e)
                                {
                                    // A line that fails to build is logged and left out, and the
                                    // rest of the order is still sent.
                                    Debug.getInstance().log(e);
                                }
                            }
                        }
                    }
                }
                else
                {
                    if (isValidRow(row))
                    {
                        CHSC_POLINE line = row.getCustomerPOLine();

                        try
                        {
                            JObject joLine = buildLine(row, line);
                            jaLineItems.add(joLine);
                        }
                        catch (Exception e)
                        {
                            Debug.getInstance().log(e);
                        }
                    }
                }
            }
        }
        return jaLineItems;
    }

    /**
     * Maps one row and its PO line to a line-item object; quantities come from the row, while
     * part, commission and overage come from the line.
     */
    public JObject buildLine(ITransactionSetRow row, CHSC_POLINE line) throws Exception
    {
        JObject joLine = new JObject();
        joLine.set("uid", line.getLineUID());

        // Converting through BigDecimal and intValue drops any fraction, so a release quantity of
        // 2.7 is sent as 2.
        BigDecimal bd = new BigDecimal(row.getRelNow());
        joLine.set("releasequantity", bd.intValue());
        bd = new BigDecimal(row.getHold());
        joLine.set("holdquantity", bd.intValue());

        BigDecimal bdSell;
        // TransactionSetRow rows price as net plus overage, for example 10.125 plus 0.5 giving
        // 10.625 and then 10.63; other rows use their sell price rounded the same way.
        if (row instanceof TransactionSetRow)
        {
            bdSell = row.getNetPrice().add(row.getOverage());
            bdSell = roundUpTo2Decimals(bdSell);
        }
        else
        {
            bdSell = roundUpTo2Decimals(row.getSellPrice());
        }
        joLine.set("sellPrice", bdSell);
        joLine.set("partNumber", line.getPartNumber());

        BigDecimal bdCommission = line.getCommissionDollars();
        bdCommission = roundUpTo2Decimals(bdCommission);
        joLine.set("commission", bdCommission);

        BigDecimal bdOverage = line.getOverageSplit();
        bdOverage = roundUpTo2Decimals(bdOverage);
        joLine.set("overage", bdOverage);

        // A quote number on the row takes precedence; the PO's quote number is the fallback when
        // the row's is blank.
        if (NString.isBlank(row.getMFGQuote()))
        {
            joLine.set("manufacturerQuoteNumber", po.getMFGQuote());
        }
        else
        {
            joLine.set("manufacturerQuoteNumber", row.getMFGQuote());
        }

        String strMfgPartNumber = "";
        String strMessage = "";
        try
        {
            // The manufacturer part number comes from the quotes price list for the row's
            // manufacturer and the PO's creating territory; every failure is only logged, and the
            // key is then sent as an empty string.
            CHSC_MANUFACTURER_PARTS_LIST list = CHSC_MANUFACTURER_PARTS_LIST.getQuotesPartsList(context, row.getManufacturer(), line.getPO().getCreateTerritoryID());
            if (list == null)
            {
                strMessage = "No price list found";
            }
            else
            {
                CHSC_MANUFACTURERPARTSLISTDATA data = CHSC_MANUFACTURERPARTSLISTDATA.getOnePart(row.getConnection(), list, line.getPartNumber());
                if (data == null)
                {
                    strMessage = "No partslistdata object found";
                }
                else
                {
                    strMfgPartNumber = data.getMFGPartNumber();
                }
            }
            // A missing list or missing part is logged here with the part and brand but does not
            // stop the line from being built.
            if (!NString.isBlank(strMessage))
            {
                String strLogMessage = "Leviton Order Send - Error encountered trying to get a manufacturer part number in the OASiS price list for this part:";
                strLogMessage += "\n Part: " + line.getPartNumber() + " Brand: " + line.getManufacturerID();
                strLogMessage += "\n" + strMessage;
                Debug.getInstance().log(strLogMessage);
            }
        }
        catch (Exception ex)
        {
            String strLogMessage = "Leviton Order Send - Error encountered trying to get a manufacturer part number in the OASiS price list for this part:";
            strLogMessage += "\n Part: " + line.getPartNumber() + " Brand: " + line.getManufacturerID();
            strLogMessage += "\n" + strMessage;
            Debug.getInstance().log(strLogMessage);
            Debug.getInstance().log(ex);
        }
        joLine.set("manufacturerPartNumber", strMfgPartNumber);
        joLine.set("unitOfMeasure", line.getUnitQuantity());

        return joLine;

    }

    /**
     * Returns an empty or partly filled object when the CSR lookup or a getter throws, so the
     * request still goes out with whatever was set.
     */
    private JObject buildCustomerService(ITransactionSet tset)
    {
        JObject joCS = new JObject();
        try
        {
            CHSC_USERS csr = CHSC_USERS.getUser(context, tset.getReferencedPO().getCSRUserID());
            joCS.set("name", csr.getFullName());
            joCS.set("telephoneNumber", csr.getPhoneNumber());
            joCS.set("email", csr.getEMail());
        }
        catch (Exception e)
        {
            Debug.logStackTrace();
        }
        return joCS;
    }

    /**
     * Keys here begin with capital letters, unlike those in the ship-to and bill-to blocks.
     */
    private JObject buildSoldTo()
    {
        JObject joSold = new JObject();
        joSold.set("Name", po.getSoldName());
        joSold.set("co", po.getSoldCO());
        joSold.set("Line1", po.getSoldLine1());
        joSold.set("Line2", po.getSoldLine2());
        joSold.set("City", po.getSoldCity());
        joSold.set("State", po.getSoldState());
        joSold.set("Zip", po.getSoldZip());
        joSold.set("County", po.getSoldCounty());
        joSold.set("Country", po.getSoldCountry());
        return joSold;
    }

    private JObject buildShipTo()
    {
        JObject joShip = new JObject();
        joShip.set("name", po.getShipName());
        joShip.set("co", po.getShipCO());
        joShip.set("line1", po.getShipLine1());
        joShip.set("line2", po.getShipLine2());
        joShip.set("city", po.getShipCity());
        joShip.set("state", po.getShipState());
        joShip.set("zip", po.getShipZip());
        joShip.set("county", po.getShipCounty());
        joShip.set("country", po.getShipCountry());
        return joShip;
    }

    /**
     * Keeps the same nine keys in both branches so the payload shape never changes; the address
     * fields are filled only when a when-to-use value is present.
     */
    private JObject buildAlternate()
    {
        JObject joAlt = new JObject();
        if (!NString.isBlank(po.getAltWhenToUse()))
        {
            joAlt.set("name", po.getAltName());
            joAlt.set("co", po.getAltCO());
            joAlt.set("line1", po.getAltLine1());
            joAlt.set("line2", po.getAltLine2());
            joAlt.set("city", po.getAltCity());
            joAlt.set("state", po.getAltState());
            joAlt.set("zip", po.getAltZip());
            joAlt.set("county", po.getAltCounty());
            joAlt.set("country", po.getAltCountry());
        }
        else
        {
            joAlt.set("name", "");
            joAlt.set("co", "");
            joAlt.set("line1", "");
            joAlt.set("line2", "");
            joAlt.set("city", "");
            joAlt.set("state", "");
            joAlt.set("zip", "");
            joAlt.set("county", "");
            joAlt.set("country", "");
        }
        return joAlt;
    }

    /**
     * Unlike the ship-to and alternate blocks, the bill-to block has no "co" key.
     */
    private JObject buildBillTo()
    {
        JObject joBill = new JObject();
        joBill.set("name", po.getBillName());
        joBill.set("line1", po.getBillLine1());
        joBill.set("line2", po.getBillLine2());
        joBill.set("city", po.getBillCity());
        joBill.set("state", po.getBillState());
        joBill.set("zip", po.getBillZip());
        joBill.set("county", po.getBillCounty());
        joBill.set("country", po.getBillCountry());

        return joBill;
    }

    /**
     * A row qualifies only if it is non-null, not blank, not split, and is one of the listed
     * kinds; it must also map to a PO line with a non-blank part number.
     */
    public boolean isValidRow(ITransactionSetRow row)
    {
        if (row == null
                || row.isBlank()
                || !(row.isPart()
                || row.isLot()
                || row.isCharge()
                || row.isDrawings()
                || row.isProfit()
                || row.isNote()
                || row.isBOM())
                || row.isSplit())
        {
            return false;
        }

        // Now get the line for this row, to see if the line has a catalog number,
        // because if the line doesn't have a CatalogNo, there is no line to tie this row to.
        CHSC_POLINE poLine = getPOLine(row);
        if (poLine != null)
        {
            String strCatalog = poLine.getPartNumber();
            return !NString.isBlank(strCatalog);
        }
        return false;
    }

    /**
     * TransactionSetRow rows are tied to their vendor PO line, and any other row to its customer
     * PO line; a null row yields null.
     */
    public CHSC_POLINE getPOLine(ITransactionSetRow row)
    {
        CHSC_POLINE poLine = null;
        if (row instanceof TransactionSetRow)
        {
            poLine = ((TransactionSetRow) row).getVendorPOLine();
        }
        else if (row != null)
        {
            poLine = row.getCustomerPOLine();
        }
        return poLine;
    }

    /**
     * Prints the PO as seen by a manufacturer into a PDF in the temp directory and returns that
     * file.
     */
    public File createOrderPDF(Component cmp, CHSC_PO po)
    {
        File fileOrder = null;

        String strFileName = "Order - " + po.getPONumber();
        // Every listed punctuation mark, including the hyphen and period, is removed from the
        // prefix, so PO "AB-12/3" gives "Order  AB123", and the revision and change suffix is
        // appended afterwards.
        strFileName = StringExtras.removeChars(strFileName, "`~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
        strFileName += " - PO REV-" + po.getRevision() + " Change-" + po.getChangeCount() + ".pdf";

        try
        {
            // The File object exists before printing starts, so it is returned even when printing
            // throws and may then name a file that was never written.
            fileOrder = createTempFile(strFileName);
            PrintRenderer pr = new PrintRenderer(context, po, null);
            pr.getControl().setAudienceManufacturer(true);
            pr.getControl().setSuppressReprintMeeage(true);

            // The "file:pdf:" target sends the printer job's output to the PDF path instead of a
            // printer, and launch is turned off so no viewer opens.
            PrinterJob job = new PrinterJob(context, cmp, "file:pdf:" + fileOrder.getAbsoluteFile());
            job.setFrontAndBack(false);
            job.setLaunch(false);
            job.print(pr.getDocuments());
            job.closePrinter();
        }
        catch (Exception ex)
        {
            Message.msg(cmp, "ORDER SUCCESSFULLY SENT TO LEVITON", "The PDF print process failed, but the order was sent to Leviton successfully.");
            Debug.getInstance().log(ex);
        }
        return fileOrder;
    }

    /**
     * The recap PDF is produced by the vendor-PO message item, whose content is the rendered file;
     * null is returned after a failure.
     */
    public File createRecapOrderPDF(Component cmp, ITransactionSet tset, CHSC_PO po)
    {
        try
        {
            String strFileName = "Recap Order - " + po.getPONumber();
            strFileName = StringExtras.removeChars(strFileName, "`~!@#$%^&*()_-=+[]\\{}|;':\"/?,.<>");
            strFileName += " - PO REV-" + po.getRevision() + " Change-" + po.getChangeCount() + ".pdf";
            IMessageItem mi = new SendMessageVendorPO((TransactionSet) tset, po, false, true, true, strFileName);

            return (File) mi.getContent(true);
        }
        catch (Exception ex)
        {
            Message.msg(cmp, "ORDER SUCCESSFULLY SENT TO Leviton", "A Recap Order PDF print process failed, but the order was sent to Leviton successfully.");
            Debug.getInstance().log(ex);
        }
        return null;
    }

    /**
     * Returns true only when sendMessage has set a sent date on the message; a failure is shown
     * and logged, and false is returned.
     */
    public boolean email(TransactionSet tset, File fileOrder, File fileRecap)
    {
        boolean bEmailSent = false;
        try
        {

            ingen.oasis.interapp.messaging.Message msg = new ingen.oasis.interapp.messaging.Message(po.getContext(), po);
            IMessageItem miPDF = msg.addItem();
            // The order PDF is always added as an item; the recap PDF is added as a second item
            // only when one was made.
            miPDF.setContent("pdf", fileOrder);
            if (fileRecap != null)
            {
                IMessageItem miPDFRecap = msg.addItem();
                miPDFRecap.setContent("pdf", fileRecap);
            }

            msg.setFrom(data.getContext().getUser());

            SAddress addr = new SAddress("rma@supplier.example");
            msg.addTo(addr);

            // The default subject prefix is replaced by the buy/sell company name or the
            // distributor name, whichever applies; with distributor "D", PO 1001 and project "P"
            // the subject is "D PO# 1001 - P".
            String strFor = "OASIS Order " + po.getPONumber();
            if (po.isBuyOfResell())
            {
                CHSC_BUYSELL_COMPANY co = CHSC_BUYSELL_COMPANY.getACompany(context, po.getBSID());
                if (co != null)
                {
                    strFor = co.getCompanyName();
                }
            }
            else
            {
                CHSC_DISTRIBUTORS dist = data.getDistributor();
                if (dist != null)
                {
                    strFor = dist.getDistributorName();
                }
            }

            String strJOB;
            // The project for the subject comes from the transaction set's customer PO, while the
            // body below uses the PO's own project.
            if (StringExtras.isBlankNULL(tset.getCustomerPO().getProject()))
            {
                strJOB = "";
            }
            else
            {
                strJOB = " - " + tset.getCustomerPO().getProject();
            }
            msg.setSubject(strFor + " PO# " + po.getPONumber() + strJOB);

            String strMessage = "";
            CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, po.getManufacturerID());
            String strTo = mfg.getManufacturerName();

            strMessage += "\n\n\nReference: \n  Project: " + po.getProject() + "\n  PO# " + po.getPONumber() + "\n  To: " + strTo;
            msg.setContent("text/plain", strMessage);

            SendMessage.getInstance().sendMessage(cmp, true, data.getContext(), null, po, msg);
            if (msg.getDateSent() != null)
            {
                bEmailSent = true;
            }
        }
        catch (Exception ex)
        {
            System.out.println(ex);
            Message.msg(cmp, "ORDER SUCCESSFULLY SENT TO Leviton", "The email process failed, but the order was sent to Leviton successfully.");
            Debug.getInstance().log(ex);
        }
        return bEmailSent;
    }

    /**
     * Only builds a path in the JVM temp directory and does not create the file; the same PO,
     * revision and change count always map to the same path.
     */
    public File createTempFile(String strFileName)
    {
        String strTempDir = System.getProperty("java.io.tmpdir");
        return new File(strTempDir, strFileName);
    }

    /**
     * Reads the whole PDF into memory, stores it as a PO attachment and commits on the PO's
     * connection at once, independently of the commit made later in send.
     */
    public void createPDFAttachment(UserContext contextT, CHSC_PO po, File file)
    {
        try
        {
            Connection conn = po.getConnection();
            CHSC_PO_ATTACHMENTS att = (CHSC_PO_ATTACHMENTS) po.newAttachment(contextT);
            att.setFileName(file.getName());
            att.setDescription("Leviton Order Send - " + getActionLabel(po) + " - request sent to Leviton REVISION: " + po.getRevision());
            byte[] bytes = istad.util.File.getBytes(file);
            att.setAttachment(bytes);

            att.save(conn);
            conn.commit();
        }
        catch (Exception ex)
        {
            Message.msg(cmp, "ORDER SUCCESSFULLY SENT TO Leviton", "The attachment for the order did not save in oasis, but the order was sent to Leviton successfully.");
            Debug.getInstance().log(ex);
        }
    }

    /**
     * Pretty-prints the request into a JSON attachment with a fixed file name and saves it on the
     * PO's connection without committing here.
     */
    public void createRequestAttachment(JObject joRequest)
    {
        try
        {
            Connection conn = po.getConnection();
            PrettyPrint jsonPrint = new PrettyPrint();
            StringBuilder sb = new StringBuilder();
            jsonPrint.print(joRequest, sb);
            CHSC_PO_ATTACHMENTS att = (CHSC_PO_ATTACHMENTS) po.newAttachment(context);
            att.setFileName("Leviton-OrderSend-REQ.json");
            att.setDescription("Leviton Order Send - " + getActionLabel(po) + " - request sent to Leviton REVISION: " + po.getRevision());
            // getBytes with no argument encodes with the platform's default charset.
            att.setAttachment(sb.toString().getBytes());
            att.save(conn);

        }
        catch (Exception ex)
        {
            System.out.println(ex);
            Message.msg(cmp, "ORDER SUCCESSFULLY SENT TO LEVITON", "The attachment for the order did not save in oasis, but the order was sent to Leviton successfully.");
            Debug.getInstance().log(ex);
        }
    }

    /**
     * Maps the PO action code to a label that always ends in a space; the change and release
     * numbers are the next ones, so a change count of 2 gives "CHANGE 3 ".
     */
    String getActionLabel(CHSC_PO po)
    {
        String strAction;
        switch (po.getAction())
        {
            case 1:
                strAction = "HOLD ";
                break;
            case 3:   // A change
                strAction = "CHANGE " + (1 + po.getChangeCount()) + " ";
                break;
            case 4:
                strAction = "CANCEL ";
                break;
            case 5:
                strAction = "RMA Request ";
                break;
            default:
                // Codes not listed, such as 2, give "HOLD " for a hold order and otherwise a
                // release label built from the release count.
                if (po.isHoldOrder())
                {
                    strAction = "HOLD ";
                }
                else // A Release
                {
                    strAction = "RELEASE " + (1 + po.getReleaseCount()) + " ";
                }
        }
        return strAction;
    }

    /**
     * Returns an empty string when every alternate field is blank; if any field is set, it returns
     * a labelled block listing all ten fields, with the blank ones left empty.
     */
    public String createAltAddressInfo(CHSC_PO po)
    {
        String strReturn = "";
        boolean bHasAltAddress = false;
        String strName = "";
        String strCO = "";
        String strLine1 = "";
        String strLine2 = "";
        String strCity = "";
        String strState = "";
        String strZIP = "";
        String strCounty = "";
        String strCountry = "";
        String strWhen = "";
        if (!NString.isBlank(po.getAltName()))
        {
            bHasAltAddress = true;
            strName = po.getAltName();
        }
        if (!NString.isBlank(po.getAltCO()))
        {
            bHasAltAddress = true;
            strCO = po.getAltCO();
        }
        if (!NString.isBlank(po.getAltLine1()))
        {
            bHasAltAddress = true;
            strLine1 = po.getAltLine1();
        }
        if (!NString.isBlank(po.getAltLine2()))
        {
            bHasAltAddress = true;
            strLine2 = po.getAltLine2();
        }
        if (!NString.isBlank(po.getAltCity()))
        {
            bHasAltAddress = true;
            strCity = po.getAltCity();
        }
        if (!NString.isBlank(po.getAltState()))
        {
            bHasAltAddress = true;
            strState = po.getAltState();
        }
        if (!NString.isBlank(po.getAltZip()))
        {
            bHasAltAddress = true;
            strZIP = po.getAltZip();
        }
        if (!NString.isBlank(po.getAltCounty()))
        {
            bHasAltAddress = true;
            strCounty = po.getAltCounty();
        }
        if (!NString.isBlank(po.getAltCountry()))
        {
            bHasAltAddress = true;
            strCountry = po.getAltCountry();
        }
        if (!NString.isBlank(po.getAltWhenToUse()))
        {
            bHasAltAddress = true;
            strWhen = po.getAltWhenToUse();
        }

        if (bHasAltAddress)
        {
            strReturn = "\nAlt Address\n";
            strReturn += "Name: " + strName + "\n";
            strReturn += "CO: " + strCO + "\n";
            strReturn += "Addr1: " + strLine1 + "\n";
            strReturn += "Addr2: " + strLine2 + "\n";
            strReturn += "City: " + strCity + "\n";
            strReturn += "State: " + strState + "\n";
            strReturn += "ZIP: " + strZIP + "\n";
            strReturn += "County: " + strCounty + "\n";
            strReturn += "Country: " + strCountry + "\n";
            strReturn += "WhenToUse: " + strWhen + "\n";
        }
        return strReturn;
    }

    /**
     * The PO's own manufacturer wins; only when it is missing is the first valid row with a
     * passing brand check and a resolvable manufacturer used, and null is returned if no row
     * qualifies.
     */
    public CHSC_MANUFACTURERS getManufacturer(UserContext context, CHSC_PO po, ITransactionSet tset) throws SQLException
    {
        CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, po.getManufacturerID());
        if (mfg == null)
        {
            for (ITransactionSetRow row : tset.getRows())
            {
                if (isValidRow(row))
                {
                    if (Security.isLevitonBrand(context, row.getManufacturerID()))
                    {
                        mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, row.getManufacturerID());
                        if (mfg != null)
                        {
                            return mfg;
                        }
                    }
                }
            }
            return mfg;
        }
        return mfg;
    }

    /**
     * The same company-or-distributor choice used for the email subject, returning an empty string
     * when the lookup finds nothing.
     */
    public String getCustomerName(UserContext context, CHSC_PO po) throws SQLException
    {
        String strCustomerName = "";
        if (po.isBuyOfResell())
        {
            CHSC_BUYSELL_COMPANY co = CHSC_BUYSELL_COMPANY.getACompany(context, po.getBSID());
            if (co != null)
            {
                strCustomerName = co.getCompanyName();
            }
        }
        else
        {
            CHSC_DISTRIBUTORS dist = data.getDistributor();
            if (dist != null)
            {
                strCustomerName = dist.getDistributorName();
            }
        }
        return strCustomerName;
    }
    
    /**
     * Despite the name, this rounds half up only when there are more than two decimals: 12.345
     * becomes 12.35, 12.344 becomes 12.34, 5.1 is returned unchanged, and null becomes zero.
     */
    public BigDecimal roundUpTo2Decimals(BigDecimal bdAmt)
    {
        if (bdAmt == null)
        {
            return BigDecimal.ZERO;
        }
        if (bdAmt.scale() > 2)
        {
            return bdAmt.setScale(2, RoundingMode.HALF_UP);
        }
        return bdAmt;
    }
}

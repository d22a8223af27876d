/*
 * Fetches a configurator reply over HTTP and turns it into lines on the currently selected quote.
 * configure picks the endpoint and reply marker by the logged-in database id, and accepts the
 * reply only when it holds that marker. It then keeps characters up to 255, strips the XML
 * declarations, parses the text with ParseForQuote, stores the raw text, maps the quote, and
 * attaches it to the quote that getQuote resolves from the component's selection. The Part array
 * it returns is always null, so results reach the user only through that attached quote.
 */
package ingen.oasis.specialization.leviton.configurator;

import ingen.oasis.o2o.IQuote;
import ingen.oasis.o2o.IQuoteRoutines;
import ingen.oasis.o2o.Messages;
import ingen.oasis.o2o.Routines;
import ingen.oasis.quotes2.data.QUOTE;
import ingen.oasis.quotes2.data.QUOTELINE;
import ingen.oasis.quotes2.editor.IAnyEditor;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTELINE;
import istad.chs.quotes.CHSC_QUOTE_Factory;
import istad.chs.specialization.WasSelected;
import istad.sql.DBObject;
import istad.swing.Message;
import istad.util.Debug;
import istad.util.StringExtras;

import java.awt.Component;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.SQLException;

public class Specialization extends ingen.oasis.configurator.interapp.Specialization
{
    static final String LEVITON_CONFIGURATOR_DEV = "https://configurator-test.example";
    static final String LEVITON_CONFIGURATOR = "http://configurator.example/OA_HTML/ibeCZzpHome.jsp?respid=22372&minisite=10151&oasis=y";

    /**
     * Every manufacturer and context is reported as having a configurator.
     */
    public boolean hasConfigurator(UserContext context, String strManufacturerID) throws Exception
    {
        return true;
    }

    public ingen.oasis.interapp.plu.Part[] configure(Component cmp, UserContext context, DBObject dbo, int nQuantity, String strManufacturerID, String strCatalogNumber, boolean bResellOnly) throws Exception
    {
        ingen.oasis.interapp.plu.Part[] parts = null;

        String strURL;
        String strTrapOn;
        // This database id selects the _DEV endpoint with the <Leviton> marker; any other id
        // selects the other endpoint with <O2O>.
        if (DBLogin.getDBID().equals("LVTNM41001MH"))
        {
            strURL = LEVITON_CONFIGURATOR_DEV;
            strTrapOn = "<Leviton>";
        }
        else
        {
            strURL = LEVITON_CONFIGURATOR;
            strTrapOn = "<O2O>";
        }

        String strDoc = null;

        // The configurator's reply is taken only when it holds the marker of a reply.
        String strReply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(strURL)).build(), HttpResponse.BodyHandlers.ofString()).body();
        // Otherwise strDoc stays null and only a console message follows. Errors from send are
        // outside the try below, so they propagate out of configure.
        if (strReply.contains(strTrapOn))
        {
            strDoc = strReply;
        }

        if (!StringExtras.isBlankNULL(strDoc))
        {
            StringBuffer sb = new StringBuffer();

            for(char ch : strDoc.toCharArray())
            {
                // ParseForQuote feeds the text through StringBufferInputStream, which keeps only
                // the low byte of each char. Wider chars are therefore dropped here rather than
                // truncated there.
                if (ch <= 255)
                {
                    sb.append(ch);
                }
            }

            strDoc = sb.toString();

            try
            {
                System.out.println("PRE: "+strDoc);

                strDoc = StringExtras.replace(strDoc, "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>", "");
                strDoc = StringExtras.replace(strDoc, "<?xml version=\"1.0\" encoding=\"UTF-16\"?>", "");

                ParseForQuote pfq = new ParseForQuote();
                IQuote quote = pfq.parse(strManufacturerID, strDoc);

                // Keeps the declaration-stripped text on the quote.
                quote.setRaw(strDoc);

                IQuoteRoutines qr = Routines.getQuoteRoutines();
                Messages messages = new Messages();

                // doMap runs on the parsed quote before it is attached; getQuote may return null
                // when nothing usable is selected.
                qr.doMap(cmp, context, quote);

                qr.attachToQuote(cmp, context, messages, quote, getQuote(cmp));
            }
            catch(Exception ex)
            {
                // Parse, map and attach failures are caught here. The document is logged, and a
                // Bad XML response message is shown on cmp.
                Debug.log(strDoc);

                Message.msg(cmp, "Bad XML response", ex);
            }
        }
        else
        {
            System.out.println("Leviton Configurator - No captured data returned from configurator");
        }

        return parts;
    }

    /**
     * Checks the first selected object in order. A QUOTELINE is replaced in the selection array by
     * its QUOTE so that the next check handles it. For a QUOTE, an IAnyEditor is saved first, then
     * the CHSC_QUOTE is loaded by the QUOTE's DB id and quote id. Returns null when cmp is not
     * WasSelected or the first selection matches none of the types.
     */
    CHSC_QUOTE getQuote(Component cmp) throws SQLException
    {
        CHSC_QUOTE quote = null;

        if (cmp instanceof WasSelected)
        {
            WasSelected ws = (WasSelected)cmp;

            DBObject[] dbos = ws.getSelected();

            if (dbos != null && dbos.length > 0 && dbos[0] instanceof CHSC_QUOTE)
            {
                quote = (CHSC_QUOTE)dbos[0];
            }

            if (dbos != null && dbos.length > 0 && dbos[0] instanceof CHSC_QUOTELINE)
            {
                CHSC_QUOTELINE quoteOld = (CHSC_QUOTELINE)dbos[0];

                quote = quoteOld.getQuote();
            }

            if (dbos != null && dbos.length > 0 && dbos[0] instanceof QUOTELINE)
            {
                QUOTELINE ql = (QUOTELINE)dbos[0];

                dbos[0] = ql.getQuote();
            }

            if (dbos != null && dbos.length > 0 && dbos[0] instanceof QUOTE)
            {
                if (ws instanceof IAnyEditor)
                {
                    IAnyEditor ed = (IAnyEditor)ws;
                    ed.save();
                }

                QUOTE quoteNew = (QUOTE)dbos[0];

                quote = CHSC_QUOTE_Factory.getInstance().getQuote(UserLogin.getContext(), quoteNew.getDBID(), quoteNew.getQuoteID());
            }
        }

        return quote;
    }
}

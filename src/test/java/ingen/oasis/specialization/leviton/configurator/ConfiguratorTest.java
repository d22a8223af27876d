package ingen.oasis.specialization.leviton.configurator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import example.HostExample;

import ingen.oasis.specialization.leviton.HostFixture;

import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.quotes.CHSC_QUOTELINE;
import istad.sql.DBObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.ServerStandIn;

class ConfiguratorTest
{
	/** The configurator for quote Q100, its site served from fileReply through the proxy settings. */
	static List<String> configureQ100(File fileReply) throws Exception
	{
		istad.chs.supervisor.Specialization spec = HostFixture.start(null);
		// Port 0 lets the system pick a free port, which is then read back from the server's
		// address.
		HttpServer server = ServerStandIn.start(0, "", "", Files.createTempDirectory("orders").toFile(), fileReply);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		CHSC_QUOTE quote = DBObject.find(CHSC_QUOTE.class, "QuoteID", "Q100");
		try
		{
			HostExample.configurator(spec, quote, "LEV", "GFNT1-W");
		}
		finally
		{
			// Cleared in finally, so later tests in the same JVM do not go through a proxy that
			// has stopped.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
		List<String> al = new ArrayList<String>();
		for (CHSC_QUOTELINE line : quote.getLines())
		{
			// Each line is reduced to quantity, catalog number, sell price and commission rate,
			// separated by spaces.
			al.add(line.str("Quantity") + " " + line.str("CatalogNumber") + " " + line.str("SellPrice") + " " + line.str("SellCommissionRate"));
		}
		return al;
	}

	@Test
	void theRepliedLinesAreAttachedToTheSelectedQuote() throws Exception
	{
		// Commission 33 on a total sell of 4 x 25 + 10 x 6.50 + 35 freight = 200 gives 16.5%.
		assertEquals("[2 TRAY-4 40.00 null, 4 GFNT1-W 25.00 16.5, 10 5362-W 6.50 16.5, 1 FREIGHT 35.00 16.5]",
				configureQ100(new File("example/configurator-reply.xml")).toString());
	}

	@Test
	void aReplyWithoutTheMarkerAttachesNothing() throws Exception
	{
		File fileReply = Files.createTempFile("reply", ".html").toFile();
		Files.writeString(fileReply.toPath(), "<html><body>Please sign in</body></html>");

		// With no marker in the reply, only the quote's existing TRAY-4 line remains.
		assertEquals("[2 TRAY-4 40.00 null]", configureQ100(fileReply).toString());
	}
}

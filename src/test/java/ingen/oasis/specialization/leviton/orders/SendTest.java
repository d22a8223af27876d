package ingen.oasis.specialization.leviton.orders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import example.HostExample;

import ingen.oasis.interapp.messaging.Message;
import ingen.oasis.interapp.messaging.SendMessage;
import ingen.oasis.specialization.leviton.HostFixture;

import istad.chs.orders.CHSC_PO;
import istad.chs.orders.CHSC_PO_ATTACHMENTS;
import istad.sql.DBObject;
import istad.swing.LabeledComboBox;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JDialog;

import norian.json.JObject;
import norian.json.JOrderedObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ServerStandIn;

class SendTest
{
	static HttpServer server;
	static Path dirOrders;
	static File fileCustomerPO;

	/** Answers the freight dialog with the first real choice of each list. */
	static final Consumer<JDialog> FREIGHT = dlg -> {
		List<LabeledComboBox> al = HostFixture.find(dlg, LabeledComboBox.class);
		al.get(0).setSelectedIndex(1);
		al.get(1).setSelectedIndex(1);
		HostFixture.click(dlg, "OK");
	};

	@BeforeAll
	static void startServer() throws Exception
	{
		dirOrders = Files.createTempDirectory("orders");
		server = ServerStandIn.start(0, "agent417", "s3cret", dirOrders.toFile(), null);
		System.setProperty("oasis.server.LEVITON", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		fileCustomerPO = Files.createTempFile("customer-po", ".pdf").toFile();
		// A marker content, compared with the uploaded copy after the send.
		Files.writeString(fileCustomerPO.toPath(), "%PDF-1.4 customer PO");
	}

	@AfterAll
	static void stopServer()
	{
		server.stop(0);
	}

	static List<String> attachmentNames(CHSC_PO po)
	{
		List<String> al = new ArrayList<String>();
		for (CHSC_PO_ATTACHMENTS att : po.getAttachments())
		{
			// Only whether the stored bytes are nonempty is reported, not their content.
			al.add(att.getFileName() + " " + (att.getAttachment().length > 0));
		}
		return al;
	}

	static Path received(String strPONumber) throws Exception
	{
		try (var stream = Files.list(dirOrders))
		{
			// get throws NoSuchElementException when no order for that PO reached the server.
			return stream.filter(p -> p.getFileName().toString().endsWith("-" + strPONumber)).findFirst().get();
		}
	}

	@Test
	void aSentOrderIsTransmittedWithItsRequestAndPDFKept() throws Exception
	{
		istad.chs.supervisor.Specialization spec = HostFixture.start(FREIGHT);
		CHSC_PO po = DBObject.find(CHSC_PO.class, "PONumber", "PO1001");

		// 1 is what send returns once the order has gone through.
		assertEquals(1, HostExample.send(spec, po, new File[] { fileCustomerPO }));

		assertEquals("Y", po.getTransmitted());
		// The request JSON and the generated order PDF are kept on the PO, but the customer PO
		// file is not; the double space in the name is as the code produces it.
		assertEquals("[Leviton-OrderSend-REQ.json true, Order  PO1001 - PO REV-1 Change-0.pdf true]", attachmentNames(po).toString());
		// A partial release mails the order PDF and the recap PDF.
		List<Message> alSent = SendMessage.getInstance().getSent();
		Message msg = alSent.get(alSent.size() - 1);
		// A sent date shows the message was actually sent, not just built.
		assertTrue(msg.getDateSent() != null);
		assertTrue(msg.toString().matches("(?s)To \\[rma@supplier.example\\] from jane.doe@distributor.example: Northside Electric Supply PO# PO1001 - Riverside Clinic"
				+ "\n  attached .*Order  PO1001 - PO REV-1 Change-0.pdf\n  attached .*Recap Order  PO1001 - PO REV-1 Change-0.pdf"), msg.toString());
		Path dir = received("PO1001");
		// The uploaded attachment is stored under its own file name.
		assertEquals("%PDF-1.4 customer PO", Files.readString(dir.resolve(fileCustomerPO.getName())));
		JObject joOrder = new JOrderedObject(Files.readString(dir.resolve("order.json")));
		assertEquals("Best Way", joOrder.getStringForKey("freightType"));
		assertEquals("Prepay and Charge if applicable", joOrder.getStringForKey("freightTerms"));
		assertEquals("Northside Electric Supply", joOrder.getStringForKey("customerName"));
		assertEquals("2026-12-01T00:00:00Z", joOrder.getStringForKey("entryDate"));
		List<String> alLines = new ArrayList<String>();
		for (JObject joLine : joOrder.getJObjectIteratorForKey("lineItems"))
		{
			alLines.add(joLine.getJSON());
		}
		// The ACME line is left out; the resell row prices as net plus overage.
		assertEquals("[{\"uid\":1,\"releasequantity\":10,\"holdquantity\":2,\"sellPrice\":12.35,\"partNumber\":\"5362-W\",\"commission\":18.26,\"overage\":2.5,"
				+ "\"manufacturerQuoteNumber\":\"LQ-5521\",\"manufacturerPartNumber\":\"05362-00W\",\"unitOfMeasure\":\"EA\"}, "
				+ "{\"uid\":2,\"releasequantity\":4,\"holdquantity\":0,\"sellPrice\":22.76,\"partNumber\":\"GFNT1-W\",\"commission\":9.10,\"overage\":0,"
				+ "\"manufacturerQuoteNumber\":\"LQ-5530\",\"manufacturerPartNumber\":\"\",\"unitOfMeasure\":\"EA\"}]", alLines.toString());
	}

	@Test
	void anErrorStatusIsShownAndLeavesThePONotTransmittedButKeepsTheRequest() throws Exception
	{
		istad.chs.supervisor.Specialization spec = HostFixture.start(FREIGHT);
		CHSC_PO po = DBObject.find(CHSC_PO.class, "PONumber", "PO1003");

		assertEquals(0, HostExample.send(spec, po, new File[] { fileCustomerPO }));

		assertNull(po.getTransmitted());
		// The request is kept even though the send failed, but no order PDF is added.
		assertEquals("[Leviton-OrderSend-REQ.json true]", attachmentNames(po).toString());
		String strMessage = HostFixture.alMessages.get(0);
		assertTrue(strMessage.startsWith("Leviton Order Send: Leviton web Service returned this Status Code: 400\nMessage returned by Leviton: \n    lineItems is empty"), strMessage);
	}

	@Test
	void aMissingAttachmentAnAlternateAddressWithoutWhenToUseOrACancelSendNothing() throws Exception
	{
		List<String> alDialogs = new ArrayList<String>();
		// Records the class of each dialog opened and cancels it.
		istad.chs.supervisor.Specialization spec = HostFixture.start(dlg -> {
			alDialogs.add(dlg.getClass().getSimpleName());
			HostFixture.click(dlg, "Cancel");
		});

		// With no attachment, a message is shown and no dialog opens.
		assertEquals(0, HostExample.send(spec, DBObject.find(CHSC_PO.class, "PONumber", "PO1001"), new File[0]));
		// PO1002 has an alternate address but no When to Use value, so it stops with a message
		// before any dialog.
		assertEquals(0, HostExample.send(spec, DBObject.find(CHSC_PO.class, "PONumber", "PO1002"), new File[] { fileCustomerPO }));
		assertEquals("[]", alDialogs.toString());
		assertTrue(HostFixture.alMessages.get(0).contains("A copy of the customer PO is required"));
		assertTrue(HostFixture.alMessages.get(1).contains("without a 'When to Use Alternate Address' value"));

		// With everything present, the order send dialog opens; Cancel makes send return 0 and
		// adds no third message.
		assertEquals(0, HostExample.send(spec, DBObject.find(CHSC_PO.class, "PONumber", "PO1001"), new File[] { fileCustomerPO }));
		assertEquals("[OrderSend_dialog]", alDialogs.toString());
		assertEquals(2, HostFixture.alMessages.size());
		try (var stream = Files.list(dirOrders))
		{
			// No order for PO1002 ever reached the server.
			assertTrue(stream.noneMatch(p -> p.getFileName().toString().endsWith("-PO1002")));
		}
	}
}

/*
 * Runs Service.Post against an in-process HTTP server. The server echoes the Authorization header
 * and the request body back as JSON, answering 200 on /ok and 503 on any other path. The second
 * test checks that printRequest writes to System.err only when the debug flag is "Y", and that it
 * masks the password.
 */
package ingen.oasis.specialization.levitonwebservice.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.specialization.leviton.HostFixture;
import ingen.oasis.specialization.leviton.supervisor.Security;

import istad.chs.UserContext;
import istad.chs.UserLogin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import norian.json.JObject;

import org.junit.jupiter.api.Test;

class ServiceTest
{
	@Test
	void postGivesTheBodyOn200AndAnErrorObjectOnAnyOtherStatus() throws Exception
	{
		HostFixture.start(null);
		UserContext context = UserLogin.getContext();
		// Port 0 lets the system choose a free port, which is read back when the base URL is
		// built. Binding to loopback keeps the server local.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			// The reply is built by splicing in the raw body text, so the echoed "sent" value is
			// the exact JSON that Post sent.
			byte[] bytes = ("{\"auth\":\"" + ex.getRequestHeaders().getFirst("Authorization") + "\",\"sent\":" + new String(ex.getRequestBody().readAllBytes()) + "}").getBytes();
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 503, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		String strBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		Security security = new Security(context, "agent417", "DIST01", "s3cret", "LEVITON");
		JObject jRequest = new JObject();
		jRequest.set("poNumber", "PO9");
		try
		{
			JObject jResponse = new Service().Post(context, security, jRequest, strBase + "ok");
			// Post returns the parsed response body on 200. The expected header value is fixed for
			// this ID and password, so it pins how Service builds the Basic header.
			assertEquals("Basic YWdlbnQ0MTc6czNjcmV0", jResponse.getStringForKey("auth"));
			assertEquals("{\"poNumber\":\"PO9\"}", jResponse.getStringForKey("sent"));

			// This overload takes two extra strings. On a non-200 status it returns an object with
			// an Error holding the StatusCode and a Message instead of throwing. Only the prefix
			// is compared because the message text is not fixed.
			jResponse = new Service().Post(context, security, jRequest, strBase + "down", "Leviton", "Test");
			assertTrue(jResponse.getJSON().startsWith("{\"Error\":{\"StatusCode\":503,\"Message\":"), jResponse.getJSON());
		}
		finally
		{
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	void theDebugLogMasksThePasswordAndIsOffUnlessTheFlagIsY() throws Exception
	{
		HostFixture.start(null);
		UserContext context = UserLogin.getContext();
		JObject jRequest = new JObject();
		jRequest.set("poNumber", "PO9");
		// The original System.err is kept and restored in finally, so later output goes back to
		// the console even if printRequest throws.
		PrintStream psErr = System.err;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		System.setErr(new PrintStream(baos, true));
		try
		{
			new Service().printRequest(context, "http://127.0.0.1/", "agent417:s3cret", jRequest);
			// With no debug flag stored, printRequest prints nothing at all.
			assertEquals("", baos.toString());

			context.getGlobalPreferences(null).set("LEVITON_DEBUG_FLAG", "Y");
			new Service().printRequest(context, "http://127.0.0.1/", "agent417:s3cret", jRequest);
		}
		finally
		{
			System.setErr(psErr);
		}
		// Once the flag is "Y", the ID is printed with the password replaced by four asterisks,
		// and the request JSON is printed with ": " between key and value. The password itself
		// must never appear.
		assertTrue(baos.toString().contains("Leviton credentials: agent417:****"), baos.toString());
		assertTrue(baos.toString().contains("\"poNumber\": \"PO9\""), baos.toString());
		assertFalse(baos.toString().contains("s3cret"));
	}
}

// Stand-in, on this machine only, for the manufacturer's order web service and the configurator site.
// It is neither of the real ones: it keeps what it receives and answers with plain replies.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerStandIn {
	static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
	static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

	final String strAuthorization;
	final File dirOrders;
	final File fileReply;
	int nSequence;

	ServerStandIn(String strID, String strPassword, File dirOrders, File fileReply) {
		strAuthorization = "Basic " + Base64.getEncoder().encodeToString((strID + ":" + strPassword).getBytes(StandardCharsets.UTF_8));
		this.dirOrders = dirOrders;
		this.fileReply = fileReply;
		nSequence = dirOrders.list().length;
	}

	/** Serves on the loopback address at nPort (0: a free port); fileReply may be null. */
	public static HttpServer start(int nPort, String strID, String strPassword, File dirOrders, File fileReply) throws IOException {
		dirOrders.mkdirs();
		ServerStandIn standIn = new ServerStandIn(strID, strPassword, dirOrders, fileReply);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), nPort), 0);
		server.createContext("/", standIn::handle);
		server.start();
		return server;
	}

	/** ServerStandIn <port> <id> <password> <ordersFolder> [configuratorReplyFile] */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], new File(args[3]), args.length > 4 ? new File(args[4]) : null);
		System.out.println("Server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/ (orders kept in " + new File(args[3]).getAbsolutePath() + ")");
	}

	void handle(HttpExchange exchange) throws IOException {
		String strRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
		int nStatus;
		if (strRequest.startsWith("POST ") && strRequest.endsWith("/Orders/CreateOrderFromOasis")) {
			nStatus = order(exchange);
		} else if (strRequest.startsWith("GET ") && fileReply != null) {
			nStatus = send(exchange, 200, "text/xml; charset=UTF-8", Files.readAllBytes(fileReply.toPath()));
		} else {
			nStatus = message(exchange, 404, "Not found: " + strRequest);
		}
		exchange.close();
		System.out.println(strRequest + " -> " + nStatus);
	}

	/** Checks the credentials, keeps the order and its files, and answers 201, 400 or 401. */
	int order(HttpExchange exchange) throws IOException {
		if (!strAuthorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			return message(exchange, 401, "Missing or wrong credentials");
		}
		String strType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String strBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String[] astrParts = strBody.split(Pattern.quote("--" + strType.substring(strType.indexOf("boundary=") + 9)));
		String strOrder = null;
		LinkedHashMap<String, byte[]> hFiles = new LinkedHashMap<String, byte[]>();
		// The first piece is before the first boundary, the last is "--" after the closing one.
		for (int nIndex = 1; nIndex < astrParts.length - 1; nIndex++) {
			String strPart = astrParts[nIndex];
			int nContent = strPart.indexOf("\r\n\r\n") + 4;
			String strHeaders = strPart.substring(0, nContent);
			byte[] content = strPart.substring(nContent, strPart.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			Matcher mName = NAME.matcher(strHeaders);
			Matcher mFileName = FILENAME.matcher(strHeaders);
			String strName = mName.find() ? mName.group(1) : "";
			if (strName.equals("oasisOrderJson")) {
				strOrder = new String(content, StandardCharsets.UTF_8);
			} else if (strName.equals("poFile") && mFileName.find()) {
				hFiles.put(new File(new String(mFileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getName(), content);
			}
		}
		String strPO = "";
		int nLines = -1;
		try {
			JsonObject jo = JsonParser.parseString(strOrder).getAsJsonObject();
			strPO = jo.has("poNumber") && !jo.get("poNumber").isJsonNull() ? jo.get("poNumber").getAsString() : "";
			nLines = jo.has("lineItems") && jo.get("lineItems").isJsonArray() ? jo.getAsJsonArray("lineItems").size() : 0;
		} catch (RuntimeException ex) {
			// Not a JSON object: kept all the same, and answered below.
		}
		File dir;
		synchronized (this) {
			dir = new File(dirOrders, ++nSequence + "-" + (strPO.isBlank() ? "no-po" : strPO));
		}
		dir.mkdirs();
		if (strOrder != null) {
			Files.writeString(new File(dir, "order.json").toPath(), strOrder);
		}
		for (Map.Entry<String, byte[]> e : hFiles.entrySet()) {
			Files.write(new File(dir, e.getKey()).toPath(), e.getValue());
		}
		if (nLines < 0) {
			return message(exchange, 400, "oasisOrderJson is missing or is not a JSON object");
		}
		if (strPO.isBlank()) {
			return message(exchange, 400, "The order has no poNumber");
		}
		if (nLines == 0) {
			return message(exchange, 400, "lineItems is empty");
		}
		return message(exchange, 201, "Order " + strPO + " received with " + nLines + " line items and " + hFiles.size() + " files");
	}

	static int message(HttpExchange exchange, int nStatus, String strMessage) throws IOException {
		JsonObject jo = new JsonObject();
		jo.addProperty("message", strMessage);
		return send(exchange, nStatus, "application/json; charset=UTF-8", jo.toString().getBytes(StandardCharsets.UTF_8));
	}

	static int send(HttpExchange exchange, int nStatus, String strContentType, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", strContentType);
		exchange.sendResponseHeaders(nStatus, bytes.length);
		exchange.getResponseBody().write(bytes);
		return nStatus;
	}
}

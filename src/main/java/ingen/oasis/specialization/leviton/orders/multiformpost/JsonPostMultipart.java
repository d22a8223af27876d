/*
 * Builds and sends one multipart/form-data POST by hand. The constructor opens the connection and
 * sets the headers, addFormField and addFilePart append parts, finish writes the closing boundary
 * and fetches the status, and getResponse then reads the body into a JObject. The calls must come
 * in that order: every part goes through the one stream and writer, and readBody picks its stream
 * by the status that only finish sets. closeConnection releases the connection at the end.
 */
package ingen.oasis.specialization.leviton.orders.multiformpost;

import istad.chs.UserContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import norian.json.JObject;
import norian.json.JOrderedObject;

/**
 * Posts form fields and files as one multipart/form-data request with Basic authentication, and
 * hands the reply back as a JObject carrying the HTTP status under "responseCode".
 */
public class JsonPostMultipart {

	/**
	 * Multipart bodies need CRLF line ends between delimiter lines, part headers and content.
	 */
	private static final String LINE_FEED = "\r\n";

	/**
	 * The caller's context, kept for the life of the request.
	 */
	private final UserContext context;

	/**
	 * Separates the parts of the body. It is random, so it will not turn up inside a part.
	 */
	private final String boundary;

	private final HttpURLConnection httpConn;

	private final OutputStream outputStream;

	private final PrintWriter writer;

	/**
	 * The HTTP status, read by finish().
	 */
	private int nResponseCode;

	
	
	
	/**
	 * Opens a POST connection to strURL and starts the body. strCredentials is already the Base64
	 * of "ID:password".
	 */
	public JsonPostMultipart(UserContext context, String strCredentials, String strURL) throws IOException {
		this.context = context;
		// The UUID without its dashes is 32 hex digits, so the boundary is 36 characters starting
		// with four dashes, and each delimiter line puts two more dashes before it.
		this.boundary = "----" + UUID.randomUUID().toString().replace("-", "");

		httpConn = (HttpURLConnection) URI.create(strURL).toURL().openConnection();
		httpConn.setRequestMethod("POST");
		httpConn.setUseCaches(false);
		// setDoOutput has to be set before getOutputStream is called below.
		httpConn.setDoOutput(true);
		httpConn.setDoInput(true);
		httpConn.setRequestProperty("Authorization", "Basic " + strCredentials);
		httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

		// Getting the output stream connects, so the method and headers must all be set before
		// this line.
		outputStream = httpConn.getOutputStream();
		// Autoflush acts only on println, printf and format, not on append, which is why every
		// method flushes explicitly.
		writer = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8), true);
	}
	
	
	
	
	/**
	 * Writes one text part named strName holding strValue.
	 */
	public void addFormField(String strName, String strValue) {
		writer.append("--").append(boundary).append(LINE_FEED);
		writer.append("Content-Disposition: form-data; name=\"").append(strName).append("\"").append(LINE_FEED);
		writer.append("Content-Type: text/plain; charset=UTF-8").append(LINE_FEED);
		writer.append(LINE_FEED);
		// A null value is sent as an empty part rather than as the text "null".
		writer.append(strValue == null ? "" : strValue).append(LINE_FEED);
		// Flushed so the part reaches outputStream before anything written to it directly.
		writer.flush();
	}
	
	
	
	
	/**
	 * Writes one file part under strFieldName: the file's name, a Content-Type guessed from that
	 * name, then the file's bytes as they are.
	 */
	public void addFilePart(String strFieldName, File file) throws IOException {
		String strFileName = file.getName();
		String strContentType = URLConnection.guessContentTypeFromName(strFileName);
		// A name whose extension is not recognised is sent as application/octet-stream.
		if (strContentType == null) {
			strContentType = "application/octet-stream";
		}

		writer.append("--").append(boundary).append(LINE_FEED);
		writer.append("Content-Disposition: form-data; name=\"").append(strFieldName)
				.append("\"; filename=\"").append(strFileName).append("\"").append(LINE_FEED);
		writer.append("Content-Type: ").append(strContentType).append(LINE_FEED);
		writer.append(LINE_FEED);
		// Without this flush the headers still buffered in the writer would land after the file
		// bytes.
		writer.flush();

		// The bytes go straight to the stream, past the writer, so they are not re-encoded.
		try (FileInputStream inputStream = new FileInputStream(file)) {
			inputStream.transferTo(outputStream);
		}
		outputStream.flush();

		// The CRLF after the bytes ends this part before the next delimiter.
		writer.append(LINE_FEED);
		writer.flush();
	}
	
	
	
	
	/**
	 * Closes the body with the final boundary, sends it and reads the HTTP status.
	 */
	public void finish() throws IOException {
		// The closing delimiter is the only one with two trailing dashes.
		writer.append("--").append(boundary).append("--").append(LINE_FEED);
		writer.flush();
		// Closing the writer closes outputStream as well, which completes the request body.
		writer.close();

		// getResponseCode waits for the reply; it throws IOException when no valid HTTP reply
		// comes back.
		nResponseCode = httpConn.getResponseCode();
	}
	
	
	
	
	/**
	 * The reply as a JObject. A JSON object body is kept in order, any other non-blank body goes
	 * under "message". The HTTP status is always set under "responseCode", and an error status is
	 * returned that way rather than thrown.
	 */
	public JObject getResponse() throws IOException {
		String strBody = readBody();

		JObject joResponse = null;
		String strTrimmed = strBody.trim();
		// Only a body that starts with "{" is tried as JSON, so an array reply also ends up under
		// "message".
		if (strTrimmed.startsWith("{")) {
			try {
				joResponse = new JOrderedObject(strTrimmed);
			}
			catch (RuntimeException ex) {
				// Not valid JSON after all, so it is kept as a message below.
				joResponse = null;
			}
		}

		if (joResponse == null) {
			joResponse = new JObject();
			if (!strTrimmed.isEmpty()) {
				// The untrimmed body is stored, with its surrounding whitespace kept.
				joResponse.set("message", strBody);
			}
		}

		// Set last, so it replaces any responseCode key the server's own JSON carried.
		joResponse.set("responseCode", nResponseCode);

		return joResponse;
	}
	
	
	
	
	/**
	 * Disconnects from the server.
	 */
	public void closeConnection() {
		httpConn.disconnect();
	}
	
	
	
	
	/**
	 * The reply body as UTF-8 text, read from the error stream for an error status and from the
	 * input stream otherwise. A missing body reads as "".
	 */
	private String readBody() throws IOException {
		InputStream inputStream = null;
		// For 400 and above the body is on the error stream, which can be null when there is no
		// body.
		if (nResponseCode >= 400) {
			inputStream = httpConn.getErrorStream();
		}
		else {
			try {
				inputStream = httpConn.getInputStream();
			}
			catch (IOException ex) {
				// getInputStream can still throw for a status below 400, and the error stream is
				// tried then.
				inputStream = httpConn.getErrorStream();
			}
		}

		if (inputStream == null) {
			return "";
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The stream is closed once it has been read.
		try (InputStream in = inputStream) {
			in.transferTo(baos);
		}
		return baos.toString(StandardCharsets.UTF_8);
	}
}

/*
 * Sends JSON requests to a remote web service using HTTP Basic authentication built from a
 * Security's identity, either as a plain JSON POST or as a multipart form with file attachments. A
 * call is recorded in a CallTracker only when both a specialization name and a service name are
 * supplied. The tracker is kept in a field shared by all calls on one instance, so the accessor
 * and logging methods act on the latest tracked call. Request and response bodies go to the debug
 * log only when a global preference flag is set.
 */
package ingen.oasis.specialization.levitonwebservice.service;

import ingen.oasis.core.connectivity.CallTracker;
import ingen.oasis.core.connectivity.Statistics;
import ingen.oasis.specialization.leviton.orders.multiformpost.JsonPostMultipart;
import ingen.oasis.specialization.leviton.supervisor.Security;

import istad.chs.UserContext;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;

import norian.json.JObject;
import norian.json.JOrderedObject;
import norian.json.PrettyPrint;
import norian.locator.Locator;
import norian.locator.ServerProperties;
import norian.util.Debug;
import norian.util.NString;

import org.apache.commons.codec.binary.Base64;

public class Service {

	/**
	 * Stays null until a tracked call starts, and is not cleared afterwards, so a later untracked
	 * call leaves the earlier tracker in place.
	 */
	CallTracker call = null;

	private final String boundary = UUID.randomUUID().toString();

	
	
	/**
	 * Passing empty names skips call tracking.
	 */
	public JObject Post(UserContext context, Security security, JObject jRequest, String strURL) throws Exception {
		return Post(context,security,jRequest,strURL,"","");		
	}
	
	
	
	
	public JObject Post(UserContext context, Security security, JObject jRequest, String strURL
			,String strSpecializationName, String strServiceName) throws Exception {
		JObject jResponse = null;
		
		
		if (!NString.isBlank(strSpecializationName) 
				&& !NString.isBlank(strServiceName)){
			call = Statistics.getInstance().startNewCall(context, strSpecializationName, strServiceName,"Leviton");
		}
		
		try {
			
			// The header value is "ID:password" in Base64; for example, ID "u1" and password "p"
			// give "u1:p", which encodes to "dTE6cA==". getBytes uses the platform default
			// charset.
			String authString = security.getIdentity().getID() + ":" + security.getIdentity().getPassword();
			byte[] authEncBytes = Base64.encodeBase64(authString.getBytes());
			String authStringEnc = new String(authEncBytes);
			
			// Build POST request
			HttpRequest request = HttpRequest.newBuilder()
					.uri(URI.create(strURL))
					.header("Content-Type", "application/json")
					.header("Authorization", "Basic " + authStringEnc)
					.method("POST", HttpRequest.BodyPublishers.ofString(jRequest.getJSON()))
					.build();
	
			// Logged before sending, so the request still appears in the debug log if the send
			// throws.
			printRequest(context, strURL, authString, jRequest);
			
			HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
			
			// Any status other than 0 or 200 is returned as an object with an "Error" entry
			// holding StatusCode and Message instead of being thrown, so callers must check for
			// that key.
			if(response.statusCode() != 0 && response.statusCode() != 200) {	
				logErrorToCallTracker("Unsuccessful Status Return Code: " + response.statusCode());
				Debug.getInstance().log("Leviton - Web Service - call unsuccessful");
				Debug.getInstance().log("Call for " + response.toString());
				Debug.getInstance().log("Request content sent to Leviton " + jRequest.getJSON());
				
				JObject joReturn = new JObject();
				joReturn.set("StatusCode", response.statusCode());
				joReturn.set("Message", response.toString());
	
				jResponse = new JObject();
				jResponse.set("Error", joReturn);			
			}
			else {				
				// Assign response to new JObject
				jResponse = new JOrderedObject(response.body());
	
				printResponse(context, jResponse);
			}
		}
		catch(Exception ex) {
			// The failure is recorded on the tracker, if any, and then rethrown unchanged.
			if(call != null) {
				call.exception(ex);
			}
			
			throw ex;
		}
		
		return jResponse;		
	}	
	
	
	
	
	/**
	 * The JSON goes in a single form field, followed by one "poFile" part per attachment; a null
	 * or empty array sends only the field. Unlike Post, this path marks the tracker successful.
	 */
	public JObject multiFormPost(UserContext context, Security security, JObject jRequest, File[] fileAttachments, String strURL
								,String strSpecializationName, String strServiceName) throws Exception {
		
		
		if (!NString.isBlank(strSpecializationName) 
				&& !NString.isBlank(strServiceName)){
			call = Statistics.getInstance().startNewCall(context, strSpecializationName, strServiceName,"Leviton");
		}
		
		try {
			String authString = security.getIdentity().getID() + ":" + security.getIdentity().getPassword();
			byte[] authEncBytes = Base64.encodeBase64(authString.getBytes());
			String authStringEnc = new String(authEncBytes);

			
			JsonPostMultipart postMulti = new JsonPostMultipart(context, authStringEnc, strURL);
			
			postMulti.addFormField("oasisOrderJson", jRequest.getJSON());
			
			if(fileAttachments != null && fileAttachments.length>0) {
				for(File attFile : fileAttachments) {
					postMulti.addFilePart("poFile", attFile);
				}
			}

			printRequest(context, strURL, authString, jRequest);
			
			// Every part must be added before finish, and the response is read only after it.
			postMulti.finish();
			
			JObject joResponse = postMulti.getResponse();

			printResponse(context, joResponse);
			
			postMulti.closeConnection();
			
			if(call != null) {
				call.success();
			}
			
			return(joResponse);
		}
		catch(Exception ex) {
			if(call != null) {
				call.exception(ex);
			}
			
			throw ex;
		}
	}
	
	
	
	
	
	public String getCurrentWebServiceURL(UserContext context)
			throws Exception {
		String strURL = null;
			
		// Try-with-resources ends the transaction even when the lookup throws.
		try (UserContext contextT = context.startTransaction()){
			// These settings go on the shared Locator instance, so they stay in place for later
			// users of it.
			Locator.getInstance().setApplication("OASIS");

			Locator.getInstance().addParameter("DBID", contextT.getDBID());
			ServerProperties sp = Locator.getInstance().locateServer("LEVITON");  
			// Returns null when no server is found under that name.
			if(sp != null) {
				strURL = sp.getURL();
			}
		}
		
		return(strURL);
	}
	
	
	public CallTracker getCallTracker() {
		return(this.call);
	}
	
	
	public void logSuccessToCallTracker() {
		// Needs a tracked call to have started, since call is not null-checked here, unlike in
		// logErrorToCallTracker.
		call.success();
	}
	
	
	public void logErrorToCallTracker(String strError) {
		if(call != null) {
			call.serverError(strError);
		}
	}

	
	
	
	
	public void printRequest(UserContext context
						,String strURL, String authString, JObject jRequest) {
		try {
			
			// Uses the preferences for a null manufacturer; only the exact value "Y" turns logging
			// on, and the default is "N".
			if(context.getGlobalPreferences(null).get("LEVITON_DEBUG_FLAG", "N").equals("Y")) {
				
				Debug.getInstance().log("Leviton Implementation Release: W1134A");
				Debug.getInstance().log("Leviton service: " + strURL);
				// Only the user ID is logged, the password is masked
				int nSeparator = authString == null ? -1 : authString.indexOf(':');
				Debug.getInstance().log("Leviton credentials: "
						+ (nSeparator < 0 ? "****" : authString.substring(0, nSeparator + 1) + "****"));
	
				PrettyPrint jsonPrint = new PrettyPrint();
				StringBuilder sb = new StringBuilder();
				jsonPrint.print(jRequest, sb);
		        Debug.getInstance().log("Leviton request: " + sb.toString());		
			}
		}
		catch(Exception ex) {
			// Logging failures are swallowed so that a debug problem never fails the request.
			Debug.getInstance().log("Leviton - Error attempting to display request debugging information");
			Debug.getInstance().log(ex);
		}
	}
	
	
	
	
	public void printResponse(UserContext context, JObject jResponse) {
		try {

			// Checks the same flag as printRequest, so request and response logging turn on and
			// off together.
			if(context.getGlobalPreferences(null).get("LEVITON_DEBUG_FLAG", "N").equals("Y")) {
							
				PrettyPrint jsonPrint = new PrettyPrint();
				StringBuilder sb = new StringBuilder();
				jsonPrint.print(jResponse, sb);
				Debug.getInstance().log("Leviton response: " + sb.toString());
			}
		}
		catch(Exception ex) {
			Debug.getInstance().log("Leviton - Error attempting to display response debugging information");
			Debug.getInstance().log(ex);
		}		
	}
	
	
}

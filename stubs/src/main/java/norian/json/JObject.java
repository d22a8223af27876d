// Stand-in for a class of the host application, written for this project; it is not the real one.
// The JSON work is handed to Gson.
package norian.json;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JObject {

	/** The wrapped Gson object, reachable from JArray, JOrderedObject and PrettyPrint. */
	JsonObject jo = new JsonObject();

	public JObject() {
	}

	public void set(String strKey, String strValue) {
		jo.add(strKey, strValue == null ? JsonNull.INSTANCE : new JsonPrimitive(strValue));
	}

	public void set(String strKey, int nValue) {
		jo.add(strKey, new JsonPrimitive(nValue));
	}

	public void set(String strKey, boolean bValue) {
		jo.add(strKey, new JsonPrimitive(bValue));
	}

	public void set(String strKey, BigDecimal bdValue) {
		jo.add(strKey, bdValue == null ? JsonNull.INSTANCE : new JsonPrimitive(bdValue));
	}

	public void set(String strKey, JObject joValue) {
		jo.add(strKey, joValue == null ? JsonNull.INSTANCE : joValue.jo);
	}

	public void set(String strKey, JArray jaValue) {
		jo.add(strKey, jaValue == null ? JsonNull.INSTANCE : jaValue.ja);
	}

	/**
	 * A JSON number or a numeric string as an int; -1 when the key is missing, null, or holds
	 * no number.
	 */
	public int getIntegerForKey(String strKey) {
		BigDecimal bdValue = getBigDecimalForKey(strKey);
		return bdValue == null ? -1 : bdValue.intValue();
	}

	/** Primitives as their text, objects and arrays as JSON; null when missing or JSON null. */
	public String getStringForKey(String strKey) {
		JsonElement je = jo.get(strKey);
		if (je == null || je.isJsonNull()) {
			return null;
		}
		return je.isJsonPrimitive() ? je.getAsString() : je.toString();
	}

	/** A JSON number or a numeric string; null when missing, null, or not a number. */
	public BigDecimal getBigDecimalForKey(String strKey) {
		JsonElement je = jo.get(strKey);
		if (je == null || !je.isJsonPrimitive()) {
			return null;
		}
		JsonPrimitive jp = je.getAsJsonPrimitive();
		if (jp.isBoolean()) {
			return null;
		}
		try {
			return new BigDecimal(jp.getAsString().trim());
		}
		catch (NumberFormatException ex) {
			return null;
		}
	}

	/**
	 * The objects of the array under strKey, each sharing its Gson object; empty when the key is
	 * missing or not an array. Elements that are not objects are skipped.
	 */
	public Iterable<JObject> getJObjectIteratorForKey(String strKey) {
		ArrayList<JObject> alObjects = new ArrayList<JObject>();
		JsonElement je = jo.get(strKey);
		if (je != null && je.isJsonArray()) {
			JsonArray ja = je.getAsJsonArray();
			for (JsonElement jeEntry : ja) {
				if (jeEntry.isJsonObject()) {
					JObject joEntry = new JObject();
					joEntry.jo = jeEntry.getAsJsonObject();
					alObjects.add(joEntry);
				}
			}
		}
		return alObjects;
	}

	/** Compact JSON text, nulls included. */
	public String getJSON() {
		return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(jo);
	}
}

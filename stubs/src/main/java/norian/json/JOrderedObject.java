// Stand-in for a class of the host application, written for this project; it is not the real one.
// The JSON work is handed to Gson, whose JsonObject keeps the keys in document order.
package norian.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JOrderedObject extends JObject {

	/** Parses strJSON, which must be a JSON object, keeping its key order. */
	public JOrderedObject(String strJSON) {
		JsonElement je = JsonParser.parseString(strJSON);
		if (!je.isJsonObject()) {
			throw new IllegalArgumentException("Not a JSON object: " + strJSON);
		}
		jo = je.getAsJsonObject();
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
// The JSON work is handed to Gson.
package norian.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class JArray {

	/** The wrapped Gson array, reachable from JObject. */
	JsonArray ja = new JsonArray();

	public JArray() {
	}

	/** Adds the object itself, not a copy; null is added as JSON null. */
	public void add(JObject jo) {
		ja.add(jo == null ? JsonNull.INSTANCE : jo.jo);
	}

	public int getSize() {
		return ja.size();
	}

	/** The object at nIndex, sharing its Gson object; null when that element is not an object. */
	public JObject getObject(int nIndex) {
		JsonElement je = ja.get(nIndex);
		if (!je.isJsonObject()) {
			return null;
		}
		JObject jo = new JObject();
		jo.jo = je.getAsJsonObject();
		return jo;
	}
}

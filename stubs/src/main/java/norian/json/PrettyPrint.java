// Stand-in for a class of the host application, written for this project; it is not the real one.
// The JSON work is handed to Gson.
package norian.json;

import com.google.gson.GsonBuilder;

public class PrettyPrint {

	public PrettyPrint() {
	}

	/** Appends the indented JSON of jo to sb, or "null" when jo is null. */
	public void print(JObject jo, StringBuilder sb) {
		if (jo == null) {
			sb.append("null");
			return;
		}
		sb.append(new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create().toJson(jo.jo));
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.sql;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row: its values by column name, as loaded from the example's data file. The loaded rows are
 * kept here by class in place of a database.
 */
public class DBObject {
	static final ArrayList<DBObject> alRows = new ArrayList<DBObject>();

	protected final HashMap<String, String> hValues = new HashMap<String, String>();

	public DBObject(Map<String, String> values) {
		if (values != null) hValues.putAll(values);
	}

	public static <T extends DBObject> T add(T row) {
		alRows.add(row);
		return row;
	}

	public static void clear() {
		alRows.clear();
	}

	/** The rows of this class (or a subclass) whose column strKey holds strValue, in load order. */
	@SuppressWarnings("unchecked")
	public static <T extends DBObject> List<T> select(Class<T> c, String strKey, String strValue) {
		List<T> al = new ArrayList<T>();
		for (DBObject row : alRows) {
			if (c.isInstance(row) && strValue != null && strValue.equals(row.str(strKey))) al.add((T)row);
		}
		return al;
	}

	public static <T extends DBObject> T find(Class<T> c, String strKey, String strValue) {
		List<T> al = select(c, strKey, strValue);
		return al.isEmpty() ? null : al.get(0);
	}

	public String str(String strKey) {
		return hValues.get(strKey);
	}

	public void set(String strKey, String strValue) {
		hValues.put(strKey, strValue);
	}

	protected int num(String strKey) {
		String str = str(strKey);
		return str == null || str.isBlank() ? 0 : Integer.parseInt(str.trim());
	}

	protected boolean flag(String strKey) {
		return "Y".equalsIgnoreCase(str(strKey)) || "true".equalsIgnoreCase(str(strKey));
	}

	protected BigDecimal bd(String strKey) {
		String str = str(strKey);
		return str == null || str.isBlank() ? null : new BigDecimal(str.trim());
	}

	/** A date written yyyy-MM-dd, taken as midnight UTC. */
	protected java.util.Date date(String strKey) {
		String str = str(strKey);
		return str == null || str.isBlank() ? null : java.util.Date.from(java.time.LocalDate.parse(str.trim()).atStartOfDay(java.time.ZoneOffset.UTC).toInstant());
	}
}

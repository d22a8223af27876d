// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.pref;

public interface IArea {
	String get(String strKey, String strDefault);

	void set(String strKey, String strValue);
}

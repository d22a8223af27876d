// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.util;

/** Writes to the same debug log as the norian one. */
public class Debug {
	public static void log(Throwable ex) {
		norian.util.Debug.getInstance().log(ex);
	}

	public static void log(String str) {
		norian.util.Debug.getInstance().log(str);
	}
}

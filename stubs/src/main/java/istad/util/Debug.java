// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.util;

/** Writes the host's debug log to standard error. */
public class Debug {
	public static void log(Throwable ex) {
		ex.printStackTrace();
	}

	public static void log(String str) {
		System.err.println(str);
	}
}

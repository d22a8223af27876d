// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.util;

/** Writes the host's debug log to standard error. */
public class Debug {
	static final Debug debug = new Debug();

	public static Debug getInstance() {
		return debug;
	}

	public void log(Throwable ex) {
		ex.printStackTrace();
	}

	public void log(String str) {
		System.err.println(str);
	}

	public static void logStackTrace() {
		new Throwable("Stack trace").printStackTrace();
	}
}

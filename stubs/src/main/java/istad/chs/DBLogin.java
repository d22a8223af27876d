// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs;

public class DBLogin {
	public static String getDBID() {
		return UserLogin.getContext().getDBID();
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs;

import java.awt.Component;

/** Hands out the context of the user the example logged in. */
public class UserLogin {
	static UserContext context;

	public static void login(UserContext contextLogin) {
		context = contextLogin;
	}

	public static UserContext getContext() {
		return context;
	}

	public static UserContext getContext(Component cmp, int n1, int n2) {
		return context;
	}
}

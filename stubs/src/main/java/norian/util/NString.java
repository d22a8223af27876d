// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.util;

import java.util.Objects;
import java.util.StringTokenizer;

public class NString {
	/** True for null and for text of white space only. */
	public static boolean isBlank(String str) {
		return str == null || str.isBlank();
	}

	/** Equal text; two nulls are equal. */
	public static boolean equals(String str1, String str2) {
		return Objects.equals(str1, str2);
	}

	/** The tokens of str between any of strDelimiters; null for a null str. */
	public static String[] tokenize(String str, String strDelimiters) {
		if (str == null) return null;
		StringTokenizer st = new StringTokenizer(str, strDelimiters);
		String[] astr = new String[st.countTokens()];
		for (int nIndex = 0; nIndex < astr.length; nIndex++) astr[nIndex] = st.nextToken();
		return astr;
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.util;

public class StringExtras {
	/** Every occurrence of strFind replaced; a null str stays null. */
	public static String replace(String str, String strFind, String strReplace) {
		return str == null ? null : str.replace(strFind, strReplace);
	}

	/** True for null, for blank text and for the text "NULL". */
	public static boolean isBlankNULL(String str) {
		return str == null || str.isBlank() || str.trim().equalsIgnoreCase("NULL");
	}

	/** str without any of the characters in strChars. */
	public static String removeChars(String str, String strChars) {
		StringBuilder sb = new StringBuilder();
		for (char ch : str.toCharArray()) {
			if (strChars.indexOf(ch) < 0) sb.append(ch);
		}
		return sb.toString();
	}
}

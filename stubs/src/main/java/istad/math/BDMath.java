// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.math;

import java.math.BigDecimal;

public class BDMath {
	/** A text amount such as "1,234.50" or "$12" as a BigDecimal; blank or null gives null. */
	public static BigDecimal convert(String str) {
		if (str == null || str.isBlank()) return null;
		return new BigDecimal(str.trim().replace(",", "").replace("$", ""));
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.math;

import java.math.BigDecimal;

public class BDMath {
	/** The sum, a null counting as zero. */
	public static BigDecimal add(BigDecimal bd1, BigDecimal bd2) {
		return (bd1 == null ? BigDecimal.ZERO : bd1).add(bd2 == null ? BigDecimal.ZERO : bd2);
	}
}

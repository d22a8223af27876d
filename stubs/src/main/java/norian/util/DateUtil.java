// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.util;

import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class DateUtil {
	/** The date in UTC as ISO 8601 ending in Z, e.g. 2026-03-01T14:05:00Z; null gives null. */
	public static String getIso8601WithZuluTime(Date date) {
		return date == null ? null : DateTimeFormatter.ISO_INSTANT.format(date.toInstant().truncatedTo(ChronoUnit.SECONDS));
	}
}

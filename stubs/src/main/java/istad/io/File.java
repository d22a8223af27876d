// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.io;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class File {
	/** The file's text, read as UTF-8. */
	public static String getString(java.io.File file) throws java.io.IOException {
		return Files.readString(file.toPath(), StandardCharsets.UTF_8);
	}
}

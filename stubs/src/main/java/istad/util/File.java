// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.util;

import java.nio.file.Files;

public class File {
	public static byte[] getBytes(java.io.File file) throws java.io.IOException {
		return Files.readAllBytes(file.toPath());
	}
}

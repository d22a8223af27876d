// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.swing;

import istad.chs.UserContext;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

/**
 * The host's printing is not rebuilt: for a printer named "file:pdf:<path>" this writes a small
 * placeholder file at the path, naming the documents it was given.
 */
public class PrinterJob {
	final String strPrinter;
	StringBuilder sb = new StringBuilder("%PDF-1.4\n% Placeholder written by the host stand-in\n");

	public PrinterJob(UserContext context, Component cmp, String strPrinter) {
		this.strPrinter = strPrinter;
	}

	public void setFrontAndBack(boolean b) {
	}

	public void setLaunch(boolean b) {
	}

	public void print(Object[] docs) {
		for (Object doc : docs) sb.append("% ").append(doc).append('\n');
	}

	public void closePrinter() throws Exception {
		if (strPrinter.startsWith("file:pdf:")) {
			Files.writeString(new File(strPrinter.substring("file:pdf:".length())).toPath(), sb.append("%%EOF\n"));
		}
	}
}

// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs;

/** A host window; the last one made is the one getAFrame answers. */
public class Frame extends javax.swing.JFrame {
	static Frame frame;

	public Frame(String strTitle) {
		super(strTitle);
		frame = this;
	}

	public static Frame getAFrame() {
		return frame;
	}
}

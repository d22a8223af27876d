// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.swing.dc;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** A caption and a text field. */
public class LabeledTextField extends JPanel {
	final JLabel lbl = new JLabel();
	final JTextField tf = new JTextField();

	public LabeledTextField() {
		super(new FlowLayout(FlowLayout.LEFT));
		add(lbl);
		add(tf);
	}

	public void setCaption(String strCaption) {
		lbl.setText(strCaption);
	}

	public void setColumns(int nColumns) {
		tf.setColumns(nColumns);
	}

	public void setValue(String strValue) {
		tf.setText(strValue);
	}

	public String getValue() {
		return tf.getText();
	}
}

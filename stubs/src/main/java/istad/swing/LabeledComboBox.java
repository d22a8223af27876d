// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.swing;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A caption and a combo box. */
public class LabeledComboBox extends JPanel {
	final JLabel lbl = new JLabel();
	final JComboBox<Object> cmb = new JComboBox<Object>();

	public LabeledComboBox() {
		super(new FlowLayout(FlowLayout.LEFT));
		add(lbl);
		add(cmb);
	}

	public void setCaption(String strCaption) {
		lbl.setText(strCaption);
	}

	public void addItem(Object item) {
		cmb.addItem(item);
	}

	public void setSelectedIndex(int nIndex) {
		cmb.setSelectedIndex(nIndex);
	}

	public int getSelectedIndex() {
		return cmb.getSelectedIndex();
	}

	public Object getItemAt(int nIndex) {
		return cmb.getItemAt(nIndex);
	}

	public Object getSelectedItem() {
		return cmb.getSelectedItem();
	}

	public void addActionListener(ActionListener l) {
		cmb.addActionListener(l);
	}
}

/*
 * Collects freight terms, freight allowance and an optional account number for a purchase order in
 * a modal dialog and hands them back as an OrderSendData. activate picks an owner window, builds
 * the dialog, fills the two combo boxes through setValues and then blocks on setVisible, because
 * initComponents marks the dialog modal. The OK handler runs validateSettings and, only when that
 * returns an empty string, copies the choices into osd and disposes. Cancel, Esc and the close box
 * dispose without filling in the choices. The validation rules test fixed item positions that
 * setValues creates, so the two methods must be changed together.
 */
package ingen.oasis.specialization.leviton.orders.staging;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.swing.GUI;
import istad.swing.LabeledComboBox;
import istad.swing.Message;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import norian.util.NString;

public class OrderSend_dialog extends javax.swing.JDialog {

	UserContext context;
	CHSC_PO po;
	/**
	 * Result read by activate: null until OK is pressed, then replaced by a new OrderSendData on
	 * every OK press, even one that fails validation.
	 */
	OrderSendData osd;
	
	/**
	 * Returns null when cmp has no dialog or frame ancestor, or when the user leaves without
	 * pressing OK. A dialog owner is preferred over a frame. If OK fails validation and the user
	 * then cancels, the result is the empty OrderSendData built by that press, whose okToSend() is
	 * false.
	 */
	public static OrderSendData activate(Component cmp, UserContext context, CHSC_PO po) {
		OrderSend_dialog dlg = null;
		if (GUI.locateJDialog(cmp) != null) {
			dlg = new OrderSend_dialog(GUI.locateJDialog(cmp));
		} else if (GUI.locateJFrame(cmp) != null) {
			dlg = new OrderSend_dialog(GUI.locateJFrame(cmp));
		}
		if (dlg != null) {
			try {
				dlg.setValues(context, po);
				dlg.setSize(600, 400);
				GUI.centerWindowOnWindow(dlg, cmp);
				// Blocks until dispose is called, so osd is read only after the user has finished.
				dlg.setVisible(true);
			} catch (Exception ex) {
				// When setValues throws, the dialog is never shown and the method returns null.
				Message.msg(cmp, "Error gathering Current information", ex);
			}
		}
		return dlg != null ? dlg.osd : null;
	}
	
	/**
	 * Appends items, so it must run once per dialog; a second call would add every entry again.
	 */
	void setValues(UserContext context, CHSC_PO po) throws Exception {
		this.context = context;
		this.po = po;
		
		// Set the Freight Terms
		cmbFreightTerms.addItem("Choose Option - Required");
		cmbFreightTerms.addItem("Best Way");
		cmbFreightTerms.addItem("FedEx - Ground");
		cmbFreightTerms.addItem("FedEx - 2nd Day");
		cmbFreightTerms.addItem("FedEx - First Overnight");
		cmbFreightTerms.addItem("FedEx - Standard Overnight");
		cmbFreightTerms.addItem("FedEx - Priority Overnight");
		cmbFreightTerms.addItem("FedEx - Saturday Delivery");
		cmbFreightTerms.addItem("UPS - Ground");
		cmbFreightTerms.addItem("UPS - 2nd Day");
		cmbFreightTerms.addItem("UPS - Next Day");
		cmbFreightTerms.addItem("UPS - Saturday Delivery");
		cmbFreightTerms.addItem("Other (please include account number below)");
		// Index 0 is the placeholder that validateSettings treats as no choice. The "Other" entry
		// lands at index 12, the value validateSettings tests, so inserting or reordering items
		// here breaks those checks.
		cmbFreightTerms.setSelectedIndex(0);
		
		// Set the Freight Allowance
		cmbFreightAllowance.addItem("Choose Option - Required");
		cmbFreightAllowance.addItem("Prepay and Charge if applicable");
		cmbFreightAllowance.addItem("Provide Account Number");
		// Index 2, "Provide Account Number", is the allowance that validateSettings ties to a
		// non-blank account number.
		cmbFreightAllowance.setSelectedIndex(0);
	}
	
	/**
	 * Returns an empty string when the form is valid, otherwise one message per failed rule joined
	 * by newlines. For example, leaving both combos on the placeholder gives two lines; choosing
	 * "Other" (index 12) and "Provide Account Number" (index 2) with an empty account number also
	 * gives two lines, one for each rule.
	 */
	public String validateSettings() {
		
		String strValidationMessage = "";
		
		// if Freight Terms is 1st item
		if (cmbFreightTerms.getSelectedIndex() == 0) {
			strValidationMessage += "Freight Term selection is required";
		}
		
		if (cmbFreightAllowance.getSelectedIndex() == 0) {
			if (!NString.isBlank(strValidationMessage)) strValidationMessage += "\n";
			strValidationMessage += "Freight Allowance selection is required";
		}
		
		// getItemAt(12) quotes the option text, so the message follows whatever list setValues
		// built.
		if (cmbFreightTerms.getSelectedIndex() == 12 && NString.isBlank(tfAccountNumber.getText())) {
			if (!NString.isBlank(strValidationMessage)) strValidationMessage += "\n";
			strValidationMessage += "Freight Term option chosen is '" + cmbFreightTerms.getItemAt(12) + "'.  Account Number is required.";
		}
		
		if (cmbFreightAllowance.getSelectedIndex() == 2 && NString.isBlank(tfAccountNumber.getText())) {
			if (!NString.isBlank(strValidationMessage)) strValidationMessage += "\n";
			strValidationMessage += "Freight Allowance option chosen is '" + cmbFreightAllowance.getItemAt(2) + "'.  Account Number is required.";
		}
		
		return strValidationMessage;
		
	}
	
	boolean getValues() {
		return true;
	}


	/**
	 * Constructor with arg for frame
	 */
	public OrderSend_dialog(JFrame frm) {
		// Errors while building the components are printed and swallowed, so the dialog is still
		// created, possibly only partly built.
		super(frm);
		try {
			initComponents();
			initGUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constructor with arg for dialog
	 */
	public OrderSend_dialog(JDialog dlg) {
		super(dlg);
		try {
			initComponents();
			initGUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Enter triggers OK through the root pane's default button, and Esc is routed to Cancel, which
	 * only disposes.
	 */
	void initGUI() {
		
		// Set Enter button command
		getRootPane().setDefaultButton(cmdOK);
		
		// Set Esc button command
		GUI.addESCListener(this, cmdCancel);
		
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		pnlNorth = new JPanel();
		jPanel2 = new JPanel();
		jLabel1 = new JLabel();
		pnlCenter = new JPanel();
		jPanel5 = new JPanel();
		jPanel7 = new JPanel();
		jLabel7 = new JLabel();
		jPanel1 = new JPanel();
		cmbFreightTerms = new LabeledComboBox();
		jPanel3 = new JPanel();
		cmbFreightAllowance = new LabeledComboBox();
		jPanel4 = new JPanel();
		jLabel2 = new JLabel();
		tfAccountNumber = new JTextField();
		pnlSouth = new JPanel();
		cmdOK = new JButton();
		cmdCancel = new JButton();

		// Closing the window disposes it the same way Cancel does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new java.awt.Dimension(700, 180));
		// Modal, which is what makes setVisible in activate wait for the user.
		setModal(true);
		jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18)); // NOI18N
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Leviton Order Send");
		jPanel2.add(jLabel1);

		pnlNorth.add(jPanel2);

		getContentPane().add(pnlNorth, BorderLayout.NORTH);

		pnlCenter.setLayout(new FlowLayout(FlowLayout.LEFT));

		jPanel5.setLayout(new BoxLayout(jPanel5, BoxLayout.Y_AXIS));

		jPanel7.setLayout(new FlowLayout(FlowLayout.LEFT));

		jLabel7.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD, 14)); // NOI18N
		jLabel7.setText("Freight Options");
		jPanel7.add(jLabel7);

		jPanel5.add(jPanel7);

		jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

		cmbFreightTerms.setCaption("       Freight Terms:  ");
		cmbFreightTerms.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cmbFreightTermsaction(evt);
			}
		});
		jPanel1.add(cmbFreightTerms);

		jPanel5.add(jPanel1);

		jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

		cmbFreightAllowance.setCaption("Freight Allowance:  ");
		cmbFreightAllowance.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cmbFreightAllowanceaction(evt);
			}
		});
		jPanel3.add(cmbFreightAllowance);

		jPanel5.add(jPanel3);

		jPanel4.setLayout(new FlowLayout(FlowLayout.LEFT));

		jLabel2.setText("Account Number:   ");
		jPanel4.add(jLabel2);

		tfAccountNumber.setColumns(8);
		tfAccountNumber.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tfAccountNumberActionPerformed(evt);
			}
		});
		jPanel4.add(tfAccountNumber);

		jPanel5.add(jPanel4);

		pnlCenter.add(jPanel5);

		getContentPane().add(pnlCenter, BorderLayout.CENTER);

		pnlSouth.setLayout(new FlowLayout(FlowLayout.LEFT));

		cmdOK.setText("OK");
		cmdOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cmdOKActionPerformed(evt);
			}
		});
		pnlSouth.add(cmdOK);

		cmdCancel.setText("Cancel");
		cmdCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cmdCancelActionPerformed(evt);
			}
		});
		pnlSouth.add(cmdCancel);

		getContentPane().add(pnlSouth, BorderLayout.SOUTH);

		pack();
	}

	private void cmdOKActionPerformed(java.awt.event.ActionEvent evt) {
		String strValidationMessage = validateSettings();
		osd = new OrderSendData();
		if (NString.isBlank(strValidationMessage)) {
			// Set response;
			osd.setFreightTerms((String)cmbFreightTerms.getSelectedItem());
			osd.setFreightAllowance((String)cmbFreightAllowance.getSelectedItem());
			// The terms and allowance are stored as the full display strings from setValues, not
			// as indexes; only the account number is trimmed.
			osd.setAccountNumber(tfAccountNumber.getText().trim());
			dispose();
		} else {
			norian.swing.Message.msg(this, "Please correct the order submisstion", strValidationMessage);
		}
	}

	private void cmdCancelActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void cmbFreightTermsaction(java.awt.event.ActionEvent evt) {
		
	}

	private void cmbFreightAllowanceaction(java.awt.event.ActionEvent evt) {
		
	}

	private void tfAccountNumberActionPerformed(java.awt.event.ActionEvent evt) {
		
	}

	private LabeledComboBox cmbFreightAllowance;
	private LabeledComboBox cmbFreightTerms;
	private JButton cmdCancel;
	private JButton cmdOK;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel7;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JPanel jPanel7;
	private JPanel pnlCenter;
	private JPanel pnlNorth;
	private JPanel pnlSouth;
	private JTextField tfAccountNumber;

}

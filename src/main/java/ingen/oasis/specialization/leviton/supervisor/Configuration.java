/*
 * Edits Leviton connection settings in a modal dialog: an order-send ID and password kept in one
 * manufacturer's global preferences, and a debug flag kept in the preferences returned for a null
 * ID. activate locates the owner window, builds the dialog, loads the current values through
 * setValues and shows it. Save calls save, which writes the same three keys back and closes the
 * dialog only when every write succeeds; Cancel, Esc and the close box discard edits. The Pricing
 * tab hands off to the P2P configuration dialog for the same manufacturer.
 */
package ingen.oasis.specialization.leviton.supervisor;

import ingen.oasis.p2p.supervisor.configuration.Configurationv2;
import ingen.oasis.sd3.configuration.ConfigurationWorkgroup_model;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.swing.Message;
import istad.util.Debug;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JDialog;

import norian.swing.Dialog;
import norian.swing.Locate;
import norian.swing.Position;

public class Configuration extends JDialog {
	/**
	 * Holds the most recently opened instance; each activate call replaces it.
	 */
	static Configuration dlg;

	
	UserContext context;
	CHSC_MANUFACTURERS mfg;
	ConfigurationWorkgroup_model model;
	ArrayList<JCheckBox> alBOMSelections = new ArrayList<JCheckBox>();
	String strPricingSetting = "";
	
	/**
	 * Shows nothing when cmp has no enclosing window. setValues always returns true, so the dialog
	 * is shown unless construction or loading throws, in which case the exception is logged and
	 * reported to the user.
	 */
	public static void activate(Component cmp, CHSC_MANUFACTURERS mfg) {
		if (Locate.locateWindow(cmp) != null) {
			try {
				dlg = new Configuration(Locate.locateWindow(cmp));
				if (dlg.setValues(UserLogin.getContext(cmp, 64, 4), mfg)) {
					dlg.pack();
					Position.centerWindowOnWindow(dlg, cmp);
					// Makes Save the Enter button and routes Esc to Cancel; both buttons exist
					// once the constructor has run initComponents.
					Dialog.setDefaultAndESCButtons(dlg, dlg.cmdSave, dlg.cmdCancel);
					// Blocks until the dialog is disposed, since the constructor made it modal.
					dlg.setVisible(true);
				}
			} catch (Exception ex) {
				Debug.log(ex);
				Message.msg(cmp, "Error configuring specialization", ex);
			}
		}
	}
	
	/** Creates new form Configuration */
	public Configuration(Window parent) {
		// The parent is the window activate located; modality is set before the components are
		// built.
		super(parent);
        this.setModal(true);
		initComponents();
	}

	/**
	 * Must run before the dialog is shown: it sets mfg, which save and the P2P button depend on,
	 * and fills the fields from preferences.
	 */
	public boolean setValues(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
		this.mfg = mfg;
		this.context = context;
		// Hides the configurator panel and removes the Orders tab by reference, so the visible
		// tabs are Pricing, a Configurator tab whose only panel is hidden, and Diagnostics. The ID
		// and password fields on the removed tab are still loaded below and written back by save.
		pnlConfigurator.setVisible(false);
		jTabbedPane1.remove(tabOrders);
		// Both credentials are keyed by the manufacturer's ID and default to an empty string when
		// unset.
		tfOrderSendID.setValue(context.getGlobalPreferences(mfg.getManufacturerID()).get("LEVITON_ID", ""));
		tfOrderSendPassword.setValue(context.getGlobalPreferences(mfg.getManufacturerID()).get("LEVITON_PASSWORD", ""));
		// The debug flag comes from the preferences for a null ID rather than the manufacturer's,
		// and is on only when the stored value is exactly "Y"; a missing value defaults to "N".
		cbDebugFlag.setSelected(context.getGlobalPreferences(null).get("LEVITON_DEBUG_FLAG", "N").equals("Y"));
		return true;
	}
	
	/**
	 * b is set true after the last write, so this returns false only when one of the set calls throws.
	 * Writes made before the failure are not undone, and the dialog stays open after the error
	 * message.
	 */
	boolean save() {
		boolean b = false;
		try {
			// Writes use the same keys and scopes that setValues reads from.
			context.getGlobalPreferences(mfg.getManufacturerID()).set("LEVITON_ID", tfOrderSendID.getValue());
			context.getGlobalPreferences(mfg.getManufacturerID()).set("LEVITON_PASSWORD", tfOrderSendPassword.getValue());
			// Stored as "Y" or "N" to match the exact "Y" comparison in setValues.
			context.getGlobalPreferences(null).set("LEVITON_DEBUG_FLAG", cbDebugFlag.isSelected() ? "Y" : "N");
			b = true;
		} catch (Exception ex) {
			Message.msg(this, "Error saving configuration", ex);
		}
		return b;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
private void initComponents() {
	bgWorkGroups = new javax.swing.ButtonGroup();
	pnlTitle = new javax.swing.JPanel();
	lblTitle = new javax.swing.JLabel();
	lblRelease = new javax.swing.JLabel();
	lblPad = new javax.swing.JLabel();
	jTabbedPane1 = new javax.swing.JTabbedPane();
	tabPricing = new javax.swing.JPanel();
	pnlTop = new javax.swing.JPanel();
	pnlPricing = new javax.swing.JPanel();
	pnlPricingWorkGroupSettings = new javax.swing.JPanel();
	jPanel2 = new javax.swing.JPanel();
	cmdTestPricing = new javax.swing.JButton();
	tabConfigurator = new javax.swing.JPanel();
	pnlConfigurator = new javax.swing.JPanel();
	jPanel1 = new javax.swing.JPanel();
	// The configurator URL, user and password fields are neither loaded by setValues nor written
	// by save, and their panel is hidden there.
	tfConfiguratorURL = new ingen.oasis.swing.dc.LabeledTextField();
	tfConfiguratorUser = new ingen.oasis.swing.dc.LabeledTextField();
	tfConfiguratorPassword = new ingen.oasis.swing.dc.LabeledTextField();
	jPanel3 = new javax.swing.JPanel();
	jPanel4 = new javax.swing.JPanel();
	cmdTestConfgigurator = new javax.swing.JButton();
	tabOrders = new javax.swing.JPanel();
	jPanel7 = new javax.swing.JPanel();
	jPanel8 = new javax.swing.JPanel();
	jLabel1 = new javax.swing.JLabel();
	jPanel6 = new javax.swing.JPanel();
	tfOrderSendID = new ingen.oasis.swing.dc.LabeledTextField();
	tfOrderSendPassword = new ingen.oasis.swing.dc.LabeledTextField();
	tabDiagnostics = new javax.swing.JPanel();
	jPanel9 = new javax.swing.JPanel();
	jPanel20 = new javax.swing.JPanel();
	cbDebugFlag = new javax.swing.JCheckBox();
	pnlBottom = new javax.swing.JPanel();
	jPanel5 = new javax.swing.JPanel();
	cmdSave = new javax.swing.JButton();
	cmdCancel = new javax.swing.JButton();

	// Closing from the title bar disposes without calling save, the same as Cancel.
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	setTitle("Configure Data to Send to Manufacturer");
	pnlTitle.setLayout(new javax.swing.BoxLayout(pnlTitle, javax.swing.BoxLayout.Y_AXIS));

	lblTitle.setText("Setup manufacturer connectivity with Leviton:");
	pnlTitle.add(lblTitle);

	lblRelease.setText("Software Release: August 18th, 2025   W115xx");
	pnlTitle.add(lblRelease);

	lblPad.setText("  ");
	pnlTitle.add(lblPad);

	getContentPane().add(pnlTitle, java.awt.BorderLayout.NORTH);

	tabPricing.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	pnlTop.setLayout(new java.awt.BorderLayout());

	pnlPricing.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
	pnlPricing.setLayout(new java.awt.BorderLayout());

	pnlPricingWorkGroupSettings.setLayout(new java.awt.BorderLayout());
	pnlPricing.add(pnlPricingWorkGroupSettings, java.awt.BorderLayout.CENTER);

	jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	cmdTestPricing.setText("Configure P2P Setup");
	cmdTestPricing.setToolTipText("Setup P2P Configuration");
	cmdTestPricing.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			cmdConfigureP2PPerformed(evt);
		}
	});
	jPanel2.add(cmdTestPricing);

	pnlPricing.add(jPanel2, java.awt.BorderLayout.SOUTH);

	pnlTop.add(pnlPricing, java.awt.BorderLayout.CENTER);

	tabPricing.add(pnlTop);

	// Tabs are added in the order Pricing, Configurator, Orders, Diagnostics; setValues removes
	// Orders by its panel, so that removal does not depend on position.
	jTabbedPane1.addTab("Pricing", tabPricing);

	tabConfigurator.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	pnlConfigurator.setBorder(javax.swing.BorderFactory.createTitledBorder("Configurator"));
	pnlConfigurator.setRequestFocusEnabled(false);
	pnlConfigurator.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

	tfConfiguratorURL.setToolTipText("The URL location of the configurator site");
	tfConfiguratorURL.setCaption("URL");
	tfConfiguratorURL.setColumns(20);
	tfConfiguratorURL.setEnabled(true);
	jPanel1.add(tfConfiguratorURL);

	tfConfiguratorUser.setToolTipText("The user name to log in to the configurtor site");
	tfConfiguratorUser.setCaption("User");
	tfConfiguratorUser.setColumns(20);
	tfConfiguratorUser.setEnabled(true);
	jPanel1.add(tfConfiguratorUser);

	tfConfiguratorPassword.setToolTipText("The password to log in to the configurator site");
	tfConfiguratorPassword.setCaption("Password");
	tfConfiguratorPassword.setColumns(20);
	tfConfiguratorPassword.setEnabled(true);
	jPanel1.add(tfConfiguratorPassword);

	jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
	jPanel1.add(jPanel3);

	jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	cmdTestConfgigurator.setText("Test");
	cmdTestConfgigurator.setToolTipText("Test connectivity settings of the price file download");
	cmdTestConfgigurator.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			cmdTestConfgiguratorActionPerformed(evt);
		}
	});
	jPanel4.add(cmdTestConfgigurator);

	jPanel1.add(jPanel4);

	pnlConfigurator.add(jPanel1);

	tabConfigurator.add(pnlConfigurator);
	pnlConfigurator.getAccessibleContext().setAccessibleName("Configurator");

	jTabbedPane1.addTab("Configurator", tabConfigurator);

	tabOrders.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	jPanel7.setLayout(new javax.swing.BoxLayout(jPanel7, javax.swing.BoxLayout.Y_AXIS));

	jPanel8.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	jLabel1.setText("Enter credentials supplied by Leviton to send orders");
	jPanel8.add(jLabel1);

	jPanel7.add(jPanel8);

	jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.Y_AXIS));

	tfOrderSendID.setToolTipText("ID ");
	tfOrderSendID.setCaption("ID");
	tfOrderSendID.setColumns(20);
	tfOrderSendID.setEnabled(true);
	jPanel6.add(tfOrderSendID);

	tfOrderSendPassword.setToolTipText("ID ");
	tfOrderSendPassword.setCaption("Password");
	tfOrderSendPassword.setColumns(20);
	tfOrderSendPassword.setEnabled(true);
	jPanel6.add(tfOrderSendPassword);

	jPanel7.add(jPanel6);

	tabOrders.add(jPanel7);

	jTabbedPane1.addTab("Orders", tabOrders);

	tabDiagnostics.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	jPanel9.setLayout(new javax.swing.BoxLayout(jPanel9, javax.swing.BoxLayout.Y_AXIS));

	jPanel20.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	cbDebugFlag.setText("Turn On Debug Option                                         ");
	// The handler does nothing; the check box state is persisted only when Save runs save.
	cbDebugFlag.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			cbDebugFlagActionPerformed(evt);
		}
	});
	jPanel20.add(cbDebugFlag);

	jPanel9.add(jPanel20);

	tabDiagnostics.add(jPanel9);

	jTabbedPane1.addTab("Diagnostics", tabDiagnostics);

	getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

	pnlBottom.setLayout(new java.awt.BorderLayout());

	jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

	// Also the default Enter button once activate wires it, so pressing Enter saves too.
	cmdSave.setText("Save");
	cmdSave.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			cmdSaveActionPerformed(evt);
		}
	});
	jPanel5.add(cmdSave);

	cmdCancel.setText("Cancel");
	cmdCancel.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			cmdCancelActionPerformed(evt);
		}
	});
	jPanel5.add(cmdCancel);

	pnlBottom.add(jPanel5, java.awt.BorderLayout.WEST);

	getContentPane().add(pnlBottom, java.awt.BorderLayout.SOUTH);

	pack();
}

	private void cmdSaveActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Disposes only when save reports that all three writes succeeded.
		if (save()) dispose();
	}

	private void cmdCancelActionPerformed(java.awt.event.ActionEvent evt)
	{
		dispose();
	}

private void cmdTestConfgiguratorActionPerformed(java.awt.event.ActionEvent evt) {
}

private void cmdConfigureP2PPerformed(java.awt.event.ActionEvent evt) {
   // Opens the P2P configuration dialog owned by this one for the manufacturer set in setValues;
   // mfg is still null if setValues has not run.
   Configurationv2.activate(this, mfg);
}

private void cbDebugFlagActionPerformed(java.awt.event.ActionEvent evt) {
}


	// Variables declaration
	private javax.swing.ButtonGroup bgWorkGroups;
	private javax.swing.JCheckBox cbDebugFlag;
	private javax.swing.JButton cmdCancel;
	private javax.swing.JButton cmdSave;
	private javax.swing.JButton cmdTestConfgigurator;
	private javax.swing.JButton cmdTestPricing;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel20;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JPanel jPanel6;
	private javax.swing.JPanel jPanel7;
	private javax.swing.JPanel jPanel8;
	private javax.swing.JPanel jPanel9;
	private javax.swing.JTabbedPane jTabbedPane1;
	private javax.swing.JLabel lblPad;
	private javax.swing.JLabel lblRelease;
	private javax.swing.JLabel lblTitle;
	private javax.swing.JPanel pnlBottom;
	private javax.swing.JPanel pnlConfigurator;
	private javax.swing.JPanel pnlPricing;
	private javax.swing.JPanel pnlPricingWorkGroupSettings;
	private javax.swing.JPanel pnlTitle;
	private javax.swing.JPanel pnlTop;
	private javax.swing.JPanel tabConfigurator;
	private javax.swing.JPanel tabDiagnostics;
	private javax.swing.JPanel tabOrders;
	private javax.swing.JPanel tabPricing;
	private ingen.oasis.swing.dc.LabeledTextField tfConfiguratorPassword;
	private ingen.oasis.swing.dc.LabeledTextField tfConfiguratorURL;
	private ingen.oasis.swing.dc.LabeledTextField tfConfiguratorUser;
	private ingen.oasis.swing.dc.LabeledTextField tfOrderSendID;
	private ingen.oasis.swing.dc.LabeledTextField tfOrderSendPassword;
	
}

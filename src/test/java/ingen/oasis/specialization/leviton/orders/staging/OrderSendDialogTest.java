/*
 * Checks the order-send dialog's validation. With nothing chosen, both freight fields are reported
 * as missing. Choosing the options that need an account number while the account field is blank
 * gives one message for each option. Filling in the field clears every message.
 */
package ingen.oasis.specialization.leviton.orders.staging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ingen.oasis.specialization.leviton.HostFixture;

import istad.swing.LabeledComboBox;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class OrderSendDialogTest
{
	@Test
	void freightTermsAndAllowanceAreRequiredAndSomeChoicesNeedAnAccountNumber() throws Exception
	{
		OrderSend_dialog dlg = new OrderSend_dialog(new JFrame());
		dlg.setValues(null, null);
		// The expected messages show that the first combo box found is the freight term and the
		// second is the freight allowance. The only text field is the account number.
		List<LabeledComboBox> al = HostFixture.find(dlg, LabeledComboBox.class);
		JTextField tfAccount = HostFixture.find(dlg, JTextField.class).get(0);

		assertEquals("Freight Term selection is required\nFreight Allowance selection is required", dlg.validateSettings());

		// Index 12 and index 2 are the choices whose messages ask for an account number. A text of
		// only spaces still counts as no account number.
		al.get(0).setSelectedIndex(12);
		al.get(1).setSelectedIndex(2);
		tfAccount.setText("  ");
		assertEquals("Freight Term option chosen is 'Other (please include account number below)'.  Account Number is required.\n"
				+ "Freight Allowance option chosen is 'Provide Account Number'.  Account Number is required.", dlg.validateSettings());

		tfAccount.setText("FX-991");
		// An empty string, not null, means the settings pass. Messages are joined with a newline
		// only when there is more than one.
		assertEquals("", dlg.validateSettings());
		dlg.dispose();
	}
}

package ingen.oasis.specialization.leviton.orders;

import ingen.oasis.interapp.orders.ITransactionSet;
import ingen.oasis.orders.editor.OrderEditor;
import ingen.oasis.orders.printrenderer.Data;
import ingen.oasis.specialization.leviton.orders.staging.OrderSendData;
import ingen.oasis.specialization.leviton.orders.staging.OrderSend_dialog;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.swing.Message;

import java.awt.Component;
import java.io.File;

import norian.util.NString;

//----------------------------------------------------------------------------------------
//--spec: defines specialized methods.
//----------------------------------------------------------------------------------------
public class Specialization extends istad.chs.orders.Specialization
{
	//------------------------------------------------------------------------------------
	//--spec: show a sub-line# column on the order line
	//------------------------------------------------------------------------------------
	@Override
	public boolean showLineUID()
	{
		return true;
	}


	//------------------------------------------------------------------------------------
	//--spec: interface to check if this manufacturer accepts attachments
	//--spec: do this check for each order
	//------------------------------------------------------------------------------------
	@Override
	public boolean acceptsAttachments(CHSC_MANUFACTURERS mfg, CHSC_PO po)
	{
		return true;
	}


	//------------------------------------------------------------------------------------
	//--spec: interface to check if this manufacturer can send the edi formatted order
	//--spec: do this check for each order
	//------------------------------------------------------------------------------------
	@Override
	public boolean canESend(CHSC_MANUFACTURERS mfg, CHSC_PO po)
	{
		return true;
	}


	//------------------------------------------------------------------------------------
	//--spec: Get user input before sending of PO/SO.
	//--spec: Customized dialog - Leviton orders will have a Freight Code
	//--spec: Send the order.
	//------------------------------------------------------------------------------------
	@Override
	public int send(Component cmp, CHSC_PO po, Data data, File atts[]) throws Exception
	{
		// Returns 0 whenever nothing was sent: no enclosing OrderEditor, a failed check, or a
		// cancelled dialog. Otherwise it returns the result of SendOrder.send.
		int nReturn = 0;
		ITransactionSet tset = null;

	//--Get the Transaction Set for the Order Editor
		if(cmp.getParent().getParent() instanceof OrderEditor)
		{
			// The transaction set is reached only when cmp sits exactly two levels below an
			// OrderEditor, so cmp and its parent must not be null. Any other container leaves tset
			// null, and nothing is validated or sent.
			OrderEditor ed = (OrderEditor)cmp.getParent().getParent();
			tset = ed.getTransactionSet();
		}
		// Validation runs only after a transaction set is found, so its messages never appear for
		// a component outside an editor.
		if (null != tset && isValidPO(cmp, data, tset, po, atts))
		{
		//--should stop here and ask for Freight Code and Condition
			OrderSendData osd = OrderSend_dialog.activate(cmp, po.getContext(), po);
			// A null result or okToSend false ends the send before any SendOrder is made.
			if (osd != null && osd.okToSend())
			{
				SendOrder sendOrder = new SendOrder(cmp, po, data, osd, atts);
				nReturn = sendOrder.send(tset);
			}
			else
			{
				nReturn = 0;
			}
		}
		else
		{
			nReturn = 0;
		}
		return nReturn;
	}

	//------------------------------------------------------------------------------------
	//--spec: Checks for valid purchase order
	//------------------------------------------------------------------------------------
	public boolean isValidPO(Component cmp, Data data, ITransactionSet tset, CHSC_PO po, File atts[])
	{
	//--verify that there's an attachment
		if (atts.length < 1) {
			// atts must not be null. The attachment check runs first, so a PO that fails both
			// checks reports only the missing attachment.
			Message.msg(cmp, "Order Submission Not Allowed \n",
				"A copy of the customer PO is required for '" + "Leviton" + "' orders. You must add an attachment when using 'Send Direct'.");
			return false;
		}

	//--verify that alternate address information comes with a 'When to Use' value
		else if (! (NString.isBlank(po.getAltName()) && NString.isBlank(po.getAltLine1()) && NString.isBlank(po.getAltCity())) &&
			NString.isBlank(po.getAltWhenToUse()))
		{
			// Reached when any of alternate name, line 1 or city is filled but 'When to Use' is
			// blank. Other alternate fields are not checked.
			Message.msg(cmp, "Order Submission Not Allowed \n",
				"Attempting to send alternate address information without a 'When to Use Alternate Address' value");
			return false;
		}

	//--you have a good PO
		else  {
			return true;
		}
	}

	@Override
	public boolean canReceive()
	{
		return false;
	}

	@Override
	public boolean hasForecast(UserContext context, CHSC_MANUFACTURERS mfg, ITransactionSet set, CHSC_PO po)
	{
		return false ;
	}

}

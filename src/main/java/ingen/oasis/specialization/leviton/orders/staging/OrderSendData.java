package ingen.oasis.specialization.leviton.orders.staging;

import norian.util.NString;

/**
 * The order send methods require a handful of other data properties
 *
 */
public class OrderSendData {

	// These are the values in the choice entries
    String strFreightTerms = "";
    /**
     * Both freight fields start as empty strings, so a new instance fails okToSend until both are
     * set.
     */
    String strFreightAllowance = "";
    
    // The account number entered by the user
    String strAccountNumber = "";


	public OrderSendData() {
		super();
	}


	/**
	 * @return the strFreightTerms
	 */
	public String getFreightTerms() {
		return strFreightTerms;
	}


	/**
	 * @param strFreightTerms the strFreightTerms to set
	 */
	public void setFreightTerms(String strFreightTerms) {
		this.strFreightTerms = strFreightTerms;
	}


	/**
	 * @return the strFreightAllowance
	 */
	public String getFreightAllowance() {
		return strFreightAllowance;
	}


	/**
	 * @param strFreightAllowance the strFreightAllowance to set
	 */
	public void setFreightAllowance(String strFreightAllowance) {
		this.strFreightAllowance = strFreightAllowance;
	}


	/**
	 * @return the strAccountNumber
	 */
	public String getAccountNumber() {
		return strAccountNumber;
	}


	/**
	 * @param strAccountNumber the strAccountNumber to set
	 */
	public void setAccountNumber(String strAccountNumber) {
		this.strAccountNumber = strAccountNumber;
	}


	/**
	 * Only the two freight choices are checked. The account number may stay blank here because the
	 * dialog's validation enforces it.
	 */
	public boolean okToSend() {
		return (!NString.isBlank(strFreightTerms) && !NString.isBlank(strFreightAllowance));
	}
	
}

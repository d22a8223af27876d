/*
 * Holds four order identifiers (rep code, database ID, OASIS order number and SAP order number) as
 * a plain value holder, filled either directly or from a CHSC_PO and read or changed through
 * paired getters and setters.
 */
package ingen.oasis.specialization.leviton.orders;

import istad.chs.orders.CHSC_PO;

//--Sub T: Simple class: to be treated as a struct
//--Spec: Holds order information.
public class OrderStatus_Order_List
{
	public OrderStatus_Order_List(
			String strRepCode,
			String strDBID,
			String strOasisOrderNumber,
			String strSapOrderNumber)
	{
		this.strRepCode = strRepCode;
		this.strDBID = strDBID;
		this.strOasisOrderNumber = strOasisOrderNumber;
		this.strSapOrderNumber = strSapOrderNumber;
	}

	/**
	 * The rep code is not set here and stays null until setRepCode is called; the SAP order number
	 * is filled from the PO's end-customer PO number.
	 */
	public OrderStatus_Order_List(CHSC_PO po)
	{
		strDBID =  po.getDBID();
		strOasisOrderNumber = po.getPONumber();
		po.getSpecialization();
		strSapOrderNumber = po.getEndCustomerPONumber();
	}

	public String getRepCode() { return strRepCode; }
	public void setRepCode(String strRepCode) { this.strRepCode = strRepCode; }

	public String getDBID() { return strDBID; }
	public void setDBID(String strDBID) { this.strDBID = strDBID; }

	public String getOasisOrderNumber() { return strOasisOrderNumber; }
	public void setOasisOrderNumber(String strOasisOrderNumber) { this.strOasisOrderNumber = strOasisOrderNumber; }

	public String getSapOrderNumber() { return strSapOrderNumber; }
	public void setSapOrderNumber(String strSapOrderNumber) { this.strSapOrderNumber = strSapOrderNumber; }

	/**
	 * Package-private, so code in this package can also read and write the fields directly,
	 * bypassing the accessors.
	 */
	String strRepCode;
	String strDBID;
	String strOasisOrderNumber;
	String strSapOrderNumber;
}

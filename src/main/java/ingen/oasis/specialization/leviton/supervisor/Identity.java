/*
 * Plain holder for the three credential values: setters fill all three, but only the ID and
 * password have getters, so strDBID can only be read from within this package.
 */
package ingen.oasis.specialization.leviton.supervisor;

/**
 * The credentials used to call the Leviton web service: the database ID, and the ID and password
 * that Security reads from the manufacturer's preferences.
 */
public class Identity
{
	String strDBID;
	String strID;
	String strPassword;


	public void setDBID(String strDBID)
	{
		this.strDBID = strDBID;
	}  // setDBID


	public String getID()
	{
		return strID;
	}  // getID


	public void setID(String strID)
	{
		this.strID = strID;
	}  // setID


	public String getPassword()
	{
		return strPassword;
	}  // getPassword


	public void setPassword(String strPassword)
	{
		this.strPassword = strPassword;
	}  // setPassword

}  // Identity

/*
 * Builds the credential holder for one manufacturer: an Identity carrying the database ID, a user
 * ID and a password, plus a brand string. The static factories pull a user context and a
 * manufacturer out of several context objects and pass them to the two-argument constructor, which
 * reads the ID and password from that manufacturer's global preferences. The brand checks compare
 * a manufacturer ID with the manufacturers registered for the specialization, and the
 * purchase-order factory uses that check to decide which manufacturer to build from.
 */
package ingen.oasis.specialization.leviton.supervisor;

import ingen.oasis.interapp.inventory.MFGStockStatusContext;
import ingen.oasis.interapp.plu.PriceListContext;
import ingen.oasis.orders.printrenderer.Data;

import istad.chs.Frame;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;

import java.sql.SQLException;

import norian.pref.IArea;
import norian.util.Debug;
import norian.util.NString;

public class Security
{
	UserContext context;
	/**
	 * Filled once by the constructor and handed out unchanged through getIdentity.
	 */
	Identity identity;
	String strBrand;

	
	
	
	
	
	
	public static Security getSecurity(PriceListContext plc) throws Exception {
		return new Security(plc.getContext(), plc.getManufacturer());
	}
	
	
	public static Security getSecurity(Data data) throws Exception {
		return new Security(data.getContext(), data.getManufacturer());
	}
	
	
	public static Security getSecurity(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
		return new Security(context, mfg);
	}
	
	
	/**
	 * Returns null when the order has no rows or no line belongs to a registered manufacturer, so
	 * callers must handle a null result.
	 */
	public static Security getSecurity(UserContext context, CHSC_PO po) throws Exception {
		
		Security sec = null;
		CHSC_MANUFACTURERS mfg = null;
		// The mfg == null test ends the scan at the first matching line, so later lines are never
		// checked, even if they belong to other registered manufacturers.
		for(int nIndex=0; nIndex<po.getRowCount() && mfg == null; nIndex++) {
			// Each line triggers a fresh lookup of the registered manufacturer list inside
			// isLevitonBrand.
			if(isLevitonBrand(context, po.getLine(nIndex).getManufacturerID())) {
				mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, po.getLine(nIndex).getManufacturerID()); 
			}
		}
		if(mfg != null) {
			sec = new Security(context, mfg);
		}
		return sec;
	}
	
	
	public static Security getSecurity(MFGStockStatusContext sc) throws Exception {
		return new Security(sc.getContext(), sc.getManufacturer());
	}


	public Security(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception
	{
		// Constructor
		this.context = context;
		this.identity = new Identity();
		
		// Preferences are scoped by manufacturer ID, and a missing key reads as an empty string
		// rather than null.
		IArea area = context.getGlobalPreferences(mfg.getManufacturerID());
		
		identity.setDBID(context.getDBID());
		identity.setID(area.get("LEVITON_ID", ""));
		identity.setPassword(area.get("LEVITON_PASSWORD", ""));
		
		// The brand is fixed here whatever manufacturer was passed in.
		this.strBrand = "LEVITON";

	}  // Constructor


	public Security(UserContext context, String strTerritoryID, CHSC_MANUFACTURERS mfg) throws Exception
	{
		// Constructor
		this.context = context;
		this.identity = new Identity();
		
		identity.setDBID(context.getDBID());
		// Gives the same credentials as the two-argument constructor, reading the preferences once
		// per value.
		identity.setID(context.getGlobalPreferences(mfg.getManufacturerID()).get("LEVITON_ID", ""));
		identity.setPassword(context.getGlobalPreferences(mfg.getManufacturerID()).get("LEVITON_PASSWORD", ""));
		this.strBrand = "LEVITON";

	}  // Constructor


	/**
	 * Takes every value as given, with no preference lookup, so the brand and database ID may
	 * differ from the context's.
	 */
	public Security(UserContext context, String strID, String strDBID, String strPassword, String strBrand)
	{
		// Constructor
		this.context = context;
		this.identity = new Identity();
		
		identity.setDBID(strDBID);
		identity.setID(strID);
		identity.setPassword(strPassword);
		
		this.strBrand = strBrand;

	}  // Constructor


	public String getBrand()
	{
		return strBrand;
	}  // getBrand


	public Identity getIdentity()
	{
		return identity;
	}  // getIdentity


	public static boolean isLevitonBrand(UserContext context, CHSC_MANUFACTURERS mfg) throws SQLException {
		return isLevitonBrand(context, mfg.getManufacturerID());
				
	}
	
	/**
	 * True only when strMfgID matches the ID of a registered manufacturer; a null or empty
	 * registered list gives false.
	 */
	public static boolean isLevitonBrand(UserContext context, String strMfgID) throws SQLException {
		boolean bLevTag = false;
		
		CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturersForSpecialization(context, "Leviton");
		if (mfgs != null && mfgs.length > 0) {
			for(CHSC_MANUFACTURERS brand: mfgs) {
				if(NString.equals(brand.getManufacturerID(), strMfgID)) {
					bLevTag = true;
					break;
				}
			}
		}		
		
		return bLevTag;
	}
	
	public static boolean hasLevitonMfgSpecialization() {
		try
		{
			// Reads a login context from a frame instead of taking one as a parameter.
			UserContext context = UserLogin.getContext(Frame.getAFrame(), -1, -1);
						
			CHSC_MANUFACTURERS[] mfgs = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturersForSpecialization(context, "Leviton");
			if (mfgs != null && mfgs.length>0)
				return true;
			
			return false;
		}
		catch(Exception ex) {
			// Any failure is logged and falls through to false, so false means either no
			// registered manufacturer or a failed lookup.
			Debug.getInstance().log("Leviton - Encountered error attempting to determine if any OASIS "
					+ "mfg contained a Leviton specialization.");
			Debug.getInstance().log(ex);
		}
		
		return false;
	}
	
}

/*
 * Checks how Security finds a manufacturer's ID, password and brand. It covers each host context
 * that carries a manufacturer, the direct constructors, a PO through its lines, and whether the
 * brand test follows the manufacturer rows that are loaded.
 */
package ingen.oasis.specialization.leviton.supervisor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.interapp.inventory.MFGStockStatusContext;
import ingen.oasis.interapp.plu.PriceListContext;
import ingen.oasis.orders.printrenderer.Data;
import ingen.oasis.specialization.leviton.HostFixture;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.sql.DBObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SecurityTest
{
	/**
	 * Folds ID, password and brand into one "id:password brand" string so each case is a single
	 * comparison. When nothing is stored, only the colon and the space remain before the brand.
	 */
	static String credentials(Security security)
	{
		return security.getIdentity().getID() + ":" + security.getIdentity().getPassword() + " " + security.getBrand();
	}

	@Test
	void everyFormTakesTheManufacturersCredentials() throws Exception
	{
		HostFixture.start(null);
		UserContext context = UserLogin.getContext();
		CHSC_MANUFACTURERS mfg = DBObject.find(CHSC_MANUFACTURERS.class, "ManufacturerID", "LEV");

		// Price-list, print-data, stock-status and plain contexts that carry manufacturer LEV all
		// resolve to the same stored values.
		assertEquals("agent417:s3cret LEVITON", credentials(Security.getSecurity(new PriceListContext(context, mfg))));
		assertEquals("agent417:s3cret LEVITON", credentials(Security.getSecurity(new Data(context, null, mfg))));
		assertEquals("agent417:s3cret LEVITON", credentials(Security.getSecurity(context, mfg)));
		assertEquals("agent417:s3cret LEVITON", credentials(Security.getSecurity(new MFGStockStatusContext(context, mfg))));
		// The constructor taking a string and a manufacturer still loads from the manufacturer.
		// The five-string constructor uses its arguments as given, and its fourth string, "DB",
		// shows up nowhere in the result.
		assertEquals("agent417:s3cret LEVITON", credentials(new Security(context, "T1", mfg)));
		assertEquals("id:pw BRAND", credentials(new Security(context, "id", "DB", "pw", "BRAND")));
		// A manufacturer with nothing stored gets empty credentials.
		assertEquals(": LEVITON", credentials(Security.getSecurity(context, DBObject.find(CHSC_MANUFACTURERS.class, "ManufacturerID", "SLX"))));
	}

	@Test
	void aPOTakesItsFirstLevitonLineAndWithoutOneHasNone() throws Exception
	{
		HostFixture.start(null);
		UserContext context = UserLogin.getContext();
		// PO1003's first line is ACME's, its second Leviton's.
		assertEquals("agent417:s3cret LEVITON", credentials(Security.getSecurity(context, DBObject.find(CHSC_PO.class, "PONumber", "PO1003"))));
		// A PO with no lines yields null, not empty credentials, so callers must check for null.
		assertNull(Security.getSecurity(context, DBObject.add(new CHSC_PO(Map.of("PONumber", "PO9")))));
	}

	@Test
	void theLevitonBrandIsAManufacturerSetUpForTheSpecialization() throws Exception
	{
		HostFixture.start(null);
		UserContext context = UserLogin.getContext();
		// SLX is a manufacturer in the data but is not set up for this specialization, so only LEV
		// counts.
		assertTrue(Security.isLevitonBrand(context, DBObject.find(CHSC_MANUFACTURERS.class, "ManufacturerID", "LEV")));
		assertFalse(Security.isLevitonBrand(context, "SLX"));
		assertTrue(Security.hasLevitonMfgSpecialization());

		// Once every loaded row is cleared, neither check finds anything.
		// hasLevitonMfgSpecialization takes no context, yet it still follows the loaded data.
		DBObject.clear();
		assertFalse(Security.isLevitonBrand(context, "LEV"));
		assertFalse(Security.hasLevitonMfgSpecialization());
	}
}

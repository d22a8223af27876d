/*
 * Util.getSeluxEntry returns the single manufacturer row set up for the specialization, and
 * isConfigured follows that lookup. Adding a second row with the same SpecializationName makes the
 * lookup return null and the check false, so exactly one such row is required.
 */
package ingen.oasis.specialization.leviton.supervisor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.specialization.leviton.HostFixture;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.sql.DBObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class UtilTest
{
	@Test
	void seluxIsConfiguredOnlyWithExactlyOneManufacturer() throws Exception
	{
		HostFixture.start(null);
		UserContext context = UserLogin.getContext();
		assertEquals("SLX", Util.getSeluxEntry(context).getManufacturerID());
		assertTrue(Util.isConfigured(context));

		// SLX2 gets the same SpecializationName as SLX, which makes the row ambiguous.
		DBObject.add(new CHSC_MANUFACTURERS(Map.of("ManufacturerID", "SLX2", "SpecializationName", "Selux")));
		assertNull(Util.getSeluxEntry(context));
		assertFalse(Util.isConfigured(context));
	}
}

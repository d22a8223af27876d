/*
 * Opens the supervisor configuration through HostExample.configure. The callback given to
 * HostFixture.start drives the dialog that opens. Saving writes the debug flag to the global
 * preferences and the ID and password to the area of manufacturer LEV. The P2P button reports a
 * setup message for that manufacturer. Cancelling leaves the stored values as they were.
 */
package ingen.oasis.specialization.leviton.supervisor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HostExample;

import ingen.oasis.specialization.leviton.HostFixture;

import istad.chs.UserLogin;

import javax.swing.JCheckBox;

import norian.pref.IArea;

import org.junit.jupiter.api.Test;

class ConfigurationTest
{
	/**
	 * Set inside the dialog callback, because a lambda cannot assign a local variable. It records
	 * whether the first check box came up selected, which shows what the dialog loaded.
	 */
	boolean bLoaded;

	@Test
	void saveWritesTheLoadedSettingsBackAndP2POpensForTheManufacturer() throws Exception
	{
		istad.chs.supervisor.Specialization spec = HostFixture.start(dlg -> {
			JCheckBox cb = HostFixture.find(dlg, JCheckBox.class).get(0);
			bLoaded = cb.isSelected();
			cb.setSelected(true);
			HostFixture.click(dlg, "Configure P2P Setup");
			HostFixture.click(dlg, "Save");
		});
		// The callback that sets bLoaded runs while configure has the dialog open, so every
		// assertion comes after this call.
		HostExample.configure(spec, "LEV");

		IArea areaGlobal = UserLogin.getContext().getGlobalPreferences(null);
		// No debug flag was stored before the dialog opened, so the box loaded unchecked. Checking
		// it and saving stores "Y".
		assertFalse(bLoaded);
		assertEquals("Y", areaGlobal.get("LEVITON_DEBUG_FLAG", null));
		assertEquals("agent417", UserLogin.getContext().getGlobalPreferences("LEV").get("LEVITON_ID", null));
		assertEquals("s3cret", UserLogin.getContext().getGlobalPreferences("LEV").get("LEVITON_PASSWORD", null));
		// The manufacturer's ID is kept only in its own area, never in the global one.
		assertNull(areaGlobal.get("LEVITON_ID", null));
		assertEquals("[P2P Configuration: P2P setup for manufacturer LEV]", HostFixture.alMessages.toString());
	}

	@Test
	void cancelDiscardsTheChanges() throws Exception
	{
		istad.chs.supervisor.Specialization spec = HostFixture.start(dlg -> {
			JCheckBox cb = HostFixture.find(dlg, JCheckBox.class).get(0);
			bLoaded = cb.isSelected();
			cb.setSelected(false);
			HostFixture.click(dlg, "Cancel");
		});
		// The flag is stored before configure runs, so the box loads checked. Unchecking it and
		// pressing Cancel must leave the stored "Y" in place.
		UserLogin.getContext().getGlobalPreferences(null).set("LEVITON_DEBUG_FLAG", "Y");
		HostExample.configure(spec, "LEV");

		assertTrue(bLoaded);
		assertEquals("Y", UserLogin.getContext().getGlobalPreferences(null).get("LEVITON_DEBUG_FLAG", null));
	}
}

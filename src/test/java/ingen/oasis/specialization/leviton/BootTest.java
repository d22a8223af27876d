/*
 * Checks that Boot's registerFeatures adds a supervisor specialization named Leviton with its
 * release tag, and that the pricing, configurator and orders lookups on it return the Leviton
 * implementations. The newest registration is read, because other tests in the same JVM may have
 * registered earlier ones.
 */
package ingen.oasis.specialization.leviton;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.core.BootSequence;
import ingen.oasis.p2p.feature.pricing.Specialization_PLU;

import java.util.List;

import org.junit.jupiter.api.Test;

class BootTest
{
	@Test
	void registersTheSupervisorWhichAddsItsHooks()
	{
		new Boot().registerFeatures(new BootSequence());

		List<istad.chs.supervisor.Specialization> al = istad.chs.supervisor.Specialization.getRegistered();
		istad.chs.supervisor.Specialization sup = al.get(al.size() - 1);
		assertEquals("Leviton", sup.getName());
		assertEquals("Leviton 2.0", sup.getReleaseTag());
		assertTrue(ingen.oasis.interapp.plu.Specialization.get(sup) instanceof Specialization_PLU);
		assertTrue(ingen.oasis.configurator.interapp.Specialization.get(sup) instanceof ingen.oasis.specialization.leviton.configurator.Specialization);
		assertTrue(istad.chs.orders.Specialization.get(sup) instanceof ingen.oasis.specialization.leviton.orders.Specialization);
	}
}

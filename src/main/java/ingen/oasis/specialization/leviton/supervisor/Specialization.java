package ingen.oasis.specialization.leviton.supervisor;

import ingen.oasis.p2p.feature.pricing.Specialization_PLU;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

public class Specialization extends istad.chs.supervisor.Specialization
{
	/**
	 * Adds this plugin to the PLU, configurator and orders specialization lists, so each of those
	 * areas can find it.
	 */
	public void register()
	{
			// Register myself
		System.out.println("Registering " + getName() + " plugin version " + getReleaseTag());
		
			// Register specializations to the appropriate global lists
		ingen.oasis.interapp.plu.Specialization.add(this, new Specialization_PLU());		
		ingen.oasis.configurator.interapp.Specialization.add(this, new ingen.oasis.specialization.leviton.configurator.Specialization());
		istad.chs.orders.Specialization.add(this, new ingen.oasis.specialization.leviton.orders.Specialization());
		
	}  // register	

	
	public String getName()
	{
		return "Leviton";
		
	}  // getName
	
	
	/**
	 * This tag shows up in the registration message.
	 */
	public String getReleaseTag() {
		return "Leviton 2.0";
	}
	
	
	public void configure(Component cmp, CHSC_MANUFACTURERS mfg)
	{
			// Allow user to update any information that I maintain
			
		Configuration.activate(cmp, mfg);

	}  // configure
	
}  // Specialization

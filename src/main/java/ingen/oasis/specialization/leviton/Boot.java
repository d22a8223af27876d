/*
 * Registers a new instance of this package's supervisor Specialization with the shared supervisor
 * registry whenever boot features are registered.
 */
package ingen.oasis.specialization.leviton;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.IBoot;
import ingen.oasis.specialization.leviton.supervisor.Specialization;

public class Boot implements IBoot
{
    public void registerFeatures(BootSequence bs)
    {
        istad.chs.supervisor.Specialization.register(new Specialization());
    }
}

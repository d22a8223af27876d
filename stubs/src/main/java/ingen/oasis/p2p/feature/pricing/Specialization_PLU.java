// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.p2p.feature.pricing;

/** The host's own price-list hook that plug-ins register. */
public class Specialization_PLU extends ingen.oasis.interapp.plu.Specialization {
}

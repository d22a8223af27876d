// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.core;

/** The class through which the host starts a plug-in. */
public interface IBoot {
	void registerFeatures(BootSequence bs);
}

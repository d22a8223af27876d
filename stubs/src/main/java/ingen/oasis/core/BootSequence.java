// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.core;

/** The host's start-up, handed to each plug-in's boot class. */
public class BootSequence {
}

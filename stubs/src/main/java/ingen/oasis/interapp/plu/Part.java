// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.interapp.plu;

/** A price-list part. The host's members of it are not called by this plug-in. */
public interface Part {
}

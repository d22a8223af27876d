// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.quotes2.editor;

/** An editor of the host, saved on request. */
public interface IAnyEditor {
	void save();
}

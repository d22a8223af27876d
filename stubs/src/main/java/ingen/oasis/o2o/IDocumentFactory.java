// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.o2o;

public interface IDocumentFactory {
	Object newDocument(int nType);
}

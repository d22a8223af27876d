// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.o2o;

/** Notes gathered while a quote is attached. */
public class Messages {
}

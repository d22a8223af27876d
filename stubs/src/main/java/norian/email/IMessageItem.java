// Stand-in for a class of the host application, written for this project; it is not the real one.
package norian.email;

/** One item (a body or an attached file) of an e-mail message. */
public interface IMessageItem {
	void setContent(String strType, Object content);

	Object getContent(boolean b) throws Exception;
}

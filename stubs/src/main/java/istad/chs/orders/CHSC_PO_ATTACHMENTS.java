// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.orders;

import istad.sql.DBObject;

import java.sql.Connection;
import java.util.Map;

/** An attachment of a PO; it belongs to the PO once saved. */
public class CHSC_PO_ATTACHMENTS extends DBObject {
	byte[] bytes;

	public CHSC_PO_ATTACHMENTS(Map<String, String> values) {
		super(values);
	}

	public void setFileName(String strFileName) {
		set("FileName", strFileName);
	}

	public String getFileName() {
		return str("FileName");
	}

	public void setDescription(String strDescription) {
		set("Description", strDescription);
	}

	public String getDescription() {
		return str("Description");
	}

	public void setAttachment(byte[] bytes) {
		this.bytes = bytes;
	}

	public byte[] getAttachment() {
		return bytes;
	}

	public void save(Connection conn) {
		if (!select(CHSC_PO_ATTACHMENTS.class, "PONumber", str("PONumber")).contains(this)) add(this);
	}
}

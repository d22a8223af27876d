// Stand-in for a class of the host application, written for this project; it is not the real one.
package istad.chs.specialization;

import istad.sql.DBObject;

/** A host component that has a selection. */
public interface WasSelected {
	DBObject[] getSelected();
}

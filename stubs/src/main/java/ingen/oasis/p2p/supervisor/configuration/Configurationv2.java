// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.p2p.supervisor.configuration;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

import javax.swing.JOptionPane;

/** The host's P2P configuration is not rebuilt: a plain dialog names the manufacturer it is for. */
public class Configurationv2 {
	public static void activate(Component cmp, CHSC_MANUFACTURERS mfg) {
		JOptionPane.showMessageDialog(cmp, "P2P setup for manufacturer " + mfg.getManufacturerID(), "P2P Configuration", JOptionPane.PLAIN_MESSAGE);
	}
}

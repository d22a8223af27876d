// Stand-in for a class of the host application, written for this project; it is not the real one.
package ingen.oasis.sd3.configuration;

public class ConfigurationWorkgroup_model {
}

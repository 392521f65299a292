package gui.ibs;

import java.util.ResourceBundle;

/**
 * Reads the settings in a class-path properties bundle such as gui/ibs/config.properties.
 */
public class ResourceBundleUtil {

    private ResourceBundle bundle;

    /**
     * Private, so instances come only from getBundle.
     */
    private ResourceBundleUtil(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public static ResourceBundleUtil getBundle(String base) {
        // Throws MissingResourceException when no bundle has that base name.
        return new ResourceBundleUtil(ResourceBundle.getBundle(base));
    }

    public String getString(String key) {
        // Throws MissingResourceException for an absent key.
        return bundle.getString(key);
    }
}

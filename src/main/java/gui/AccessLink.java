/*
 * Opens an address through the desktop's browse action when it is supported, else by starting
 * xdg-open, and shows any thrown exception in an error dialog.
 */
package gui;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * Opens a web address in the system browser.
 */
public class AccessLink {

    public static void runBrowser(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                // Here a malformed address is passed on unparsed.
                new ProcessBuilder("xdg-open", url).inheritIO().start();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Cannot open " + url + " : " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}

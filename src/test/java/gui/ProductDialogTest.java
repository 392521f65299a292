/*
 * Opens the product dialog with 2, checks that it has 15 tabs each holding a LogoPanel and that
 * the tab titled IBS is selected, then clicks that tab's button and waits until the browser log
 * records the address.
 */
package gui;

import static gui.TestSupport.find;
import static gui.TestSupport.onEdt;
import static gui.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class ProductDialogTest {

    @Test
    void ibsTabOpensItsAddressInTheBrowser() throws Exception {
        // The build puts stubs/ first on the PATH and names the log of the stand-in browser.
        Path log = Path.of(System.getenv("IBS_BROWSER_LOG"));
        // Removing an old log stops an earlier run from satisfying the wait below.
        Files.deleteIfExists(log);
        ProductDialog dialog = onEdt(() -> new ProductDialog(null, false, 2));
        JTabbedPane tabs = find(dialog, JTabbedPane.class, null);
        assertEquals(15, tabs.getTabCount());
        assertEquals("IBS", tabs.getTitleAt(tabs.getSelectedIndex()));
        for (int i = 0; i < 15; i++) {
            assertEquals(LogoPanel.class, find((JPanel) tabs.getComponentAt(i), LogoPanel.class, null).getClass());
        }

        JButton link = find((JPanel) tabs.getSelectedComponent(), JButton.class, null);
        onEdt(() -> {
            link.doClick();
            return null;
        });
        // The browser runs in its own process, so the log is polled every 50 ms for up to ten
        // seconds rather than read once.
        waitFor("the browser log", () -> Files.exists(log) && Files.readString(log).contains("http://ibs.lark-lab.example"));
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }
}

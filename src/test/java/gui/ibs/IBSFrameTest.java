/*
 * Exercises the start dialog and the main frame end to end. WorkingModeDialog is tested for
 * opening the demo and main windows and for loading its textures. IBSFrame's menu items are tested
 * for adding a protein, a domain and a site, then editing and deleting. Windows are located by
 * type with TestSupport.window and buttons by label with find. Every window is disposed after each
 * test, so later lookups cannot pick up a leftover.
 */
package gui.ibs;

import static gui.TestSupport.closeMessage;
import static gui.TestSupport.field;
import static gui.TestSupport.find;
import static gui.TestSupport.later;
import static gui.TestSupport.onEdt;
import static gui.TestSupport.waitFor;
import static gui.TestSupport.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class IBSFrameTest {

    /**
     * Window.getWindows also returns hidden and owner frames, including the bare JFrames passed in
     * as dialog owners.
     */
    @AfterEach
    void closeWindows() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    private static void press(Window w, String button) {
        later(find(w, JButton.class, button)::doClick);
    }

    @Test
    void modeDialogOpensTheDemoAndTheMainWindow() throws Exception {
        WorkingModeDialog mode = new WorkingModeDialog(new JFrame(), true);
        window(WorkingModeDialog.class, w -> w == mode);
        // A press on the mode dialog's canvas is queued before any button is used. Nothing about
        // its effect is asserted.
        later(() -> mode.ncanvasPanel.dispatchEvent(new MouseEvent(mode.ncanvasPanel, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));

        press(mode, "Demo");
        // Demo opens a frame in mode "N" holding one 1000-long protein with four components, while
        // the mode dialog stays open.
        DemoFrame demo = window(DemoFrame.class, w -> true);
        assertEquals("N", demo.canvasPanel.Mode);
        assertEquals(1000, demo.canvasPanel.getProteinList().getFirst().getLength());
        assertEquals(4, demo.canvasPanel.getProteinList().getFirst().getComponentList().size());
        assertTrue(mode.isShowing());

        press(mode, "Enter");
        // The predicate skips the demo window, because it is also found when searching by
        // IBSFrame.
        IBSFrame frame = window(IBSFrame.class, w -> !(w instanceof DemoFrame));
        assertEquals("N", frame.canvasPanel.Mode);
        // The frame is given the very same static array object, not a copy of its contents.
        assertSame(WorkingModeDialog.imagesShapeSite, frame.imagesShapeSite);
        waitFor("the mode dialog to close", () -> !mode.isShowing());
    }

    @Test
    void modeDialogLoadsTheTexturesBesideTheProgram() throws Exception {
        // A subclass is found in the test classes, whose texture folder holds one picture that the
        // working folder's texture folder lacks.
        new WorkingModeDialog(new JFrame(), true) {
        };
        try {
            // The only picture in the subclass's texture folder becomes the first entry, and it is
            // 3 px wide.
            assertEquals("09999.png", WorkingModeDialog.images[0].getDescription());
            assertEquals(3, WorkingModeDialog.images[0].getIconWidth());
        } finally {
            // A plain dialog is built again whatever the outcome, so the static arrays are
            // reloaded from the working folder before other tests use them.
            new WorkingModeDialog(new JFrame(), true);
        }
    }

    /** Answers the length question of Add protein. */
    private static void answerLength(String length) throws Exception {
        // Finds the input window by the JOptionPane it holds, types the answer, and closes it as
        // if OK were pressed by setting the pane's value.
        Window w = window(Window.class, x -> find(x, JOptionPane.class, null) != null);
        onEdt(() -> {
            find(w, JTextField.class, null).setText(length);
            find(w, JOptionPane.class, null).setValue(JOptionPane.OK_OPTION);
            return null;
        });
    }

    @Test
    void menusAddEditAndDeleteThroughTheDialogs() throws Exception {
        // Building the mode dialog fills the static image arrays that the frame then copies. The
        // dialog itself is disposed straight away.
        WorkingModeDialog mode = new WorkingModeDialog(new JFrame(), true);
        later(mode::dispose);
        IBSFrame frame = onEdt(() -> {
            IBSFrame f = new IBSFrame("P");
            f.images = WorkingModeDialog.images;
            f.imagesShape = WorkingModeDialog.imagesShape;
            f.imagesShapeSite = WorkingModeDialog.imagesShapeSite;
            f.imagesGradient = WorkingModeDialog.imagesGradient;
            f.setVisible(true);
            return f;
        });
        LinkedList<Protein> proteins = frame.canvasPanel.getProteinList();

        // Add domain with no protein only shows a message. A non-numeric length is refused and no
        // protein is added.
        later(frame.addDomainItem::doClick);
        assertEquals("Please add a protein first.", closeMessage());
        later(frame.addProteinItem::doClick);
        answerLength("abc");
        assertEquals("Length : should be a positive integer", closeMessage());
        assertTrue(proteins.isEmpty());

        later(frame.addProteinItem::doClick);
        answerLength("500");
        waitFor("the protein", () -> proteins.size() == 1);
        Protein protein = proteins.getFirst();
        assertEquals(500, protein.getLength());

        later(frame.addDomainItem::doClick);
        NucleotideDomainDialog domainDialog = window(NucleotideDomainDialog.class, w -> true);
        // On a new 500-long protein, the domain dialog opens with "60" in its end field.
        assertEquals("60", ((JTextField) field(domainDialog, "endTextField")).getText());
        press(domainDialog, "OK");
        waitFor("the domain", () -> protein.getComponentList().size() == 1);
        Component domain = protein.getComponentList().getFirst();
        assertEquals("Domain1", domain.fid);

        later(frame.addSiteItem::doClick);
        SiteDialog siteDialog = window(SiteDialog.class, w -> true);
        onEdt(() -> {
            ((JTextField) field(siteDialog, "positionTextField")).setText("100;140");
            return null;
        });
        press(siteDialog, "OK");
        waitFor("the site", () -> protein.getComponentList().size() == 2);
        // Positions 100 and 140 give a site centred at 120.
        assertEquals(120, protein.getComponentList().getLast().getCenterx());

        onEdt(() -> {
            // Selecting in code before Edit makes the frame open a second domain dialog, filled
            // with the selected domain's id.
            frame.canvasPanel.select(domain);
            return null;
        });
        later(frame.editItem::doClick);
        NucleotideDomainDialog editDialog = window(NucleotideDomainDialog.class, w -> w != domainDialog);
        assertEquals("Domain1", ((JTextField) field(editDialog, "jTextFieldID")).getText());
        onEdt(() -> {
            ((JTextField) field(editDialog, "endTextField")).setText("90");
            return null;
        });
        press(editDialog, "OK");
        // Editing puts a new Component in the domain's place rather than changing the old object,
        // and keeps the start at 10.
        waitFor("the edited domain", () -> protein.getComponentList().getFirst().getX2() == 90);
        Component edited = protein.getComponentList().getFirst();
        assertNotSame(domain, edited);
        assertEquals(10, edited.getX());

        // Delete runs synchronously on the event thread and removes the edited domain, leaving
        // only the site.
        onEdt(() -> {
            frame.deleteItem.doClick();
            return null;
        });
        assertEquals(1, protein.getComponentList().size());
        assertFalse(protein.getComponentList().contains(edited));
    }
}

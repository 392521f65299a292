/*
 * Drives the domain and site dialogs through their named Swing fields, looked up with
 * TestSupport.field. Edits run on the event thread through onEdt. OK clicks are queued with later,
 * and closeMessage reads and dismisses the message box a click may raise. The tests check three
 * things: a dialog builds a Component from its field text; bad input gives a message, keeps the
 * dialog open and yields no component; and the id passed at construction ends up in the built
 * component's fid. The icons are loaded once, before any test, because each dialog constructor
 * takes WorkingModeDialog's static image arrays.
 */
package gui.ibs;

import static gui.TestSupport.closeMessage;
import static gui.TestSupport.field;
import static gui.TestSupport.later;
import static gui.TestSupport.loadIcons;
import static gui.TestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EditDialogsTest {

    @BeforeAll
    static void icons() throws Exception {
        loadIcons();
    }

    /**
     * The lambda returns null because onEdt takes value-returning lambdas; elsewhere the same
     * helper hands back the dialog it built.
     */
    private static void setText(EditDialog dialog, String name, String text) throws Exception {
        JTextField f = field(dialog, name);
        onEdt(() -> {
            f.setText(text);
            return null;
        });
    }

    /**
     * The click is queued rather than awaited, so the calling thread can go on to read and close
     * any message box the click opens.
     */
    private static void pressOk(EditDialog dialog) throws Exception {
        JButton ok = field(dialog, "okButton");
        later(ok::doClick);
    }

    /**
     * "Domain1" is the id the built component must carry in fid.
     */
    private static NucleotideDomainDialog domainDialog() throws Exception {
        return onEdt(() -> new NucleotideDomainDialog(null, "Add Domain", false, WorkingModeDialog.images, WorkingModeDialog.imagesShape,
                WorkingModeDialog.imagesGradient, 500, new DomainDialogConfig(), "Domain1"));
    }

    @Test
    void domainDialogBuildsTheDomainItsFieldsSay() throws Exception {
        NucleotideDomainDialog dialog = domainDialog();
        setText(dialog, "startTextField", "20");
        setText(dialog, "endTextField", "80");
        setText(dialog, "nameTextField", "Kinase");
        CustomComboBoxDemo shapes = field(dialog, "comboBoxShape");
        onEdt(() -> {
            // Every item is compared by icon description. If several matched, the last one would
            // stay selected.
            for (int i = 0; i < shapes.petList.getItemCount(); i++) {
                if (((ImageIcon) shapes.petList.getItemAt(i)).getDescription().equals("Cylinder")) {
                    shapes.petList.setSelectedIndex(i);
                }
            }
            return null;
        });
        // A user's choice redraws through the dialog: Default colours the shape, Cylinder locks
        // the rotation at 0.
        assertEquals(new Color(255, 51, 255), ((JPanel) field(dialog, "colorPanel")).getBackground());
        assertFalse(((JSpinner) field(dialog, "jSpinnerRotationAngle")).isEnabled());

        pressOk(dialog);
        // The component exists only after the queued OK has run, so the check polls instead of
        // reading it at once.
        gui.TestSupport.waitFor("the domain", () -> dialog.getComponent() != null);
        Component domain = dialog.getComponent();
        assertEquals(20, domain.getX());
        assertEquals(80, domain.getX2());
        // The height was never typed, so 50 comes from the dialog itself.
        assertEquals(50, domain.getHigh());
        assertEquals(ShapeEnum.Cylinder, domain.getShapeType());
        assertEquals("Domain1", domain.fid);
        // The parameter keeps eight "#&%"-separated fields. The typed name lands in the third
        // field, and the default texture file in the last.
        String[] fields = domain.getParameter().split("#&%");
        assertEquals(8, fields.length);
        assertEquals("Kinase", fields[2]);
        assertEquals("00000_0.jpg", fields[7]);
    }

    @Test
    void domainDialogRefusesAnEndBeforeTheStart() throws Exception {
        NucleotideDomainDialog dialog = domainDialog();
        setText(dialog, "startTextField", "50");
        setText(dialog, "endTextField", "20");
        // The dialog is shown first, so isShowing afterwards proves that the refusal left it open.
        onEdt(() -> {
            dialog.setVisible(true);
            return null;
        });
        pressOk(dialog);
        assertTrue(closeMessage().contains("End Position should be greater than Start Position"));
        assertTrue(dialog.isShowing());
        assertNull(dialog.getComponent());
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }

    @Test
    void siteDialogCentresOnItsPositionsAndRefusesText() throws Exception {
        SiteDialog dialog = onEdt(() -> new SiteDialog(null, "Add Site", false, WorkingModeDialog.images, WorkingModeDialog.imagesShapeSite,
                WorkingModeDialog.imagesGradient, 500, "Site1"));
        // One non-numeric item in the list rejects the whole input, and no component is produced.
        setText(dialog, "positionTextField", "10;x");
        pressOk(dialog);
        assertTrue(closeMessage().startsWith("Position : should be one or more positive integers"));
        assertNull(dialog.getComponent());

        setText(dialog, "positionTextField", "10;20;31");
        setText(dialog, "deltaXTextField", "0");
        pressOk(dialog);
        gui.TestSupport.waitFor("the site", () -> dialog.getComponent() != null);
        // For positions 10, 20 and 31 the site's centre x is 20. With a horizontal offset of 0,
        // the centre y is 50 and the default shape is Circle.
        assertEquals(20, dialog.getComponent().getCenterx());
        assertEquals(50, dialog.getComponent().getCentery());
        assertEquals(ShapeEnum.Circle, dialog.getComponent().getShapeType());
    }

    @Test
    void editDialogsShowTheIdTheyAreGiven() throws Exception {
        // This constructor has no numeric argument and is the one used for editing an existing
        // component.
        NucleotideDomainDialog domain = onEdt(() -> new NucleotideDomainDialog(null, "Edit Domain", false, WorkingModeDialog.images,
                WorkingModeDialog.imagesShape, WorkingModeDialog.imagesGradient, "Domain4"));
        onEdt(() -> {
            // The component handed in has an empty fid. After OK, the result must still carry
            // "Domain4" from the constructor.
            domain.setComponent(new Component(ComponentEnum.Domain, 20, 80, "Hide#&%Hide#&%K#&%Center#&%12#&%1#&%Center#&%00000_0.jpg",
                    Color.BLUE, Color.BLACK, Color.BLACK, ShapeEnum.Rectangle, 30, 0, true, false, false, ""));
            return null;
        });
        // The id field must not be drawn in white, so that the id stays readable.
        assertNotEquals(Color.WHITE, ((JTextField) field(domain, "jTextFieldID")).getForeground());
        pressOk(domain);
        gui.TestSupport.waitFor("the domain", () -> domain.getComponent() != null);
        assertEquals("Domain4", domain.getComponent().fid);

        // The check also holds when the given id is empty.
        SiteDialog site = onEdt(() -> new SiteDialog(null, "Edit Site", false, WorkingModeDialog.images, WorkingModeDialog.imagesShapeSite,
                WorkingModeDialog.imagesGradient, ""));
        assertNotEquals(Color.WHITE, ((JTextField) field(site, "jTextFieldID")).getForeground());
        onEdt(() -> {
            domain.dispose();
            site.dispose();
            return null;
        });
    }
}

/*
 * Saves a project with Project2XML, reopens it, and checks that every field of a domain and a site
 * comes back. It then runs ToolOutPut.batchoutput over the saved folder and checks the picture's
 * width. It also drives OutputJDialog in three ways: exporting a PNG at the canvas size, reporting
 * all bad inputs in one message, and converting width and height between pixels and inches.
 * @TempDir gives each test a fresh folder.
 */
package gui.ibs;

import static gui.TestSupport.closeMessage;
import static gui.TestSupport.field;
import static gui.TestSupport.find;
import static gui.TestSupport.later;
import static gui.TestSupport.onEdt;
import static gui.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProjectFilesTest {

    @TempDir
    Path dir;

    @Test
    void savedProjectOpensAsItWas() throws Exception {
        // Each colour and number is distinct, so two fields swapped during saving or loading would
        // show up. The name "A & B" carries a character that XML must escape.
        Protein protein = new Protein(640);
        protein.getComponentList().add(new Component(ComponentEnum.Domain, 12, 99, "Up#&%Down#&%A & B#&%Up#&%14#&%3#&%Bottom_left_to_top_right#&%00002.jpg",
                new Color(1, 2, 3), new Color(4, 5, 6), new Color(7, 8, 9), ShapeEnum.Trapezoid, 33, -45, true, false, true, "D7"));
        Component site = new Component(ComponentEnum.Site, 150, -20, "140;160#&%S#&%9#&%true#&%2#&%Center#&%00000_0.jpg", new Color(10, 11, 12),
                ShapeEnum.Null, "site", 17, 19, 30, new Color(13, 14, 15), new Color(16, 17, 18), false, "S3");
        // The site is saved selected and the domain not, and both flags must read back the same
        // way.
        site.setbSelected(true);
        protein.getComponentList().add(site);
        LinkedList<Protein> proteins = new LinkedList<Protein>();
        proteins.add(protein);
        String path = dir.resolve("p.xml").toString();
        new Project2XML().saveProject(new Project(900, 300, 1.25f, proteins, "N"), path);

        Project project = new Project2XML().openProject(path);
        assertEquals(900, project.getWidth());
        assertEquals(300, project.getHeight());
        assertEquals(1.25f, project.getRate());
        assertEquals("N", project.getMode());
        Protein read = project.getProteinList().getFirst();
        assertEquals(640, read.getLength());
        Component d = read.getComponentList().get(0);
        Component s = read.getComponentList().get(1);
        assertEquals(ComponentEnum.Domain, d.getComponentType());
        assertEquals(12, d.getX());
        assertEquals(99, d.getX2());
        assertEquals(33, d.getHigh());
        assertEquals(-45, d.getRotationAngle());
        assertEquals(ShapeEnum.Trapezoid, d.getShapeType());
        assertEquals("Up#&%Down#&%A & B#&%Up#&%14#&%3#&%Bottom_left_to_top_right#&%00002.jpg", d.getParameter());
        assertEquals(new Color(1, 2, 3), d.getColor());
        assertEquals(new Color(4, 5, 6), d.getColorText());
        assertEquals(new Color(7, 8, 9), d.getColorline());
        assertTrue(d.isActive() && d.bDash && !d.isbSelected());
        assertEquals("D7", d.fid);
        assertEquals(ComponentEnum.Site, s.getComponentType());
        assertEquals(150, s.getCenterx());
        assertEquals(-20, s.getCentery());
        assertEquals(17, s.getWide());
        assertEquals(19, s.getHigh());
        assertEquals(30, s.getRotationAngle());
        assertEquals(ShapeEnum.Null, s.getShapeType());
        assertEquals("site", s.getName());
        assertEquals(new Color(13, 14, 15), s.getColor());
        // For a site, the first colour given to the constructor comes back from getColorText. The
        // two later colours come back from getColor and getColorline.
        assertEquals(new Color(10, 11, 12), s.getColorText());
        assertEquals(new Color(16, 17, 18), s.getColorline());
        assertTrue(s.isbSelected() && !s.bDash);
        assertEquals("S3", s.fid);
        assertEquals("140;160#&%S#&%9#&%true#&%2#&%Center#&%00000_0.jpg", s.getParameter());

        // Batch output over the folder names its picture after the XML file (p.xml gives
        // out/p.png). With the "pix" unit, the width comes out at exactly the 450 asked for.
        ToolOutPut.batchoutput(new String[]{"-x", dir.toString(), "-p", dir.resolve("out").toString(), "-f", "B", "-u", "pix", "-w", "450", "-h", "150", "-r", "false"}, null);
        assertEquals(450, ImageIO.read(dir.resolve("out/p.png").toFile()).getWidth());
    }

    private OutputJDialog exportDialog() throws Exception {
        CanvasPanel canvas = new CanvasPanel();
        // The canvas size of 700 × 300 becomes the dialog's starting export size.
        canvas.setProteinList(new Project2XML().openDemo("P").getProteinList());
        canvas.setSize(700, 300);
        OutputJDialog dialog = onEdt(() -> new OutputJDialog(canvas, null, false));
        onEdt(() -> {
            dialog.setVisible(true);
            return null;
        });
        return dialog;
    }

    @Test
    void exportDialogWritesThePngItIsGiven() throws Exception {
        OutputJDialog dialog = exportDialog();
        File png = dir.resolve("picture.png").toFile();
        onEdt(() -> {
            ((JTextField) field(dialog, "exportFileTextField")).setText(png.getPath());
            return null;
        });
        later(find(dialog, JButton.class, "Export")::doClick);
        // The expected text includes the two spaces on each side of the path.
        assertEquals("Image export to  " + png.getPath() + "  successfully !", closeMessage());
        // Read as ISO-8859-1, the first four bytes must form the standard PNG signature.
        assertEquals("\u0089PNG", new String(Files.readAllBytes(png.toPath()), "ISO-8859-1").substring(0, 4));
        BufferedImage image = ImageIO.read(png);
        assertEquals(700, image.getWidth());
        assertEquals(300, image.getHeight());
        // After a successful export, the dialog disposes itself.
        waitFor("the dialog to close", () -> !dialog.isDisplayable());
    }

    @Test
    void exportDialogListsWhatIsMissing() throws Exception {
        OutputJDialog dialog = exportDialog();
        // With no file chosen, PDF selected and a width of -5, both problems must appear in a
        // single message, and the dialog must stay open.
        onEdt(() -> {
            ((JComboBox) field(dialog, "resolutionComboBox")).setSelectedItem("PDF");
            ((JTextField) field(dialog, "widthTextField")).setText("-5");
            return null;
        });
        later(find(dialog, JButton.class, "Export")::doClick);
        String message = closeMessage();
        assertTrue(message.contains("Export File : Please choose an export file"));
        assertTrue(message.contains("Width : should be a positive number"));
        assertTrue(dialog.isShowing());
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }

    @Test
    void exportDialogShowsTheSizeInTheChosenUnit() throws Exception {
        OutputJDialog dialog = exportDialog();
        JTextField width = field(dialog, "widthTextField");
        JTextField height = field(dialog, "heightTextField");
        JComboBox unit = field(dialog, "unitComboBox");
        JComboBox resolution = field(dialog, "resolutionComboBox");
        onEdt(() -> {
            // 288 px is 4 inches; the ratio of the 700 x 300 canvas makes the height 123 px.
            width.setText("288");
            // The ratio update is driven by the key-release event, so the typed width alone is
            // followed by this event.
            width.dispatchEvent(new KeyEvent(width, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_8, '8'));
            resolution.setSelectedItem("300 dpi");
            unit.setSelectedItem("inch");
            return null;
        });
        // 288 × 300 / 700 ≈ 123.4 px, so the height is 123 px, about 1.71 inches, shown as "2".
        assertEquals("4", width.getText());
        assertEquals("2", height.getText());
        onEdt(() -> {
            resolution.setSelectedItem("SVG");
            unit.setSelectedItem("pix");
            return null;
        });
        // Back in pixels, the values are 288 and 123, not 144 (2 inches). So the pixel size is
        // kept, not recomputed from the rounded inch text.
        assertEquals("288", width.getText());
        assertEquals("123", height.getText());
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }
}

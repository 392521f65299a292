/*
 * Draws a one-protein CanvasPanel into an off-screen image and checks pixel colours at columns
 * computed the same way the panel places sequence positions. It then replays mouse press, drag and
 * release sequences on the panel to check that a domain is selected, moved, resized and rotated.
 * JUnit builds a new instance for each test method, so the canvas and protein start empty every
 * time. The constructor links the protein list and sets batchOutrate to RATE, and x() relies on
 * that value.
 */
package gui.ibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import org.junit.jupiter.api.Test;

class CanvasPanelTest {

    /**
     * Pixels per residue. It must equal the batchOutrate set in the constructor, or the columns
     * from x() no longer match the drawing.
     */
    private static final int RATE = 5;
    /**
     * Row of the backbone. The domain checks expect the shape's height to be split evenly above
     * and below this row.
     */
    private static final int BACKBONE = CanvasPanel.TOP;
    private final CanvasPanel canvas = new CanvasPanel();
    private final Protein protein = new Protein(101);

    CanvasPanelTest() {
        LinkedList<Protein> proteins = new LinkedList<Protein>();
        proteins.add(protein);
        canvas.setProteinList(proteins);
        // With this rate, x(21) is LEFT + 100 and x(81) is LEFT + 400.
        canvas.batchOutrate = RATE;
    }

    /** The pixel column of a position. */
    private static int x(int position) {
        return CanvasPanel.LEFT + (position - 1) * RATE;
    }

    private static Component domain(String gradient, String texture) {
        // Eight fields separated by "#&%". The gradient goes in the seventh field and the texture
        // file in the eighth.
        String parameter = "Hide#&%Hide#&% #&%Hide#&%12#&%1#&%" + gradient + "#&%" + texture;
        // A domain from position 21 to 81 with height 40, rotation 0, red fill and id "D1".
        return new Component(ComponentEnum.Domain, 21, 81, parameter, Color.red, Color.black, Color.black, ShapeEnum.Rectangle, 40, 0, false, false, false, "D1");
    }

    private BufferedImage render() {
        BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        canvas.drawProteins(g, 600, 300, false);
        g.dispose();
        return image;
    }

    private static int rgb(BufferedImage image, int x, int y) {
        // Masking drops the alpha byte, so results compare with plain 0xRRGGBB values.
        return image.getRGB(x, y) & 0xffffff;
    }

    @Test
    void domainCoversItsStartEndAndHeight() {
        protein.getComponentList().add(domain("Null", "00000_0.jpg"));
        BufferedImage image = render();
        // Red at 3 px inside each end and 17 px off the backbone. White at 3 px outside the ends
        // and 23 px off the backbone. Together these bound a height of 40 to about ±20 px.
        assertEquals(0xff0000, rgb(image, x(21) + 3, BACKBONE - 17));
        assertEquals(0xff0000, rgb(image, x(81) - 3, BACKBONE + 17));
        assertEquals(0xffffff, rgb(image, x(21) - 3, BACKBONE - 17));
        assertEquals(0xffffff, rgb(image, x(81) + 3, BACKBONE - 17));
        assertEquals(0xffffff, rgb(image, x(50), BACKBONE - 23));
        assertEquals(0xffffff, rgb(image, x(50), BACKBONE + 23));

        // The "Right" gradient must go from almost no green at the start to nearly full green at
        // the end.
        protein.getComponentList().set(0, domain("Right", "00000_0.jpg"));
        image = render();
        Color left = new Color(rgb(image, x(21) + 3, BACKBONE - 17));
        Color right = new Color(rgb(image, x(81) - 3, BACKBONE - 17));
        assertTrue(left.getGreen() < 30 && right.getGreen() > 220, left + " to " + right);

        // A texture file other than 00000_0.jpg replaces the plain fill. The middle of the body is
        // expected to read near mid-grey in red and blue.
        protein.getComponentList().set(0, domain("Right", "00001.jpg"));
        Color texture = new Color(rgb(render(), x(50), BACKBONE - 10));
        assertTrue(Math.abs(texture.getRed() - 128) < 8 && Math.abs(texture.getBlue() - 128) < 8, texture.toString());
    }

    @Test
    void nullSiteKeepsItsLinesAndName() {
        // The first field holds the site positions and the second holds the label text.
        String parameter = "50#&%P-site#&%12#&%false#&%1#&%Null#&%00000_0.jpg";
        protein.getComponentList().add(new Component(ComponentEnum.Site, 50, 60, parameter, Color.black, ShapeEnum.Null, "site", 20, 20, 0,
                Color.red, Color.blue, false, "S1"));
        BufferedImage image = render();
        // The line colour (blue) is drawn at the site's column 30 px above the backbone, while 6
        // px to its left higher up stays white.
        assertEquals(0x0000ff, rgb(image, x(50), BACKBONE - 30));
        assertEquals(0xffffff, rgb(image, x(50) - 6, BACKBONE - 60));
        boolean name = false;
        // Scans a short run of pixels right of the site for any non-white pixel, so the label is
        // found without depending on font metrics.
        for (int px = x(50) + 2; px < x(50) + 60; px++) {
            name |= rgb(image, px, BACKBONE - 62) != 0xffffff;
        }
        assertTrue(name);
    }

    private void mouse(int id, int px, int py) {
        // Only drag events carry BUTTON1_DOWN_MASK. Press and release report BUTTON1 through the
        // button argument alone. dispatchEvent runs the panel's listeners before it returns.
        canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0,
                px, py, 1, false, MouseEvent.BUTTON1));
    }

    private void drag(int fromX, int fromY, int toX, int toY) {
        mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
        mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
        mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
    }

    @Test
    void mouseSelectsMovesResizesAndRotates() {
        Component d = domain("Null", "00000_0.jpg");
        protein.getComponentList().add(d);
        // The flag is raised and one drawing pass is made before any mouse event. The image from
        // that pass is not used.
        canvas.bCanClickContrl = true;
        render();

        // Moving 10 × RATE px right shifts both ends by 10 positions (21→31, 81→91). The 30 px
        // vertical move leaves the height at 40.
        drag(x(50), BACKBONE, x(50) + 10 * RATE, BACKBONE + 30);
        assertSame(d, canvas.getSelected());
        assertSame(protein, canvas.getCurrentProtein());
        assertEquals(31, d.getX());
        assertEquals(91, d.getX2());
        assertEquals(40, d.getHigh());

        // Resize handle: the frame's lower right corner.
        drag(x(91), BACKBONE + 20, x(91) + 5 * RATE, BACKBONE + 30);
        assertEquals(31, d.getX());
        assertEquals(96, d.getX2());
        assertEquals(60, d.getHigh());

        // Rotate handle: above the top of the frame; dragged level with the centre, to its right.
        int centre = (x(31) + x(96)) / 2;
        drag(centre, BACKBONE - 30 - CanvasPanel.ROTATE_GAP, centre + 100, BACKBONE);
        assertEquals(90, d.getRotationAngle());
        assertEquals(96, d.getX2());

        // A press on empty canvas clears the selection.
        mouse(MouseEvent.MOUSE_PRESSED, 5, 250);
        assertEquals(null, canvas.getSelected());
    }
}

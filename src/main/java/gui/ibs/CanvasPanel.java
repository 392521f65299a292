/*
 * Lays out each protein of a list as a horizontal row and paints its backbone, then its domains
 * and sites, scaled by a pixels-per-residue rate. drawProteins stores that rate and the drawn
 * height in fields, and rowY, px, frameOf and the mouse handler read them, so hit tests match the
 * last painting. Each component's parameter string is split on "#&%" into fields whose indices
 * differ for domains and sites. A press picks a drag mode and snapshots the geometry; each drag
 * recomputes the geometry from that snapshot and the offset since the press.
 */
package gui.ibs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.color.ColorSpace;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Draws proteins as rows: a backbone from position 1 to the protein's length with its domains
 * and sites on it. The same drawing routine, drawProteins, serves the screen, the dialogs'
 * preview and every export. When bCanClickContrl is set, the mouse selects, moves, resizes and
 * rotates the components.
 */
public class CanvasPanel extends JPanel {

    /**
     * Whether the mouse may select and change components.
     */
    public boolean bCanClickContrl = false;
    /**
     * Fits the rows into the panel's height instead of a fixed pitch (the small previews).
     */
    public boolean boot = false;
    /**
     * Draws every colour as its grey.
     */
    public boolean bGray = false;
    /**
     * "P" draws the backbone as a grey bar, "N" as a thin line.
     */
    public String Mode = "P";
    /**
     * Pixels per residue when above 0; otherwise the longest protein fills the width.
     */
    public float batchOutrate = 0;
    /**
     * Pixels per residue of the last drawing.
     */
    public float rate = 1;
    /**
     * Margins in pixels left of residue 1 and right of the longest protein's end when the rate is
     * fitted to the width.
     */
    static final int LEFT = 40;
    static final int RIGHT = 40;
    /**
     * Height of the first backbone and the distance between backbones when rows are not fitted to
     * the panel.
     */
    static final int TOP = 110;
    static final int PITCH = 160;
    /**
     * Side of both handles, and how far above the frame top the rotate handle sits.
     */
    static final int HANDLE = 8;
    static final int ROTATE_GAP = 20;
    private static final int NONE = 0, MOVE = 1, RESIZE = 2, ROTATE = 3;
    /**
     * Texture images by file name, shared by all panels; a name whose file could not be read maps
     * to null.
     */
    private static HashMap<String, BufferedImage> textures = new HashMap<String, BufferedImage>();
    /**
     * String.split reads this as a regular expression; none of its three characters is special
     * there, so it splits on the literal text.
     */
    private static final String DELIMIT = "#&%";
    private LinkedList<Protein> proteinList = new LinkedList<Protein>();
    /**
     * May point at a protein no longer in the list; getCurrentProtein checks before returning it.
     */
    private Protein currentProtein;
    /**
     * rowY needs this height in fitted mode, also for mouse hit tests between paints.
     */
    private int lastHeight;
    private int dragMode = NONE;
    private Component dragComponent;
    private Point2D pressPoint;
    /**
     * Geometry at press time in the order x, x2, centerx, centery, wide, high.
     */
    private int[] pressValues;

    public CanvasPanel() {
        setBackground(Color.white);
        MouseHandle mouseHandle = new MouseHandle();
        addMouseListener(mouseHandle);
        addMouseMotionListener(mouseHandle);
    }

    public LinkedList<Protein> getProteinList() {
        return proteinList;
    }

    public void setProteinList(LinkedList<Protein> proteinList) {
        // The given list is kept, not copied, so the caller's changes show on the next paint; null
        // becomes an empty list so loops never see null.
        this.proteinList = proteinList == null ? new LinkedList<Protein>() : proteinList;
    }

    /**
     * The protein last clicked or set, else the last one; null when there is none.
     */
    public Protein getCurrentProtein() {
        if (currentProtein != null && proteinList.contains(currentProtein)) {
            return currentProtein;
        }
        return proteinList.isEmpty() ? null : proteinList.getLast();
    }

    public void setCurrentProtein(Protein protein) {
        currentProtein = protein;
    }

    public Component getSelected() {
        for (Protein protein : proteinList) {
            for (Component c : protein.getComponentList()) {
                if (c.isbSelected()) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Makes c the only selected component; null clears the selection.
     */
    public void select(Component c) {
        for (Protein protein : proteinList) {
            for (Component other : protein.getComponentList()) {
                // Compares by identity, so only the given object stays selected, and null
                // deselects everything.
                other.setbSelected(other == c);
            }
        }
    }

    public Protein proteinOf(Component c) {
        for (Protein protein : proteinList) {
            if (protein.getComponentList().contains(c)) {
                return protein;
            }
        }
        return null;
    }

    @Override
    public Dimension getPreferredSize() {
        // Otherwise 800 wide and one PITCH per row below TOP; 3 proteins give 110 + 3*160 = 590,
        // leaving room under the last backbone at 430.
        if (isPreferredSizeSet() || boot) {
            return super.getPreferredSize();
        }
        return new Dimension(800, TOP + proteinList.size() * PITCH);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Draws on a copy so the hints, strokes and transforms set below do not carry over to the
        // Graphics Swing passed in.
        Graphics2D g2 = (Graphics2D) g.create();
        drawProteins(g2, getWidth(), getHeight(), bCanClickContrl);
        g2.dispose();
    }

    /**
     * Draws all proteins on a white width x height area. The selection frame and its handles are
     * drawn only when showSelection is set.
     */
    public void drawProteins(Graphics2D g, int width, int height, boolean showSelection) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        // Starting at 2 keeps the divisor maxLength - 1 at least 1. With width 800 and a longest
        // protein of 381 residues the rate is (800 - 80) / 380, about 1.89 pixels.
        int maxLength = 2;
        for (Protein protein : proteinList) {
            maxLength = Math.max(maxLength, protein.getLength());
        }
        // A fixed batchOutrate ignores the width, so long proteins can run past the right edge.
        rate = batchOutrate > 0 ? batchOutrate : (float) (width - LEFT - RIGHT) / (maxLength - 1);
        lastHeight = height;
        for (int i = 0; i < proteinList.size(); i++) {
            Protein protein = proteinList.get(i);
            double yb = rowY(i);
            drawBackbone(g, protein, yb);
            for (Component c : protein.getComponentList()) {
                // Later components paint over earlier ones; componentAt searches in reverse to
                // match.
                drawComponent(g, c, yb, showSelection && c.isbSelected());
            }
        }
    }

    private double rowY(int i) {
        if (boot) {
            // Spreads rows evenly over the height; height 200 with 2 proteins puts backbones at 60
            // and 160.
            return lastHeight * (i + 0.6) / proteinList.size();
        }
        return TOP + i * PITCH;
    }

    private double px(int position) {
        // Residue 1 sits at LEFT; at rate 2, residue 11 lands at 40 + 10*2 = 60.
        return LEFT + (position - 1) * rate;
    }

    private void drawBackbone(Graphics2D g, Protein protein, double yb) {
        double x1 = px(1);
        double x2 = px(protein.getLength());
        if (Mode.equals("N")) {
            g.setColor(gray(Color.darkGray));
            g.setStroke(new BasicStroke(2));
            g.draw(new Line2D.Double(x1, yb, x2, yb));
        } else {
            RoundRectangle2D bar = new RoundRectangle2D.Double(x1, yb - 5, x2 - x1, 10, 10, 10);
            g.setColor(gray(new Color(190, 190, 190)));
            g.fill(bar);
            g.setColor(gray(Color.gray));
            g.setStroke(new BasicStroke(1));
            g.draw(bar);
        }
    }

    /**
     * The component's unrotated area in pixels on a backbone at height yb.
     */
    Rectangle2D.Double frameOf(Component c, double yb) {
        // A domain spans residues x to x2 and is centred on the backbone, so its width follows the
        // rate while its height is high pixels.
        if (c.getComponentType() == ComponentEnum.Domain) {
            double x1 = px(c.getX());
            return new Rectangle2D.Double(x1, yb - c.getHigh() / 2.0, px(c.getX2()) - x1, c.getHigh());
        }
        // A site is centred on residue centerx and centery pixels above the backbone (upward is
        // positive here), and its size is wide by high pixels whatever the rate.
        double sx = px(c.getCenterx());
        double sy = yb - c.getCentery();
        return new Rectangle2D.Double(sx - c.getWide() / 2.0, sy - c.getHigh() / 2.0, c.getWide(), c.getHigh());
    }

    private Rectangle2D.Double frameOf(Component c) {
        return frameOf(c, rowY(proteinList.indexOf(proteinOf(c))));
    }

    private AffineTransform rotation(Component c, Rectangle2D frame) {
        // Rotates about the frame centre; with screen y pointing down, positive degrees turn
        // clockwise.
        return AffineTransform.getRotateInstance(Math.toRadians(c.getRotationAngle()), frame.getCenterX(), frame.getCenterY());
    }

    private void drawComponent(Graphics2D g, Component c, double yb, boolean selected) {
        // The -1 limit keeps trailing empty fields so indices stay fixed. Domains use 0
        // start-label place, 1 end-label place, 2 name, 3 name place, 4 font size, 5 stroke, 6
        // gradient, 7 texture; sites use 0 positions, 1 name, 2 font size, 3 show positions, 4
        // stroke, 5 gradient, 6 texture.
        String[] arr = c.getParameter().split(DELIMIT, -1);
        boolean domain = c.getComponentType() == ComponentEnum.Domain;
        Rectangle2D.Double f = frameOf(c, yb);
        int fontSize = number(field(arr, domain ? 4 : 2), 12);
        int strokeSize = number(field(arr, domain ? 5 : 4), 1);
        // The 6-on, 4-off dash pattern also applies to a site's connector lines.
        Stroke stroke = new BasicStroke(strokeSize, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, c.bDash ? new float[]{6f, 4f} : null, 0f);
        g.setStroke(stroke);
        if (!domain) {
            g.setColor(gray(c.getColorline()));
            // Connectors are drawn before the rotation, which keeps the frame centre fixed, so the
            // lines still meet the shape's centre.
            for (int position : positions(c)) {
                g.draw(new Line2D.Double(px(position), yb, f.getCenterX(), f.getCenterY()));
            }
        }
        // The old transform is restored below so labels stay horizontal.
        AffineTransform old = g.getTransform();
        g.transform(rotation(c, f));
        Shape shape = makeShape(c.getShapeType(), f);
        if (shape != null) {
            g.setPaint(fill(c.getColor(), f, field(arr, domain ? 6 : 5), field(arr, domain ? 7 : 6)));
            g.fill(shape);
            g.setColor(gray(c.getColorline()));
            g.draw(shape);
            if (c.getShapeType() == ShapeEnum.Cylinder) {
                g.draw(cylinderEnd(f));
            }
        }
        // Drawn under the same rotation as the shape, so the handles land where mousePressed finds
        // them after undoing the rotation.
        if (selected) {
            g.setColor(Color.gray);
            g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[]{3f, 3f}, 0f));
            g.draw(new Rectangle2D.Double(f.x - 2, f.y - 2, f.width + 4, f.height + 4));
            g.draw(new Line2D.Double(f.getCenterX(), f.y - 2, f.getCenterX(), f.y - ROTATE_GAP));
            g.setColor(Color.blue);
            g.fill(resizeHandle(f));
            g.fill(rotateHandle(f));
        }
        g.setTransform(old);

        g.setFont(new Font("Arial", Font.PLAIN, fontSize));
        g.setColor(gray(c.getColorText()));
        FontMetrics fm = g.getFontMetrics();
        if (domain) {
            drawLabel(g, field(arr, 2), f.getCenterX(), field(arr, 3), f);
            drawLabel(g, String.valueOf(c.getX()), px(c.getX()), field(arr, 0), f);
            drawLabel(g, String.valueOf(c.getX2()), px(c.getX2()), field(arr, 1), f);
        } else {
            if (c.getShapeType() == ShapeEnum.Null) {
                // With no shape, the frame shrinks to its centre so the name starts 3 pixels right
                // of where the connectors meet.
                f = new Rectangle2D.Double(f.getCenterX(), f.getCenterY(), 0, 0);
            }
            // Adding half of ascent minus descent to the centre puts the text's middle on the
            // frame's middle.
            g.drawString(field(arr, 1), (float) (f.getMaxX() + 3), (float) (f.getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0));
            if (Boolean.valueOf(field(arr, 3))) {
                for (int position : positions(c)) {
                    // Each number is centred under its residue, its top 6 pixels below the
                    // backbone.
                    drawCentered(g, String.valueOf(position), px(position), yb + 6 + fm.getAscent());
                }
            }
        }
    }

    /**
     * A domain's name or position number centred on x: below f for "Down", above it for "Up",
     * nothing for "Hide", else in its middle.
     */
    private void drawLabel(Graphics2D g, String text, double x, String where, Rectangle2D f) {
        FontMetrics fm = g.getFontMetrics();
        // Down puts the text's top 2 pixels below the frame, Up its bottom 2 pixels above, and any
        // other value centres it vertically; Hide is checked afterwards.
        double baseline = where.equals("Down") ? f.getMaxY() + fm.getAscent() + 2
                : where.equals("Up") ? f.getMinY() - fm.getDescent() - 2
                : f.getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0;
        if (!where.equals("Hide")) {
            drawCentered(g, text, x, baseline);
        }
    }

    private void drawCentered(Graphics2D g, String text, double x, double baseline) {
        g.drawString(text, (float) (x - g.getFontMetrics().stringWidth(text) / 2.0), (float) baseline);
    }

    private static String field(String[] arr, int i) {
        // Missing fields read as empty, so short parameter strings do not throw.
        return i < arr.length ? arr[i] : "";
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * The positions a site is joined to, from the first field of its parameter string.
     */
    static LinkedList<Integer> positions(Component c) {
        LinkedList<Integer> list = new LinkedList<Integer>();
        // For example "12;40;x;0" yields 12 and 40, since x reads as -1 and neither it nor 0
        // passes the check below.
        StringTokenizer st = new StringTokenizer(field(c.getParameter().split(DELIMIT, -1), 0), ";");
        while (st.hasMoreTokens()) {
            int position = number(st.nextToken(), -1);
            if (position > 0) {
                list.add(position);
            }
        }
        return list;
    }

    /**
     * The last position a component reaches.
     */
    static int extent(Component c) {
        if (c.getComponentType() == ComponentEnum.Domain) {
            return c.getX2();
        }
        // For a site, the larger of its centre and its joined positions; centre 30 with positions
        // 12;45 gives 45.
        int last = c.getCenterx();
        for (int position : positions(c)) {
            last = Math.max(last, position);
        }
        return last;
    }

    private Color gray(Color c) {
        if (!bGray || c == null) {
            return c;
        }
        // Weighted luminance 0.299, 0.587, 0.114 in integer arithmetic; pure red 255 gives 76245 /
        // 1000 = 76.
        int l = (c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114) / 1000;
        return new Color(l, l, l);
    }

    /**
     * Texture (unless it is "00000_0.jpg"), else the gradient from the colour to white, else the
     * plain colour.
     */
    private Paint fill(Color colour, Rectangle2D f, String gradient, String texture) {
        Color color = gray(colour);
        // An empty name or "00000_0.jpg" means no texture, and an unreadable file falls through to
        // the gradient.
        if (!texture.equals("") && !texture.equals("00000_0.jpg")) {
            BufferedImage image = texture(texture);
            if (image != null) {
                if (bGray) {
                    image = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null).filter(image, null);
                }
                // Anchoring at the frame's corner with the image's own size tiles the texture
                // unscaled from that corner.
                return new TexturePaint(image, new Rectangle2D.Double(f.getX(), f.getY(), image.getWidth(), image.getHeight()));
            }
        }
        GradientEnum gradientType = GradientEnum.Null;
        try {
            // Unknown or empty names throw IllegalArgumentException and leave Null, which gives
            // the plain colour.
            gradientType = GradientEnum.valueOf(gradient);
        } catch (IllegalArgumentException e) {
        }
        float x0 = (float) f.getMinX(), x1 = (float) f.getMaxX(), y0 = (float) f.getMinY(), y1 = (float) f.getMaxY();
        float cx = (float) f.getCenterX(), cy = (float) f.getCenterY();
        // RadialGradientPaint rejects a radius that is not positive, so tiny frames use 1.
        float radius = (float) Math.max(1, Math.max(f.getWidth(), f.getHeight()) / 2);
        Color white = Color.white;
        switch (gradientType) {
            case Horizontal:
                // Horizontal and Vertical are cyclic: colour along the middle line, white at both
                // facing edges.
                return new GradientPaint(cx, cy, color, cx, y0, white, true);
            case Vertical:
                return new GradientPaint(cx, cy, color, x0, cy, white, true);
            case Right:
                // The directional cases start with the colour on one side and fade to white toward
                // the named side, or for diagonals toward the corner after "to".
                return new GradientPaint(x0, cy, color, x1, cy, white);
            case Left:
                return new GradientPaint(x1, cy, color, x0, cy, white);
            case Up:
                return new GradientPaint(cx, y1, color, cx, y0, white);
            case Down:
                return new GradientPaint(cx, y0, color, cx, y1, white);
            case Bottom_left_to_top_right:
                return new GradientPaint(x0, y1, color, x1, y0, white);
            case Bottom_right_to_top_left:
                return new GradientPaint(x1, y1, color, x0, y0, white);
            case Top_right_to_bottom_left:
                return new GradientPaint(x1, y0, color, x0, y1, white);
            case Top_left_to_bottom_right:
                return new GradientPaint(x0, y0, color, x1, y1, white);
            case Center_to_Border:
                // Center_to_Border has colour at the centre and white at the radius; Center
                // reverses it.
                return new RadialGradientPaint(cx, cy, radius, new float[]{0f, 1f}, new Color[]{color, white});
            case Center:
                return new RadialGradientPaint(cx, cy, radius, new float[]{0f, 1f}, new Color[]{white, color});
            default:
                return color;
        }
    }

    /**
     * A texture file of the folder texture/ in the working folder; null when it cannot be read.
     */
    private static BufferedImage texture(String name) {
        // containsKey, not a null check, so a file that failed once is not read again; the path is
        // relative to the working folder.
        if (!textures.containsKey(name)) {
            BufferedImage image = null;
            try {
                image = ImageIO.read(new File("texture", name));
            } catch (Exception e) {
            }
            textures.put(name, image);
        }
        return textures.get(name);
    }

    /**
     * The outline of a shape filling f; null for Null, which draws no shape.
     */
    private static Shape makeShape(ShapeEnum shapeType, Rectangle2D f) {
        double w = f.getWidth(), h = f.getHeight();
        // Arrowhead length as a fraction of the width, equal to height over width but at most a
        // third; w 90, h 20 gives 2/9, a 20-pixel head. Zero width gives 0 instead of dividing.
        double head = w > 0 ? Math.min(1 / 3.0, h / w) : 0;
        switch (shapeType) {
            case RoundRectangle:
                return new RoundRectangle2D.Double(f.getX(), f.getY(), w, h, Math.min(w, h) / 2, Math.min(w, h) / 2);
            case Rectangle:
                return new Rectangle2D.Double(f.getX(), f.getY(), w, h);
            case Circle:
                return new Ellipse2D.Double(f.getX(), f.getY(), w, h);
            case Triangle:
                return polygon(f, 0.5, 0, 1, 1, 0, 1);
            case Rhomboid:
                return polygon(f, 0.25, 0, 1, 0, 0.75, 1, 0, 1);
            case Rhombus:
                return polygon(f, 0.5, 0, 1, 0.5, 0.5, 1, 0, 0.5);
            case Pentagon:
                // -90 points the pentagon up, 0 puts hexagon corners at left and right, and 22.5
                // gives the octagon flat sides facing all four edges.
                return regular(f, 5, -90);
            case Hexagon:
                return regular(f, 6, 0);
            case Octagon:
                return regular(f, 8, 22.5);
            case Trapezoid:
                return polygon(f, 0.25, 0, 0.75, 0, 1, 1, 0, 1);
            case Arrow:
                return polygon(f, 0, 0.25, 1 - head, 0.25, 1 - head, 0, 1, 0.5, 1 - head, 1, 1 - head, 0.75, 0, 0.75);
            case DovetailArrow:
                return polygon(f, 0, 0, 1 - head, 0, 1, 0.5, 1 - head, 1, 0, 1, head, 0.5);
            case Cylinder:
                // End width is a third of the width or half the height, whichever is less; the
                // body rectangle runs between the two ellipse centres, closed by an ellipse at
                // each end.
                double end = Math.min(w / 3, h / 2);
                Area area = new Area(new Rectangle2D.Double(f.getX() + end / 2, f.getY(), w - end, h));
                area.add(new Area(new Ellipse2D.Double(f.getX(), f.getY(), end, h)));
                area.add(new Area(cylinderEnd(f)));
                return area;
            default:
                return null;
        }
    }

    /**
     * The visible elliptic end on the right of a cylinder.
     */
    private static Ellipse2D cylinderEnd(Rectangle2D f) {
        double end = Math.min(f.getWidth() / 3, f.getHeight() / 2);
        return new Ellipse2D.Double(f.getMaxX() - end, f.getY(), end, f.getHeight());
    }

    /**
     * A polygon through points given as fractions of f: x0, y0, x1, y1, ...
     */
    private static Shape polygon(Rectangle2D f, double... points) {
        Path2D.Double path = new Path2D.Double();
        // Coordinates come in pairs; the triangle's (0.5,0), (1,1), (0,1) puts the apex at the top
        // middle.
        for (int i = 0; i < points.length; i += 2) {
            double x = f.getX() + points[i] * f.getWidth();
            double y = f.getY() + points[i + 1] * f.getHeight();
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.closePath();
        return path;
    }

    /**
     * A regular polygon of n corners inscribed in the ellipse of f, its first corner at the angle
     * start in degrees.
     */
    private static Shape regular(Rectangle2D f, int n, double start) {
        double[] points = new double[2 * n];
        for (int i = 0; i < n; i++) {
            double angle = Math.toRadians(start + i * 360.0 / n);
            points[2 * i] = 0.5 + Math.cos(angle) / 2;
            points[2 * i + 1] = 0.5 + Math.sin(angle) / 2;
        }
        return polygon(f, points);
    }

    /**
     * The resize handle is centred on the frame's bottom-right corner and the rotate handle
     * ROTATE_GAP above the top centre, at the end of the line drawn to it.
     */
    static Rectangle2D resizeHandle(Rectangle2D f) {
        return new Rectangle2D.Double(f.getMaxX() - HANDLE / 2.0, f.getMaxY() - HANDLE / 2.0, HANDLE, HANDLE);
    }

    static Shape rotateHandle(Rectangle2D f) {
        return new Ellipse2D.Double(f.getCenterX() - HANDLE / 2.0, f.getMinY() - ROTATE_GAP - HANDLE / 2.0, HANDLE, HANDLE);
    }

    /**
     * The top component under the point, in the order they are drawn.
     */
    private Component componentAt(Point2D p) {
        // The hit area is the rotated frame, not the shape, so a circle's corners also hit.
        for (int i = proteinList.size() - 1; i >= 0; i--) {
            LinkedList<Component> list = proteinList.get(i).getComponentList();
            for (int j = list.size() - 1; j >= 0; j--) {
                Component c = list.get(j);
                Rectangle2D f = frameOf(c, rowY(i));
                if (rotation(c, f).createTransformedShape(f).contains(p)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Press selects, drag moves, and a drag on the selected component's handles resizes or
     * rotates it.
     */
    private class MouseHandle extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            // With control off, a press does nothing, and mouseDragged stops on the same flag.
            if (!bCanClickContrl) {
                return;
            }
            dragMode = NONE;
            // The selected component's handles are tested first, since they lie partly or wholly
            // outside its frame and componentAt would miss them.
            dragComponent = getSelected();
            if (dragComponent != null) {
                Rectangle2D f = frameOf(dragComponent);
                Point2D local = new Point2D.Double();
                try {
                    // Undoes the rotation so the point can be tested against the unrotated
                    // handles; a rotation is always invertible.
                    rotation(dragComponent, f).inverseTransform(e.getPoint(), local);
                } catch (Exception ex) {
                }
                if (resizeHandle(f).contains(local)) {
                    dragMode = RESIZE;
                } else if (rotateHandle(f).contains(local)) {
                    dragMode = ROTATE;
                }
            }
            if (dragMode == NONE) {
                dragComponent = componentAt(e.getPoint());
                select(dragComponent);
                if (dragComponent != null) {
                    dragMode = MOVE;
                    currentProtein = proteinOf(dragComponent);
                } else if (!boot) {
                    // In the fixed-pitch layout a press on empty space picks the nearest row; y
                    // 300 gives round(190 / 160) = 1.
                    int row = (int) Math.round((e.getY() - TOP) / (double) PITCH);
                    if (row >= 0 && row < proteinList.size()) {
                        currentProtein = proteinList.get(row);
                    }
                }
            }
            if (dragComponent != null) {
                pressPoint = e.getPoint();
                Component c = dragComponent;
                // Drags compute from this snapshot plus the total offset, so rounding does not
                // build up across events.
                pressValues = new int[]{c.getX(), c.getX2(), c.getCenterx(), c.getCentery(), c.getWide(), c.getHigh()};
            }
            repaint();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            Component c = dragComponent;
            // dragComponent outlives the release; the NONE mode set by mouseReleased blocks later
            // drags.
            if (!bCanClickContrl || c == null || dragMode == NONE) {
                return;
            }
            double dx = e.getX() - pressPoint.getX();
            double dy = e.getY() - pressPoint.getY();
            boolean domain = c.getComponentType() == ComponentEnum.Domain;
            int length = proteinOf(c).getLength();
            if (dragMode == MOVE) {
                // Offset in residues; dx 25 at rate 2 rounds 12.5 to 13.
                int shift = (int) Math.round(dx / rate);
                if (domain) {
                    // Clamps so x stays at least 1 and x2 at most the length, keeping the span; x
                    // 10, x2 50, length 100 allows shifts from -9 to 50.
                    shift = Math.max(1 - pressValues[0], Math.min(length - pressValues[1], shift));
                    c.setX(pressValues[0] + shift);
                    c.setX2(pressValues[1] + shift);
                } else {
                    c.setCenterx(pressValues[2] + shift);
                    c.setCentery(pressValues[3] - (int) Math.round(dy));
                }
            } else if (dragMode == RESIZE) {
                double angle = Math.toRadians(c.getRotationAngle());
                // Turns the drag into the component's own axes so a rotated shape grows along its
                // sides.
                double ldx = dx * Math.cos(angle) + dy * Math.sin(angle);
                double ldy = -dx * Math.sin(angle) + dy * Math.cos(angle);
                if (domain) {
                    // A domain's left end stays fixed: x2 moves by the drag in residues, to at
                    // least one past x and at most the length.
                    c.setX2(Math.max(pressValues[0] + 1, Math.min(length, pressValues[1] + (int) Math.round(ldx / rate))));
                } else {
                    // A site frame is centred, so both sides move and doubling the drag keeps the
                    // corner under the mouse; sizes never drop below 1.
                    c.setWide(Math.max(1, pressValues[4] + (int) Math.round(2 * ldx)));
                }
                c.setHigh(Math.max(1, pressValues[5] + (int) Math.round(2 * ldy)));
            } else {
                Rectangle2D f = frameOf(c);
                // atan2 of dx and the upward offset measures clockwise from straight up: a mouse
                // directly right of the centre gives 90, directly above gives 0, where the handle
                // starts.
                double angle = Math.toDegrees(Math.atan2(e.getX() - f.getCenterX(), f.getCenterY() - e.getY()));
                c.setRotationAngle((int) Math.round(angle));
            }
            repaint();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            dragMode = NONE;
        }
    }
}

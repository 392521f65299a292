package gui.ibs;

import java.awt.Color;

/**
 * A domain or a site on a protein. A domain spans the positions x..x2 and is high pixels tall on
 * the backbone. A site is a wide x high shape centred centery pixels above the backbone at
 * position centerx, joined by lines to the positions in its parameter string. The parameter
 * string holds the rest of the dialog's fields, as NucleotideDomainDialog and SiteDialog write
 * it (see DELIMIT there).
 */
public class Component {

    /**
     * Domain or Site. Project2XML writes it by name and chooses the constructor by it when
     * reading.
     */
    private ComponentEnum componentType;
    private int x;
    private int x2;
    private int centerx;
    private int centery;
    private int wide;
    private int high;
    private int rotationAngle;
    private String parameter;
    /**
     * A domain keeps this empty name, so saveProject always has a string to write.
     */
    private String name = "";
    private Color color;
    /**
     * The preview constructor leaves text and line colours at these black defaults.
     */
    private Color colorText = Color.black;
    private Color colorLine = Color.black;
    private ShapeEnum shapeType;
    /**
     * The site constructor takes neither flag, so Project2XML sets both after building a site.
     */
    private boolean isActive;
    private boolean bSelected;
    public boolean bDash;
    public String fid = "";

    /**
     * A domain for the dialog's preview, with black text and line.
     */
    public Component(ComponentEnum componentType, int x, int x2, String parameter, Color color, ShapeEnum shapeType, int high, int rotationAngle) {
        this.componentType = componentType;
        this.x = x;
        this.x2 = x2;
        this.parameter = parameter;
        this.color = color;
        this.shapeType = shapeType;
        this.high = high;
        this.rotationAngle = rotationAngle;
    }

    /**
     * A domain.
     */
    public Component(ComponentEnum componentType, int x, int x2, String parameter, Color color, Color colorText, Color colorLine, ShapeEnum shapeType, int high, int rotationAngle, boolean isActive, boolean bSelected, boolean bDash, String fid) {
        // The shared fields are set in one place; the fuller colours and flags then replace the
        // defaults.
        this(componentType, x, x2, parameter, color, shapeType, high, rotationAngle);
        this.colorText = colorText;
        this.colorLine = colorLine;
        this.isActive = isActive;
        this.bSelected = bSelected;
        this.bDash = bDash;
        this.fid = fid;
    }

    /**
     * A site.
     */
    public Component(ComponentEnum componentType, int centerx, int centery, String parameter, Color colorText, ShapeEnum shapeType, String name, int wide, int high, int rotationAngle, Color color, Color colorLine, boolean bDash, String fid) {
        // A site leaves x and x2 at 0, and a domain leaves centerx, centery and wide at 0. Every
        // field is saved either way.
        this.componentType = componentType;
        this.centerx = centerx;
        this.centery = centery;
        this.parameter = parameter;
        this.colorText = colorText;
        this.shapeType = shapeType;
        this.name = name;
        this.wide = wide;
        this.high = high;
        this.rotationAngle = rotationAngle;
        this.color = color;
        this.colorLine = colorLine;
        this.bDash = bDash;
        this.fid = fid;
    }

    public ComponentEnum getComponentType() {
        return componentType;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public int getCenterx() {
        return centerx;
    }

    public void setCenterx(int centerx) {
        this.centerx = centerx;
    }

    public int getCentery() {
        return centery;
    }

    public void setCentery(int centery) {
        this.centery = centery;
    }

    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public String getParameter() {
        return parameter;
    }

    public String getName() {
        return name;
    }

    public Color getColor() {
        return color;
    }

    public Color getColorText() {
        return colorText;
    }

    /**
     * Lower-case l in "line"; callers use it as it stands.
     */
    public Color getColorline() {
        return colorLine;
    }

    public ShapeEnum getShapeType() {
        return shapeType;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isbSelected() {
        return bSelected;
    }

    public void setbSelected(boolean bSelected) {
        this.bSelected = bSelected;
    }
}

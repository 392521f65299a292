/*
 * Pairs a rectangle with an integer site position; the rectangle is stored and returned by
 * reference, so changes to it show wherever it is shared.
 */
package gui.ibs;

import java.awt.geom.Rectangle2D;

public class SitePosition {

    public Rectangle2D.Double rec;
    public int sitePos;

    public int getSitePos() {
        return sitePos;
    }

    public void setSitePos(int sitePos) {
        this.sitePos = sitePos;
    }

    public SitePosition(Rectangle2D.Double rec, int sitePos) {
        this.rec = rec;
        this.sitePos = sitePos;
    }

    public Rectangle2D.Double getRec() {
        return rec;
    }

    public void setRec(Rectangle2D.Double rec) {
        this.rec = rec;
    }
}

/*
 * Holds a canvas's width and height, a float rate, its protein list and a mode string, plus a
 * version label that defaults to "IBS 1.0" because the constructor never sets it.
 */
package gui.ibs;

import java.util.LinkedList;

public class Project {
     public int width;
    public int height;
    public float rate;
    /**
     * The constructor stores the caller's list itself and the getter returns it, so changes
     * through either reference show in both.
     */
    public LinkedList<Protein> proteinList;
    public String version="IBS 1.0";
    public String mode="";
    
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
    
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Project(int width, int height, float rate, LinkedList<Protein> proteinList,String fmode) {
        this.width = width;
        this.height = height;
        this.rate = rate;
        this.proteinList = proteinList;
        this.mode=fmode;
    }

    public float getRate() {
        return rate;
    }

    public int getHeight() {
        return height;
    }

    public LinkedList<Protein> getProteinList() {
        return proteinList;
    }

    public int getWidth() {
        return width;
    }
}

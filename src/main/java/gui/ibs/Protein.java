package gui.ibs;

import java.util.LinkedList;

/**
 * One row of the picture: a sequence length and the domains and sites drawn on it.
 */
public class Protein {

    private int length;
    /**
     * Returned without copying; callers add, remove and replace in this list directly.
     */
    private LinkedList<Component> componentList = new LinkedList<Component>();

    public Protein(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public LinkedList<Component> getComponentList() {
        return componentList;
    }

    /**
     * Keeps the given list itself, so two proteins can share one list, as PreviewPanel does.
     */
    public void setComponentList(LinkedList<Component> componentList) {
        this.componentList = componentList;
    }
}

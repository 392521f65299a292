package gui.ibs;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A dialog that edits one component: setComponent fills it, getComponent answers the component
 * built by OK, or null.
 */
public abstract class EditDialog extends JDialog {

    /**
     * Set when OK is pressed.
     */
    public boolean bModify = false;

    public EditDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
    }

    /**
     * Null when the dialog was cancelled. Callers add or replace a component only on a non-null
     * result.
     */
    public abstract Component getComponent();

    /**
     * Called before the dialog is shown, so its fields start from the component.
     */
    public abstract void setComponent(Component component);
}

package gui.ibs;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.LinkedList;

import javax.swing.JPanel;

/**
 * The dialogs' preview: draws the components of the shared protein, fitted into the panel, with
 * CanvasPanel's drawing.
 */
public class PreviewPanel extends JPanel {

    /**
     * Static, so every dialog and its preview share one protein and one mode.
     */
    public static Protein protein = new Protein(100);
    public static String Mode = "P";
    private CanvasPanel canvas = new CanvasPanel();

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Starts at 1, so an empty list still draws a backbone of 11.
        int length = 1;
        for (Component c : protein.getComponentList()) {
            length = Math.max(length, CanvasPanel.extent(c));
        }
        // The backbone reaches a little past the last component.
        Protein shown = new Protein(length + 10);
        // The list itself is shared, not copied, so the preview draws the dialog's live
        // components.
        shown.setComponentList(protein.getComponentList());
        LinkedList<Protein> proteins = new LinkedList<Protein>();
        proteins.add(shown);
        canvas.boot = true;
        canvas.Mode = Mode;
        canvas.setProteinList(proteins);
        Insets insets = getInsets();
        int width = getWidth() - insets.left - insets.right;
        int height = getHeight() - insets.top - insets.bottom;
        // The copy is translated and clipped to the area inside the border. It is disposed because
        // it is a copy.
        Graphics2D g2 = (Graphics2D) g.create(insets.left, insets.top, width, height);
        canvas.drawProteins(g2, width, height, false);
        g2.dispose();
    }
}

package gui.ibs;

import javax.swing.ImageIcon;

/**
 * The demo window of the mode dialog: the main window over the demo project of its mode. Closing
 * it only disposes it, so the mode dialog stays.
 */
public class DemoFrame extends IBSFrame {

    public DemoFrame(String mode, ImageIcon[] images, ImageIcon[] imagesShape, ImageIcon[] imagesShapeSite, ImageIcon[] imagesShapeMarker, ImageIcon[] imagesGradient, ImageIcon[] imagesShapeCutLine) {
        super(mode);
        setTitle(getTitle() + " - Demo");
        // Assigned after super, which is enough because IBSFrame reads these arrays only when a
        // dialog opens.
        this.images = images;
        this.imagesShape = imagesShape;
        this.imagesShapeSite = imagesShapeSite;
        this.imagesShapeMarker = imagesShapeMarker;
        this.imagesGradient = imagesGradient;
        this.imagesShapeCutLine = imagesShapeCutLine;
        Project project = new Project2XML().openDemo(mode);
        // A demo that cannot be read leaves an empty canvas.
        if (project != null) {
            loadProject(project);
        }
    }

    @Override
    protected void closeWindow() {
        // Unlike IBSFrame, this neither saves the chooser path nor ends the program.
        dispose();
    }
}

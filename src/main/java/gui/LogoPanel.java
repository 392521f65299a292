/*
 * Loads one image from the class path and paints it centred, with the image's size as the panel's
 * preferred size.
 */
package gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that paints one class-path image, centred.
 */
public class LogoPanel extends JPanel {

    private Image image;

    public LogoPanel(String resource) {
        URL url = LogoPanel.class.getResource(resource);
        // A missing resource leaves image null, so no preferred size is set and nothing is
        // painted.
        if (url != null) {
            ImageIcon icon = new ImageIcon(url);
            image = icon.getImage();
            setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            g.drawImage(image, (getWidth() - image.getWidth(this)) / 2, (getHeight() - image.getHeight(this)) / 2, this);
        }
    }
}

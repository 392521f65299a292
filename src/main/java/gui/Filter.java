package gui;

import java.io.File;

/**
 * File chooser filter for one extension, in any case. Folders always pass so they can be opened.
 */
public class Filter extends javax.swing.filechooser.FileFilter {

    private String ext;
    private String description;

    public Filter(String ext, String description) {
        this.ext = ext;
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        // The dot is added here, so ext is given without it: "tif" matches "A.TIF" but not "atif".
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + ext.toLowerCase());
    }

    @Override
    public String getDescription() {
        return description;
    }
}

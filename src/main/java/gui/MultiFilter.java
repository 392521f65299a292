/*
 * Accepts folders and any file ending in one of several extensions, by testing each extension in
 * turn with a Filter.
 */
package gui;

import java.io.File;

/**
 * File chooser filter for several extensions separated by "/", such as "JPG/PNG", in any case.
 */
public class MultiFilter extends javax.swing.filechooser.FileFilter {

    private String[] exts;
    private String description;

    public MultiFilter(String exts, String description) {
        // For example "JPG/PNG" gives {"JPG", "PNG"}; Filter lowercases both sides, so case does
        // not matter.
        this.exts = exts.split("/");
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        for (int i = 0; i < exts.length; i++) {
            if (new Filter(exts[i], description).accept(f)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }
}

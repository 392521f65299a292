package gui;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Helpers shared by the windows: the start folder of the file choosers, window centring and the
 * folder the program runs from.
 */
public class Tools {

    /**
     * Start folder of every file chooser. It is kept between runs in ~/.ibs_path.
     */
    public static String CURRENT_FILE_PATH = readCurrentFilePath();

    private static File pathFile() {
        return new File(System.getProperty("user.home"), ".ibs_path");
    }

    private static String readCurrentFilePath() {
        try {
            if (pathFile().exists()) {
                // Trimmed so a trailing newline in the file does not become part of the path.
                return new String(Files.readAllBytes(pathFile().toPath()), "UTF-8").trim();
            }
        } catch (IOException e) {
        }
        // A missing or unreadable file gives an empty path.
        return "";
    }

    /**
     * Writes CURRENT_FILE_PATH to ~/.ibs_path, so the next start opens the choosers there.
     */
    public static void setCurrentFilePath() {
        try {
            // The file is rewritten on each call, so it holds only the latest path.
            FileWriter writer = new FileWriter(pathFile());
            writer.write(CURRENT_FILE_PATH);
            writer.close();
        } catch (IOException e) {
            System.err.println("Cannot save the file path: " + e.getMessage());
        }
    }

    /**
     * Sizes the window to its preferred size, centres it on the screen and shows it. On the event
     * thread a modal dialog blocks
     * here until it closes; from any other thread (the mode dialog is built on the main thread)
     * the showing is handed to the event thread, so a constructor that centres its own modal
     * dialog runs to its end.
     */
    public static void WindowCenter(final Window w) {
        w.pack();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Math.max keeps the top-left corner on screen: a 1000-pixel-wide window on an 800-pixel
        // screen goes to x = 0, not -100.
        w.setLocation(Math.max(0, (screen.width - w.getWidth()) / 2), Math.max(0, (screen.height - w.getHeight()) / 2));
        if (EventQueue.isDispatchThread()) {
            w.setVisible(true);
        } else {
            EventQueue.invokeLater(new Runnable() {

                public void run() {
                    w.setVisible(true);
                }
            });
        }
    }

    /**
     * The folder of the class-path entry holding c: a jar's folder, or the class folder itself,
     * without a trailing slash.
     */
    public static String getAppPath(Class c) {
        try {
            // A null code source or a location that is not a file URI throws here and falls back
            // to the working folder.
            File location = new File(c.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (location.isFile()) {
                // A jar is a file, so its folder is taken; a class folder is already a directory.
                location = location.getParentFile();
            }
            return location.getPath();
        } catch (Exception e) {
            // The absolute path of an empty File is the working folder.
            return new File("").getAbsolutePath();
        }
    }
}

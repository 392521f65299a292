package gui;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.stream.ImageInputStream;
import gui.ibs.WorkingModeDialog;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Drives the real windows from a test: runs actions on the event thread, waits for the windows
 * they open (at most ten seconds, never forever) and answers their file choosers and messages.
 */
public class TestSupport {

    /**
     * Runs the action on the event thread without waiting, as it may open a modal dialog.
     */
    public static void later(Runnable action) {
        SwingUtilities.invokeLater(action);
    }

    public static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        // Exceptions are caught inside and rethrown on the caller's thread, so a test sees the
        // original exception rather than a wrapped one. This must not be called from the event
        // thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Gives up after ten seconds and checks every 50 ms. Each check runs on the event thread,
        // since it reads Swing state. A null result from the condition fails on unboxing.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (onEdt(condition)) {
                return;
            }
            Thread.sleep(50);
        }
        // fail throws, so this method returns normally only when the condition held.
        fail("Timed out waiting for " + what);
    }

    /**
     * The first showing window of the type that passes the test, waited for.
     */
    public static <T extends Window> T window(Class<T> type, Predicate<T> test) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        waitFor(type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                // isShowing skips windows that getWindows still lists after they were disposed or
                // hidden.
                if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w))) {
                    found.set(type.cast(w));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /**
     * The first component of the type under root whose text (for buttons) is text, or any when
     * text is null; null when there is none.
     */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            // The search is depth-first. A non-null text matches buttons only, so a text field is
            // found only with null text.
            if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T inner = find((Container) c, type, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Waits for a message box, closes it with OK and answers its message.
     */
    public static String closeMessage() throws Exception {
        Window w = window(Window.class, x -> find(x, JOptionPane.class, null) != null);
        return onEdt(() -> {
            JOptionPane pane = find(w, JOptionPane.class, null);
            // Setting the value is what closes the option pane's dialog. A message that is not a
            // String comes back as its toString.
            pane.setValue(JOptionPane.OK_OPTION);
            return String.valueOf(pane.getMessage());
        });
    }

    /**
     * Waits for a file chooser, picks the file under the filter of that description and
     * approves.
     */
    public static void choose(File file, String filterDescription) throws Exception {
        Window w = window(Window.class, x -> find(x, JFileChooser.class, null) != null);
        onEdt(() -> {
            JFileChooser chooser = find(w, JFileChooser.class, null);
            for (FileFilter filter : chooser.getChoosableFileFilters()) {
                // There is no break, so the last filter with a matching description wins. If none
                // matches, the chooser keeps its current filter.
                if (filter.getDescription().equals(filterDescription)) {
                    chooser.setFileFilter(filter);
                }
            }
            chooser.setSelectedFile(file);
            // Approving makes the dialog's own showDialog call return as if OK had been pressed.
            chooser.approveSelection();
            return null;
        });
    }

    /**
     * A private field of the first commit's classes, read by its name.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Class<?> c = owner.getClass();
        // getDeclaredField sees one class only, so the walk goes up through superclasses. After
        // Object it rethrows the last NoSuchFieldException.
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) {
                    throw e;
                }
            }
        }
    }

    /**
     * The tags of a TIFF file's first image.
     */
    public static TIFFDirectory tiffDirectory(File file) throws Exception {
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            // Throws NoSuchElementException when no reader knows the file.
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            return TIFFDirectory.createFromMetadata(reader.getImageMetadata(0));
        }
    }

    /**
     * The X resolution of a TIFF file, in pixels per inch.
     */
    public static long tiffDpi(File file) throws Exception {
        long[] rational = tiffDirectory(file).getTIFFField(BaselineTIFFTagSet.TAG_X_RESOLUTION).getAsRational(0);
        // Integer division: 600/1 and 1200/2 both give 600, and any fraction is dropped.
        return rational[0] / rational[1];
    }

    /**
     * Loads the icon arrays as the program does: the mode dialog loads them when it is built.
     */
    public static void loadIcons() throws Exception {
        WorkingModeDialog mode = new WorkingModeDialog(new JFrame(), true);
        // The dispose is queued on the event thread and then waited for, so no mode dialog stays
        // open for the next test.
        later(mode::dispose);
        waitFor("the mode dialog to close", () -> !mode.isShowing());
    }
}

/*
 * Drives the image format dialog through its real windows, using the TestSupport helpers to act on
 * the event thread and to answer the file choosers and message boxes it opens. Each test opens the
 * dialog, presses its buttons by their text and then answers, in order, whatever modal window that
 * press brings up. The dialog field is set by open and disposed after every test, and each test
 * writes its files under a fresh temporary directory, so the last test can count what was left
 * there.
 */
package gui;

import static gui.TestSupport.choose;
import static gui.TestSupport.closeMessage;
import static gui.TestSupport.find;
import static gui.TestSupport.later;
import static gui.TestSupport.onEdt;
import static gui.TestSupport.tiffDirectory;
import static gui.TestSupport.tiffDpi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.ibs.ImageFormatDialog;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageFormatDialogTest {

    @TempDir
    Path dir;
    ImageFormatDialog dialog;

    @AfterEach
    void close() throws Exception {
        onEdt(() -> {
            dialog.dispose();
            return null;
        });
    }

    private void open() throws Exception {
        dialog = onEdt(() -> new ImageFormatDialog(null, false));
        onEdt(() -> {
            dialog.setVisible(true);
            return null;
        });
    }

    private void press(String text) {
        JButton button = find(dialog, JButton.class, text);
        // The click runs on the event thread without waiting, because the button opens a modal
        // chooser or message that would otherwise block this thread before choose or closeMessage
        // could answer it.
        later(button::doClick);
    }

    @Test
    void convertsA1BitPalettePngToA600DpiTiff() throws Exception {
        // Line art: black and red, one bit a pixel.
        IndexColorModel palette = new IndexColorModel(1, 2, new byte[] {0, (byte) 255}, new byte[] {0, 0}, new byte[] {0, 0});
        // Palette index 0 is black and index 1 is red, so each pixel is one bit and the whole
        // image starts black.
        BufferedImage png = new BufferedImage(30, 20, BufferedImage.TYPE_BYTE_BINARY, palette);
        // Red maps to palette index 1, so only pixel (5, 7) is red and its neighbour (6, 7) stays
        // black.
        png.setRGB(5, 7, 0xff0000);
        File in = dir.resolve("picture.png").toFile();
        ImageIO.write(png, "png", in);
        open();

        press(">>");
        choose(in, "JPG/PNG/GIF/TIFF (*.JPG;*.JPEG;*.PNG;*.GIF;*.TIF;*.TIFF)");
        press("Convert to TIFF");
        // The name is given without an extension; the file checked below shows that the dialog
        // adds ".TIFF" itself.
        choose(dir.resolve("converted").toFile(), "TIFF (*.TIFF 600dpi)");

        File out = dir.resolve("converted.TIFF").toFile();
        assertEquals("Image export to  " + out.getPath() + "  successfully !", closeMessage());
        BufferedImage tiff = ImageIO.read(out);
        assertEquals(30, tiff.getWidth());
        // The mask drops the alpha byte so that only the RGB value is compared, for example
        // 0xff0000 for red.
        assertEquals(0xff0000, tiff.getRGB(5, 7) & 0xffffff);
        assertEquals(0, tiff.getRGB(6, 7) & 0xffffff);
        assertEquals(600, tiffDpi(out));
        // libtiff-based readers refuse a palette TIFF without BitsPerSample.
        assertEquals(1, tiffDirectory(out).getTIFFField(BaselineTIFFTagSet.TAG_BITS_PER_SAMPLE).getAsInt(0));
    }

    @Test
    void saysWhenThereIsNoImage() throws Exception {
        open();
        press("Convert to TIFF");
        assertEquals("Please load a image.", closeMessage());

        File text = dir.resolve("notes.png").toFile();
        Files.writeString(text.toPath(), "not an image");
        onEdt(() -> {
            // With null text, find returns the first text field in the dialog, which this test
            // treats as the image path field.
            find(dialog, javax.swing.JTextField.class, null).setText(text.getPath());
            return null;
        });
        press("Convert to TIFF");
        // Said before a file is chosen, so no empty TIFF is left behind.
        assertTrue(closeMessage().startsWith("Image file not exist or currupted."));
        // Only notes.png is in the directory, so no output file was written.
        assertEquals(1, dir.toFile().list().length);
    }
}

/*
 * Runs the command-line batch export of IBS.main and checks what it prints and what it writes. The
 * run helper captures standard output while main runs; the tests then check help text, a
 * configuration file export, flag-driven exports in all seven formats, and the messages for bad
 * arguments. Output files are checked by their first bytes, pixel or page size and TIFF
 * resolution, and every run writes under a fresh temporary directory.
 */
package gui.ibs;

import static gui.TestSupport.tiffDpi;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

class BatchExportTest {

    @TempDir
    Path dir;

    /** Runs IBS.main and answers what it printed. */
    private static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, and the finally restores the real
        // stream even when main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            IBS.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    private static byte[] head(File file, int n) throws Exception {
        // If the file is shorter than n bytes, copyOf pads the rest with zeros.
        return Arrays.copyOf(Files.readAllBytes(file.toPath()), n);
    }

    @Test
    void helpPrintsBothUsages() {
        String help = run("-help");
        assertTrue(help.contains("1. Export Images with a Configuration File"));
        assertTrue(help.contains("2. Export Image without Configuration File"));
    }

    @Test
    void configFileExportsA600DpiTiffInCentimetres() throws Exception {
        Path output = dir.resolve("output");
        Path config = dir.resolve("Config.txt");
        // At 600 dpi, 18 cm is 18 / 2.54 × 600 = 4251.97, giving 4252 pixels, and 14 cm is
        // 3307.09, giving 3307.
        Files.writeString(config, "xmlpath = demo/nucleotide\npicpath = " + output + "\nformat = D\nunit = cm\nwidth = 18\nheight = 14\nratio = false\n");
        run("-c", config.toString());
        File tiff = output.resolve("demo.tiff").toFile();
        BufferedImage image = ImageIO.read(tiff);
        assertEquals(4252, image.getWidth());
        assertEquals(3307, image.getHeight());
        assertEquals(600, tiffDpi(tiff));

        // This configuration has no unit line, so main reports that and should write nothing to
        // the picpath.
        Files.writeString(config, "xmlpath = demo/nucleotide\npicpath = " + dir.resolve("none") + "\nformat = D\n");
        assertTrue(run("-c", config.toString()).contains("has no unit line"));
        assertTrue(run("-c", dir.resolve("missing.txt").toString()).contains("Cannot read the configuration file"));
        assertFalse(Files.exists(dir.resolve("none")));
    }

    @Test
    void flagsExportEveryProjectInEachFormat() throws Exception {
        Path projects = Files.createDirectories(dir.resolve("projects"));
        Files.copy(Path.of("demo/protein/demo.xml"), projects.resolve("protein.xml"));
        Files.copy(Path.of("demo/nucleotide/demo.xml"), projects.resolve("gene.xml"));
        // Each pair is a format letter and the extension main gives the file; C and D both write
        // TIFF, at 300 and 600 dpi.
        String[][] formats = {{"A", "jpg"}, {"B", "png"}, {"C", "tiff"}, {"D", "tiff"}, {"E", "svg"}, {"S", "eps"}, {"P", "pdf"}};
        for (String[] format : formats) {
            Path out = dir.resolve("out" + format[0]);
            // The format letter is passed in lower case, so the checks below also show that main
            // accepts it that way.
            run("-x", projects.toString(), "-p", out.toString(), "-f", format[0].toLowerCase(), "-u", "pix", "-w", "800", "-h", "600", "-r", "false");
            for (String name : new String[]{"protein", "gene"}) {
                File file = out.resolve(name + "." + format[1]).toFile();
                String text = new String(head(file, 200), "ISO-8859-1");
                if ("ABCD".contains(format[0])) {
                    BufferedImage image = ImageIO.read(file);
                    assertEquals(800, image.getWidth());
                    assertEquals(600, image.getHeight());
                }
                if (format[0].equals("A")) {
                    // A JPEG file begins with the bytes FF D8.
                    assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xd8}, head(file, 2));
                } else if (format[0].equals("B")) {
                    assertEquals("\u0089PNG", text.substring(0, 4));
                } else if (format[0].equals("C") || format[0].equals("D")) {
                    assertEquals(format[0].equals("C") ? 300 : 600, tiffDpi(file));
                } else if (format[0].equals("E")) {
                    String svg = Files.readString(file.toPath());
                    assertTrue(svg.contains("<svg") && svg.contains("width=\"800\"") && svg.contains("height=\"600\""));
                } else if (format[0].equals("S")) {
                    assertTrue(text.startsWith("%!PS-Adobe-3.0 EPSF-3.0"));
                    assertTrue(Files.readString(file.toPath()).contains("%%BoundingBox: 0 0 800 600"));
                } else {
                    assertTrue(text.startsWith("%PDF"));
                    // The PDF page is 800 by 600 points, the same numbers as the requested pixel
                    // size.
                    Rectangle page = new PdfReader(file.getPath()).getPageSize(1);
                    assertEquals(800, page.getWidth(), 0.01);
                    assertEquals(600, page.getHeight(), 0.01);
                }
            }
        }

        // Inches at the format's dpi; the ratio keeps the project's 1000 x 260 from the width.
        run("-x", projects.toString(), "-p", dir.resolve("ratio").toString(), "-f", "C", "-u", "inch", "-w", "2", "-h", "5", "-r", "TRUE");
        // C is 300 dpi, so 2 inches gives 600 pixels, and keeping the 1000 × 260 ratio gives 600 ×
        // 260 / 1000 = 156; the requested 5-inch height is ignored, and "TRUE" is accepted in
        // capitals.
        BufferedImage image = ImageIO.read(dir.resolve("ratio/gene.tiff").toFile());
        assertEquals(600, image.getWidth());
        assertEquals(156, image.getHeight());
    }

    @Test
    void badArgumentsSayWhatIsWrongAndWriteNothing() {
        Path out = dir.resolve("out");
        // Four values are bad and each gets its own line; the height 600 is valid, so no "-h :"
        // line is expected.
        String printed = run("-x", "demo/protein", "-p", out.toString(), "-f", "X", "-u", "pt", "-w", "0", "-h", "600", "-r", "maybe");
        assertTrue(printed.contains("-f : the format should be one of A, B, C, D, E, S, P"));
        assertTrue(printed.contains("-u : the unit should be pix, cm, mm or inch"));
        assertTrue(printed.contains("-w : the width should be a positive number"));
        assertTrue(printed.contains("-r : the ratio should be true or false"));
        assertFalse(printed.contains("-h :"));
        // The project directory does not exist, so this run fails before writing anything.
        assertTrue(run("-x", dir.resolve("nowhere").toString(), "-p", out.toString(), "-f", "A", "-u", "pix", "-w", "8", "-h", "6", "-r", "true")
                .contains("does not exist"));
        // Neither failing run created the output directory.
        assertFalse(Files.exists(out));
    }
}

/*
 * Two ways in lead to the same two steps: pixelSize turns a size in a unit into output pixels, and
 * write draws the canvas into one file in the chosen format. batchoutput, fed directly or by
 * readConfig's flag array, validates every flag first, then loads each project file of the folder,
 * in sorted order, into one reused CanvasPanel and exports it; currentOneoutput does the same for
 * the canvas on screen. write draws at the canvas's own size through a scaled Graphics2D, so
 * raster, SVG, EPS and PDF all share CanvasPanel.drawProteins. The nested classes let gradients
 * survive in SVG and EPS.
 */
package gui.ibs;

import gui.TiffOutput;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.DefaultExtensionHandler;
import org.apache.batik.svggen.SVGGeneratorContext;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.svggen.SVGPaintDescriptor;
import org.apache.batik.svggen.SVGSyntax;
import org.apache.xmlgraphics.java2d.GraphicContext;
import org.apache.xmlgraphics.java2d.ps.EPSDocumentGraphics2D;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import org.w3c.dom.Element;

/**
 * Exports pictures: the batch over a folder of project files (command line), and the export of
 * the canvas on screen (Export Image dialog). Formats by letter: A JPG 72 dpi, B PNG 72 dpi,
 * C TIFF 300 dpi, D TIFF 600 dpi, E SVG, S EPS, P PDF. Every format is drawn by CanvasPanel,
 * scaled from the canvas's size to the size asked for.
 */
public class ToolOutPut {

    /**
     * KEYS and FLAGS match by index, so the config key width becomes the flag -w; the order also
     * fixes the order of readConfig's output.
     */
    private static final String[] KEYS = {"xmlpath", "picpath", "format", "unit", "width", "height", "ratio"};
    private static final String[] FLAGS = {"-x", "-p", "-f", "-u", "-w", "-h", "-r"};
    /**
     * FORMATS and EXTENSIONS also match by index: the position of the format letter picks the file
     * extension, C and D both giving tiff.
     */
    private static final String FORMATS = "ABCDESP";
    private static final String[] EXTENSIONS = {"jpg", "png", "tiff", "tiff", "svg", "eps", "pdf"};
    private static final String[] UNITS = {"pix", "cm", "mm", "inch"};

    /**
     * Reads "key = value" lines into the flags that batchoutput takes; prints why and answers null
     * when the file or one of its keys is missing.
     */
    public String[] readConfig(String path) {
        HashMap<String, String> values = new HashMap<String, String>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                int equal = line.indexOf('=');
                // Keys are lower-cased and values trimmed; lines without an equals sign, or
                // starting with one, are skipped, and a repeated key keeps its last value.
                if (equal > 0) {
                    values.put(line.substring(0, equal).trim().toLowerCase(), line.substring(equal + 1).trim());
                }
            }
            reader.close();
        } catch (IOException e) {
            System.out.println("Cannot read the configuration file " + path + " : " + e.getMessage());
            return null;
        }
        // The result alternates flag and value in KEYS order, fourteen entries: -x, the xmlpath
        // value, -p, the picpath value and so on.
        String[] args = new String[2 * KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            String value = values.get(KEYS[i]);
            if (value == null || value.equals("")) {
                System.out.println("The configuration file " + path + " has no " + KEYS[i] + " line.");
                return null;
            }
            args[2 * i] = FLAGS[i];
            args[2 * i + 1] = value;
        }
        return args;
    }

    /**
     * Checks the flags -x -p -f -u -w -h -r and writes picpath/<project name>.<extension> for
     * every project file in the xml folder. canvas may be null.
     */
    public static void batchoutput(String[] args, CanvasPanel canvas) {
        HashMap<String, String> flags = new HashMap<String, String>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            // Flag names are lower-cased, so -X works like -x, and values are trimmed; an odd last
            // argument has no pair and is left out of the map.
            flags.put(args[i].toLowerCase(), args[i + 1].trim());
        }
        StringBuffer errors = new StringBuffer();
        // Needs exactly fourteen arguments holding all seven flags: a repeated flag fills the
        // count but leaves another flag absent, and is rejected.
        if (args.length != 2 * FLAGS.length || !flags.keySet().containsAll(Arrays.asList(FLAGS))) {
            System.out.println("The arguments -x -p -f -u -w -h -r are all needed, each with its value. See java -jar IBS.jar -help");
            return;
        }
        File xmlFolder = new File(flags.get("-x"));
        String format = flags.get("-f").toUpperCase();
        String unit = flags.get("-u").toLowerCase();
        String ratio = flags.get("-r").toLowerCase();
        if (!xmlFolder.isDirectory()) {
            errors.append("-x : the folder " + xmlFolder.getPath() + " does not exist\n");
        }
        // The length test matters because indexOf finds substrings: AB would otherwise pass as
        // position 0.
        if (format.length() != 1 || FORMATS.indexOf(format) < 0) {
            errors.append("-f : the format should be one of A, B, C, D, E, S, P\n");
        }
        if (!Arrays.asList(UNITS).contains(unit)) {
            errors.append("-u : the unit should be pix, cm, mm or inch\n");
        }
        if (!new Verifier().isPositive(new JTextField(flags.get("-w")))) {
            errors.append("-w : the width should be a positive number\n");
        }
        if (!new Verifier().isPositive(new JTextField(flags.get("-h")))) {
            errors.append("-h : the height should be a positive number\n");
        }
        if (!ratio.equals("true") && !ratio.equals("false")) {
            errors.append("-r : the ratio should be true or false\n");
        }
        if (errors.length() > 0) {
            System.out.print(errors);
            return;
        }
        File picFolder = new File(flags.get("-p"));
        // Creates picpath and any missing parents; an existing folder is fine.
        picFolder.mkdirs();
        // With no canvas given, one is made; either way the same canvas is reused for every file.
        if (canvas == null) {
            canvas = new CanvasPanel();
        }
        File[] files = xmlFolder.listFiles();
        // Files are handled in the order of their sorted paths, which within one folder is by
        // name.
        Arrays.sort(files);
        for (File file : files) {
            if (!file.getName().toLowerCase().endsWith(".xml")) {
                continue;
            }
            Project project = new Project2XML().openProject(file.getPath());
            if (project == null) {
                System.out.println(file.getPath() + " : not a project file, skipped");
                continue;
            }
            canvas.setProteinList(project.getProteinList());
            canvas.Mode = project.getMode();
            // The project's protein list, mode and rate replace the canvas's state before each
            // export.
            canvas.batchOutrate = project.getRate();
            // Drops the four-character extension: demo.xml becomes demo, written as demo.png for
            // format B.
            String name = file.getName().substring(0, file.getName().length() - 4);
            File out = new File(picFolder, name + "." + EXTENSIONS[FORMATS.indexOf(format)]);
            // The size to scale from is the width and height stored in the project, not the
            // canvas's current size.
            int[] size = pixelSize(format, unit, Double.parseDouble(flags.get("-w")), Double.parseDouble(flags.get("-h")), ratio.equals("true"), project.getWidth(), project.getHeight());
            try {
                write(canvas, project.getWidth(), project.getHeight(), out.getPath(), format, size[0], size[1]);
                System.out.println(file.getPath() + " -> " + out.getPath() + " (" + size[0] + " x " + size[1] + ")");
            } catch (Exception e) {
                System.out.println(file.getPath() + " : export failed, " + e);
            }
        }
    }

    /**
     * Writes the canvas shown in the Export Image dialog, tells so over the dialog and closes it.
     * width and height are in unit.
     */
    public void currentOneoutput(OutputJDialog dialog, CanvasPanel canvas, String path, String format, String unit, int width, int height, boolean ratio) {
        // Here the canvas's on-screen size is the base for both the ratio and the scaling.
        int[] size = pixelSize(format, unit, width, height, ratio, canvas.getWidth(), canvas.getHeight());
        try {
            write(canvas, canvas.getWidth(), canvas.getHeight(), path, format, size[0], size[1]);
            JOptionPane.showMessageDialog(dialog, "Image export to  " + path + "  successfully !");
            // The dialog is closed only after success, so after a failure its settings stay for
            // another try.
            dialog.dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(dialog, "Image export failed: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The size in pixels (points for E, S, P): cm, mm and inch are converted at the format's dpi;
     * with ratio the height follows the width in the canvas's proportion.
     */
    static int[] pixelSize(String format, String unit, double width, double height, boolean ratio, int canvasWidth, int canvasHeight) {
        // C and D rasterise at 300 and 600 dpi; every other letter uses 72, so for E, S and P an
        // inch is 72 points.
        int dpi = format.equals("C") ? 300 : format.equals("D") ? 600 : 72;
        // Worked example: format C, unit cm, width 10 gives factor 300 / 2.54 = 118.11 and w =
        // 1181; pix, or any other unit, keeps factor 1.
        double factor = unit.equals("cm") ? dpi / 2.54 : unit.equals("mm") ? dpi / 25.4 : unit.equals("inch") ? dpi : 1;
        int w = (int) Math.max(1, Math.round(width * factor));
        // With ratio the given height is ignored: a 1000 x 700 canvas and w = 1181 give h = 826.7,
        // rounded to 827. Both sides are at least 1.
        int h = (int) Math.max(1, Math.round(ratio ? w * (double) canvasHeight / canvasWidth : height * factor));
        return new int[]{w, h};
    }

    /**
     * Draws the canvas, whose size is canvasWidth x canvasHeight, scaled to width x height into
     * the file path in the format of the letter.
     */
    static void write(CanvasPanel canvas, int canvasWidth, int canvasHeight, String path, String format, int width, int height) throws Exception {
        // Scale factors from the canvas's size to the output size, e.g. 1181 / 1000 = 1.181;
        // max(1, ...) keeps a zero-sized canvas from dividing by zero.
        double sx = (double) width / Math.max(1, canvasWidth);
        double sy = (double) height / Math.max(1, canvasHeight);
        if ("ABCD".indexOf(format) >= 0) {
            // JPG, PNG and both TIFFs share one RGB image without alpha; only the encoder differs.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            // The scale is applied before drawing, so drawProteins lays out at canvas size while
            // the picture fills the image.
            g.scale(sx, sy);
            canvas.drawProteins(g, canvasWidth, canvasHeight, false);
            g.dispose();
            if (format.equals("A") || format.equals("B")) {
                ImageIO.write(image, format.equals("A") ? "jpg" : "png", new File(path));
            } else {
                // TIFF is handed to TiffOutput with the same dpi that pixelSize used.
                new TiffOutput(image, path, format.equals("C") ? 300 : 600);
            }
        } else if (format.equals("E")) {
            SVGGeneratorContext context = SVGGeneratorContext.createDefault(GenericDOMImplementation.getDOMImplementation().createDocument(SVGSyntax.SVG_NAMESPACE_URI, "svg", null));
            context.setExtensionHandler(new RadialGradientHandler());
            // false keeps text as SVG text rather than converting it to shapes.
            SVGGraphics2D g = new SVGGraphics2D(context, false);
            g.setSVGCanvasSize(new Dimension(width, height));
            g.scale(sx, sy);
            canvas.drawProteins(g, canvasWidth, canvasHeight, false);
            Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
            g.stream(out, true);
            out.close();
        } else if (format.equals("S")) {
            OutputStream out = new FileOutputStream(path);
            EPSDocumentGraphics2D g = new EPSGraphics();
            g.setGraphicContext(new GraphicContext());
            // Writes the EPS header with a width x height bounding box; finish later writes the
            // trailer, after which the stream is closed.
            g.setupDocument(out, width, height);
            g.scale(sx, sy);
            canvas.drawProteins(g, canvasWidth, canvasHeight, false);
            g.finish();
            out.close();
        } else if (format.equals("P")) {
            Document document = new Document(new Rectangle(width, height), 0, 0, 0, 0);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(path));
            document.open();
            Graphics2D g = writer.getDirectContent().createGraphics(width, height);
            g.scale(sx, sy);
            canvas.drawProteins(g, canvasWidth, canvasHeight, false);
            // Disposing the page graphics before closing the document puts the drawing onto the
            // page.
            g.dispose();
            document.close();
        } else {
            // An unknown letter throws; batchoutput reports it per file and the dialog shows its
            // message.
            throw new IOException("Unknown format " + format);
        }
    }

    /**
     * Writes the radial gradients (Center, Center_to_Border) that Batik leaves to an extension.
     */
    private static class RadialGradientHandler extends DefaultExtensionHandler {

        @Override
        public SVGPaintDescriptor handlePaint(Paint paint, SVGGeneratorContext context) {
            // Returning null leaves any other paint to Batik's default handling.
            if (!(paint instanceof RadialGradientPaint)) {
                return null;
            }
            RadialGradientPaint radial = (RadialGradientPaint) paint;
            Element gradient = context.getDOMFactory().createElementNS(SVGSyntax.SVG_NAMESPACE_URI, "radialGradient");
            String id = context.getIDGenerator().generateID("radialGradient");
            gradient.setAttribute("id", id);
            // userSpaceOnUse makes cx, cy and r drawing coordinates, matching the Java paint.
            gradient.setAttribute("gradientUnits", "userSpaceOnUse");
            gradient.setAttribute("cx", String.valueOf(radial.getCenterPoint().getX()));
            gradient.setAttribute("cy", String.valueOf(radial.getCenterPoint().getY()));
            gradient.setAttribute("r", String.valueOf(radial.getRadius()));
            // One stop per colour at its fraction; the colours' alpha is not written.
            for (int i = 0; i < radial.getColors().length; i++) {
                Color color = radial.getColors()[i];
                Element stop = context.getDOMFactory().createElementNS(SVGSyntax.SVG_NAMESPACE_URI, "stop");
                stop.setAttribute("offset", String.valueOf(radial.getFractions()[i]));
                stop.setAttribute("stop-color", "rgb(" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + ")");
                gradient.appendChild(stop);
            }
            // The descriptor carries the fill value pointing at the new id, an opacity of 1, and
            // the gradient element as its definition.
            return new SVGPaintDescriptor("url(#" + id + ")", "1", gradient);
        }
    }

    /**
     * EPS writer that fills a gradient with its colour, as xmlgraphics-commons writes no
     * gradients.
     */
    private static class EPSGraphics extends EPSDocumentGraphics2D {

        EPSGraphics() {
            super(false);
        }

        @Override
        protected void applyPaint(Paint paint, boolean fill) {
            // A two-colour gradient becomes its first colour; a multi-colour one becomes its
            // first, unless that is white, then its last: a white-to-blue radial fill comes out
            // blue.
            Color color = null;
            if (paint instanceof GradientPaint) {
                color = ((GradientPaint) paint).getColor1();
            } else if (paint instanceof MultipleGradientPaint) {
                Color[] colors = ((MultipleGradientPaint) paint).getColors();
                color = colors[0].equals(Color.white) ? colors[colors.length - 1] : colors[0];
            }
            if (color == null) {
                super.applyPaint(paint, fill);
                return;
            }
            try {
                // Sets the colour in the EPS output; a write error goes to the library's
                // IOException handler.
                establishColor(color);
            } catch (IOException e) {
                handleIOException(e);
            }
        }
    }
}

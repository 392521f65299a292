package gui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes an image as an LZW-compressed TIFF whose X and Y resolution are dpi pixels per inch.
 */
public class TiffOutput {

    public TiffOutput(BufferedImage image, String path, int dpi) throws IOException {
        // ImageIO.read answers null for a file it cannot decode.
        if (image == null) {
            throw new IOException("No image to write");
        }
        // next() throws NoSuchElementException when no TIFF writer is registered.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        // MODE_EXPLICIT must be set first, or setCompressionType throws IllegalStateException.
        param.setCompressionType("LZW");

        // The directory starts from the writer's own default fields for this image type and param;
        // the fields below are added to them.
        IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
        TIFFDirectory directory = TIFFDirectory.createFromMetadata(metadata);
        BaselineTIFFTagSet base = BaselineTIFFTagSet.getInstance();
        // A TIFF rational is numerator and denominator, so {dpi, 1} at 300 dpi means 300/1.
        long[][] resolution = {{dpi, 1}};
        directory.addTIFFField(new TIFFField(base.getTag(BaselineTIFFTagSet.TAG_X_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, resolution));
        directory.addTIFFField(new TIFFField(base.getTag(BaselineTIFFTagSet.TAG_Y_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, resolution));
        // Marks both resolutions as pixels per inch.
        directory.addTIFFField(new TIFFField(base.getTag(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT), BaselineTIFFTagSet.RESOLUTION_UNIT_INCH));
        // The writer leaves BitsPerSample out when it is 1, and a palette TIFF cannot be read without it.
        int[] sizes = image.getSampleModel().getSampleSize();
        char[] bits = new char[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            // TIFF SHORT values are passed as chars, one per band: {1} for a one-bit image, {8, 8,
            // 8} for 8-bit RGB.
            bits[i] = (char) sizes[i];
        }
        directory.addTIFFField(new TIFFField(base.getTag(BaselineTIFFTagSet.TAG_BITS_PER_SAMPLE), TIFFTag.TIFF_SHORT, bits.length, bits));

        // The stream does not truncate an existing file, so a shorter TIFF would keep its tail.
        File file = new File(path);
        file.delete();
        ImageOutputStream out = ImageIO.createImageOutputStream(file);
        try {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, directory.getAsMetadata()), param);
        } finally {
            // Closing in finally releases the file even when write throws; the writer is disposed
            // after its stream.
            out.close();
            writer.dispose();
        }
    }
}

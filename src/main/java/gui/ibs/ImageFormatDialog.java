/*
 * Lets a user pick one raster image, then writes a copy of it as a TIFF at a resolution chosen
 * through the save dialog's filter. The load button only fills the text field with a path, and the
 * convert button reads whatever path the field then holds, so a typed path works too. exportImage
 * does the reading, the file naming, the overwrite check and the hand-off to TiffOutput. Both file
 * choosers start in, and update, the static Tools.CURRENT_FILE_PATH, so the last location used
 * carries over between the two choosers and across openings of this dialog.
 */
package gui.ibs;

import gui.Filter;
import gui.MultiFilter;
import gui.TiffOutput;
import gui.Tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class ImageFormatDialog extends JDialog
{
  public ImageFormatDialog(Frame parent, boolean modal)
  {
    super(parent, modal);
    initComponents();
  }

  /**
   * Works only from the text field's trimmed contents, and an empty field stops at a warning
   * before any file is touched. Every IOException in the try block, whether from reading the
   * source or from creating the output file, ends in the same "not exist or corrupted" message,
   * and none of the later steps run.
   */
  private void exportImage()
  {
    BufferedImage image;
    String inputPath = imageTextField.getText().trim();
    if (!inputPath.equals(""))
    {
      try
      {
        image = ImageIO.read(new File(inputPath));
        // ImageIO.read answers null for a file that no reader can decode.
        if (image == null)
        {
          throw new IOException("No reader for " + inputPath);
        }

        JFileChooser fc = new JFileChooser(Tools.CURRENT_FILE_PATH);
        // With the catch-all filter turned off, the selected filter is one of the four TIFF
        // entries listed here, which the dpi chain below relies on.
        fc.setAcceptAllFileFilterUsed(false);

        fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 1200dpi)"));
        fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 900dpi)"));
        fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 600dpi)"));
        fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 300dpi)"));

        int returnVal = fc.showSaveDialog(ImageFormatDialog.this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
          String outputPath = fc.getSelectedFile().getPath();

          // All four descriptions begin with "TIFF", so the extension step applies to every save.
          // The test ignores case: "fig" becomes "fig.TIFF" and "fig.tiff" is kept, but "fig.tif"
          // becomes "fig.tif.TIFF".
          if (fc.getFileFilter().getDescription().startsWith("TIFF"))
          {
              if (!outputPath.toUpperCase().endsWith(".TIFF"))
              {
                  outputPath += ".TIFF";
              }
          }

          // A new target is first created empty and counts as approved. An existing one needs Yes
          // in the overwrite prompt; any other answer, including closing the prompt, leaves the
          // file alone and skips the export, the success message and the path update.
          File exportfile = new File(outputPath);
          int confirm = JOptionPane.YES_OPTION;
          if (!exportfile.exists())
          {
            exportfile.createNewFile();
          }
          else
          {
            confirm = JOptionPane.showConfirmDialog(null, "Image file already exists.Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
          }
          if (confirm == JOptionPane.YES_OPTION)
          {
            // The chosen filter's description determines the output resolution
            if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 1200dpi)"))
            {
                new TiffOutput(image, outputPath, 1200);
            }
            else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 900dpi)"))
            {
                new TiffOutput(image, outputPath, 900);
            }
            else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 600dpi)"))
            {
                new TiffOutput(image, outputPath, 600);
            }
            else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 300dpi)"))
            {
              new TiffOutput(image, outputPath, 300);
            }
            // The shared path changes only after a confirmed export, so a cancelled save keeps the
            // previous starting location for the next chooser.
            Tools.CURRENT_FILE_PATH = outputPath;
            JOptionPane.showMessageDialog(ImageFormatDialog.this, "Image export to  " + outputPath + "  successfully !");
          }
        }
      }
      catch (IOException ex)
      {
        JOptionPane.showMessageDialog(ImageFormatDialog.this, "Image file not exist or currupted.", "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    else
    {
      JOptionPane.showMessageDialog(ImageFormatDialog.this, "Please load a image.", "Warning", JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * Lays out a top panel with the path field and load button in one GridBag row, and a bottom
   * panel with absolute positions. pack() at the end sizes the dialog from the panels' preferred
   * sizes of 320x60 and 320x50.
   */
  private void initComponents()
  {
    mainPanel = new JPanel();
    imageTextField = new JTextField();
    loadButton = new JButton();
    consolePanel = new JPanel();
    convertButton = new JButton();
    closeButton = new JButton();

    // The window close box acts like the Close button.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Image Format Converter");
    // Font styles 1 and 0 are Font.BOLD and Font.PLAIN.
    mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Load Image", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
    mainPanel.setPreferredSize(new Dimension(320, 60));
    mainPanel.setLayout(new GridBagLayout());
    imageTextField.setPreferredSize(new Dimension(250, 23));
    mainPanel.add(imageTextField, new GridBagConstraints());
    loadButton.setFont(new Font("Arial", 0, 12));
    loadButton.setText(">>");
    loadButton.setToolTipText("Load image in JPG/GIF/PNG/TIFF format");
    loadButton.setMaximumSize(new Dimension(147, 23));
    loadButton.setPreferredSize(new Dimension(50, 23));
    loadButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)

      {
        loadButtonActionPerformed(evt);
      }
    });
    mainPanel.add(loadButton, new GridBagConstraints());

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    consolePanel.setPreferredSize(new Dimension(320, 50));
    // With a null layout, the buttons' preferred, minimum and maximum sizes have no effect, and
    // only the setBounds calls place them. Close spans x 10 to 110 and Convert spans 160 to 310,
    // inside the panel's 320-pixel width.
    consolePanel.setLayout(null);

    convertButton.setFont(new Font("Arial", 1, 12));
    convertButton.setText("Convert to TIFF");
    convertButton.setMaximumSize(new Dimension(170, 23));
    convertButton.setMinimumSize(new Dimension(100, 23));
    convertButton.setPreferredSize(new Dimension(150, 23));
    convertButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        convertButtonActionPerformed(evt);
      }
    });
    consolePanel.add(convertButton);
    convertButton.setBounds(160, 10, 150, 23);

    closeButton.setFont(new Font("Arial", 1, 12));
    closeButton.setText("Close");
    closeButton.setMaximumSize(new Dimension(165, 23));
    closeButton.setPreferredSize(new Dimension(100, 23));

    closeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        closeButtonActionPerformed(evt);
      }
    });
    consolePanel.add(closeButton);
    closeButton.setBounds(10, 10, 100, 23);

    getContentPane().add(consolePanel, BorderLayout.SOUTH);

    pack();
  }

  /**
   * Storing the selected file's absolute path rather than its folder still works as a start point,
   * since JFileChooser opens in the parent directory when given a file.
   */
  private void loadButtonActionPerformed(ActionEvent evt)
  {
    JFileChooser fc = new JFileChooser(Tools.CURRENT_FILE_PATH);
    fc.setAcceptAllFileFilterUsed(false);
    fc.addChoosableFileFilter(new MultiFilter("JPG/JPEG/PNG/GIF/TIF/TIFF", "JPG/PNG/GIF/TIFF (*.JPG;*.JPEG;*.PNG;*.GIF;*.TIF;*.TIFF)"));
    int returnVal = fc.showOpenDialog(ImageFormatDialog.this);
    if (returnVal == JFileChooser.APPROVE_OPTION)
    {
      imageTextField.setText(fc.getSelectedFile().getPath());
      Tools.CURRENT_FILE_PATH = fc.getSelectedFile().getAbsolutePath();
    }
  }

  private void convertButtonActionPerformed(ActionEvent evt)
  {
    exportImage();
  }

  /**
   * dispose releases only this dialog; unlike the working-mode dialog opened in IBS, closing it
   * does not end the program.
   */
  private void closeButtonActionPerformed(ActionEvent evt)
  {
    dispose();
  }

  /**
   * All six are created in initComponents, which the constructor runs before any handler can fire.
   */
  private JButton closeButton;
  private JPanel consolePanel;
  private JButton convertButton;
  private JTextField imageTextField;
  private JButton loadButton;
  private JPanel mainPanel;
}

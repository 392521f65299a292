/*
 * Builds an image-export dialog for a CanvasPanel: the user picks an output file, a size with a
 * unit, and a raster resolution or vector format, and the Export button hands these to
 * ToolOutPut.currentOneoutput. The fields width and height hold a size in pixels at 72 per inch,
 * and ratio holds the width-to-height ratio of the typed values. The key handlers update these
 * fields from the text fields, while the unit and resolution handlers rewrite the text fields from
 * them. The path comes from selectImage, and Tools.CURRENT_FILE_PATH carries the last path between
 * choosers and exports.
 */
package gui.ibs;

import gui.Filter;
import gui.Tools;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * State lives in the Swing components plus width, height and ratio, and each handler reads the
 * current combo box selections rather than the event object, so it acts on whatever is selected
 * when it runs.
 */
public class OutputJDialog extends javax.swing.JDialog
{

    /**
     * The canvas's pixel size seeds both text fields while the unit box still shows its default
     * pix, and ratio starts as width over height; for example, an 800 by 600 canvas gives 1.333.
     */
    public OutputJDialog(CanvasPanel canvasPanel, java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        this.canvasPanel = canvasPanel;
        // Set before initComponents so that the pack() call at its end sizes the dialog from this
        // preferred size.
        this.setPreferredSize(new Dimension(560, 260));
        initComponents();
        width = this.canvasPanel.getWidth();
        height = this.canvasPanel.getHeight();
        // The text fields exist only once initComponents has run, so these lines must stay after
        // it.
        this.widthTextField.setText(String.valueOf(width));
        this.heightTextField.setText(String.valueOf(height));
        ratio = (float) width / (float) height;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */ 
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
        exportPanel = new javax.swing.JPanel();
        exportFileTextField = new javax.swing.JTextField();
        selectButton = new javax.swing.JButton();
        parameterPanel = new javax.swing.JPanel();
        widthLabel = new javax.swing.JLabel();
        widthTextField = new javax.swing.JTextField();
        unitComboBox = new javax.swing.JComboBox();
        heightLabel = new javax.swing.JLabel();
        heightTextField = new javax.swing.JTextField();
        unitLabel = new javax.swing.JLabel();
        resolutionLabel = new javax.swing.JLabel();
        resolutionComboBox = new javax.swing.JComboBox();
        ratioCheckBox = new javax.swing.JCheckBox();
        jPanel2 = new javax.swing.JPanel();
        cancelButton = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();

        // Closing the window disposes the dialog just as Cancel does, so nothing is exported.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Export Image");

        jPanel1.setPreferredSize(new java.awt.Dimension(367, 200));
        jPanel1.setLayout(new java.awt.BorderLayout());

        exportPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Export File", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        exportPanel.setPreferredSize(new java.awt.Dimension(367, 60));
        exportPanel.setLayout(new javax.swing.BoxLayout(exportPanel, javax.swing.BoxLayout.LINE_AXIS));

        exportFileTextField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // Disabled so the path can only come from the file chooser in selectImage, while okButton
        // still reads its text.
        exportFileTextField.setEnabled(false);
        exportFileTextField.setMaximumSize(new java.awt.Dimension(1500, 25));
        exportFileTextField.setPreferredSize(new java.awt.Dimension(300, 25));
        exportPanel.add(exportFileTextField);

        selectButton.setFont(new java.awt.Font("Arial", 1, 14));
        selectButton.setText(">>");
        selectButton.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                selectButtonActionPerformed(evt);
            }
        });
        exportPanel.add(selectButton);

        jPanel1.add(exportPanel, java.awt.BorderLayout.SOUTH);

        parameterPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Image Parameter", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        parameterPanel.setPreferredSize(new java.awt.Dimension(360, 130));
        parameterPanel.setLayout(new java.awt.GridLayout(3, 3, 10, 10));

        widthLabel.setFont(new java.awt.Font("Arial", 1, 12));
        widthLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        widthLabel.setText("Width");
        parameterPanel.add(widthLabel);

        widthTextField.setFont(new java.awt.Font("Arial", 0, 12));
        widthTextField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // The handler runs on key release, so the field's text already includes the typed
        // character when it is parsed.
        widthTextField.addKeyListener(new java.awt.event.KeyAdapter()
        {

            public void keyReleased(java.awt.event.KeyEvent evt)
            {
                widthTextFieldKeyReleased(evt);
            }
        });
        parameterPanel.add(widthTextField);

        unitComboBox.setFont(new java.awt.Font("Arial", 1, 12));
        // The handlers compare these items by exact string, and index 0 (cm) and index 2 (pix) are
        // also selected by number elsewhere, so order and spelling matter.
        unitComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]
        {
            "cm", "mm", "pix", "inch"
        }));
        // This is selected before the listener below is added, so no unit-change event fires while
        // the dialog is built and the constructor's pixel values stay as set.
        unitComboBox.setSelectedIndex(2);
        unitComboBox.addItemListener(new java.awt.event.ItemListener()
        {

            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                unitComboBoxItemStateChanged(evt);
            }
        });
        parameterPanel.add(unitComboBox);

        heightLabel.setFont(new java.awt.Font("Arial", 1, 12));
        heightLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        heightLabel.setText("Height");
        parameterPanel.add(heightLabel);

        heightTextField.setFont(new java.awt.Font("Arial", 0, 12));
        heightTextField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        heightTextField.addKeyListener(new java.awt.event.KeyAdapter()
        {

            public void keyReleased(java.awt.event.KeyEvent evt)
            {
                heightTextFieldKeyReleased(evt);
            }
        });
        parameterPanel.add(heightTextField);

        unitLabel.setFont(new java.awt.Font("Arial", 1, 12));
        unitLabel.setText(" pix");
        parameterPanel.add(unitLabel);

        resolutionLabel.setFont(new java.awt.Font("Arial", 1, 12));
        resolutionLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        resolutionLabel.setText("Resolution");
        parameterPanel.add(resolutionLabel);

        resolutionComboBox.setFont(new java.awt.Font("Arial", 1, 12));
        // Items are matched by exact string in several handlers and in the format choice on
        // export, index 0 is read as 72 dpi and indices above 2 as the vector formats. Renaming or
        // reordering items means updating those places too.
        resolutionComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]
        {
            "72 dpi", "300 dpi", "600 dpi", "SVG", "EPS", "PDF"
        }));
        resolutionComboBox.addItemListener(new java.awt.event.ItemListener()
        {

            public void itemStateChanged(java.awt.event.ItemEvent evt)
            {
                resolutionComboBoxItemStateChanged(evt);
            }
        });
        parameterPanel.add(resolutionComboBox);

        ratioCheckBox.setFont(new java.awt.Font("Arial", 1, 12));
        // Checked by default, so typing in one size field rewrites the other from ratio.
        ratioCheckBox.setSelected(true);
        ratioCheckBox.setText("Keep width-height ratio");
        parameterPanel.add(ratioCheckBox);

        jPanel1.add(parameterPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setPreferredSize(new java.awt.Dimension(399, 30));
        jPanel2.setLayout(new java.awt.GridLayout(1, 0));

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setMaximumSize(new java.awt.Dimension(120, 23));
        cancelButton.setPreferredSize(new java.awt.Dimension(90, 23));
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });
        jPanel2.add(cancelButton);
        // These two labels have no text; they fill the middle cells of the one-row grid so Cancel
        // and Export sit at either end.
        jPanel2.add(jLabel1);
        jPanel2.add(jLabel2);

        okButton.setFont(new java.awt.Font("Arial", 1, 12));
        okButton.setText("Export");
        okButton.setMaximumSize(new java.awt.Dimension(120, 23));
        okButton.setPreferredSize(new java.awt.Dimension(90, 23));
        okButton.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });
        jPanel2.add(okButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>                        

    /**
     * Only fills the path field; nothing is written until Export is pressed.
     */
    private void selectButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        selectImage();
    }                                            

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt)
    {                                         

        // All three checks run before any decision, so the error dialog can list every problem at
        // once instead of one per click.
        boolean isWidthTextValiable = new Verifier().isPositive(this.widthTextField);
        boolean isHeightTextValiable = new Verifier().isPositive(this.heightTextField);
        boolean isExportFileEmpty = new Verifier().isEmpty(this.exportFileTextField);

        // Each failed check appends its own line, so the message has one to three lines.
        StringBuffer errorSb = new StringBuffer();

        if (isExportFileEmpty)
        {
            errorSb.append("Export File : Please choose an export file\n");
        }

        if (!isWidthTextValiable)
        {
            errorSb.append("Width : should be a positive number \n");
        }

        if (!isHeightTextValiable)
        {
            errorSb.append("Height : should be a positive number \n");
        }

        // Export needs a file and two positive sizes; otherwise the else branch shows the
        // collected messages and the dialog stays open.
        if (!isExportFileEmpty && isWidthTextValiable && isHeightTextValiable)
        {
            String exportFilePath = exportFileTextField.getText();
            File exportfile = new File(exportFilePath);
            int confirm = JOptionPane.YES_OPTION;
            // A missing file is created up front. If that fails, the error is only logged and
            // export still goes ahead, since confirm stays YES_OPTION.
            if (!exportfile.exists())
            {
                try
                {
                    exportfile.createNewFile();
                }
                catch (IOException ex)
                {
                    Logger.getLogger(OutputJDialog.class.getName()).log(Level.SEVERE, null, ex);
                }


            }
            else
            {
                // No, or closing the prompt, gives another value and nothing is exported.
                confirm = JOptionPane.showConfirmDialog(this, "Image file already exists.Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
            }

            if (confirm == JOptionPane.YES_OPTION)
            {
                // The canvas's batchOutrate is reset to 0 before each export.
                this.canvasPanel.batchOutrate = 0;
                // Each value is parsed as a double and then truncated toward zero in the chosen
                // unit, not converted to pixels; for example, "18.00" in cm becomes 18, and "12.9"
                // becomes 12.
                this.width = (int) Double.parseDouble(this.widthTextField.getText());
                this.height = (int) Double.parseDouble(this.heightTextField.getText());
                String strFormat = "";
                // Maps the selected item to a one-letter code for ToolOutPut. At 72 dpi, the
                // path's suffix is checked in upper case, so "a.png" or "a.PNG" gives "B" and
                // "a.jpg" gives "A". An item matching none of the branches leaves the code empty.
                if (resolutionComboBox.getSelectedItem().equals("72 dpi"))
                {
                    if (exportFilePath.toUpperCase().endsWith(".PNG"))
                    {
                        strFormat = "B";
                    }
                    else
                    {
                        strFormat = "A";
                    }
                }
                else
                {
                    if (resolutionComboBox.getSelectedItem().equals("300 dpi"))
                    {
                        strFormat = "C";
                    }
                    else
                    {
                        if (resolutionComboBox.getSelectedItem().equals("600 dpi"))
                        {
                            strFormat = "D";
                        }
                        else
                        {
                            if (resolutionComboBox.getSelectedItem().equals("SVG"))
                            {
                                strFormat = "E";
                            }
                            else
                            {
                                if (resolutionComboBox.getSelectedItem().equals("EPS"))
                                {
                                    strFormat = "S";
                                }
                                else
                                {
                                    if (resolutionComboBox.getSelectedItem().equals("PDF"))
                                    {
                                        strFormat = "P";
                                    }
                                }
                            }
                        }
                    }
                }
                // The unit text goes along with the sizes, so the output side receives numbers in
                // that unit together with its name.
                String strUnit = unitComboBox.getSelectedItem().toString();
                boolean bwhratio = ratioCheckBox.isSelected();
                ToolOutPut outPut = new ToolOutPut();
                this.width = (int) Double.parseDouble(this.widthTextField.getText());
                this.height = (int) Double.parseDouble(this.heightTextField.getText());
                // The path is remembered so the next file chooser opens there.
                Tools.CURRENT_FILE_PATH = exportFilePath;
                outPut.currentOneoutput(this, this.canvasPanel, exportFilePath, strFormat, strUnit, this.width, this.height, bwhratio);
            }
        }
        else
        {
            // The chosen button is ignored; this only shows the errors with a single OK-style
            // choice.
            JOptionPane.showConfirmDialog(this, errorSb.toString(),
                    "Parameter Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
        }
    }                                        

    // 72 pixels per inch; 1 inch = 2.54 cm = 25.4 mm
    private void widthTextFieldKeyReleased(java.awt.event.KeyEvent evt)
    {                                           
        // Both fields are parsed first. If either is empty or not a number, parseDouble throws and
        // the catch below leaves width, height and ratio unchanged, so a half-typed value is
        // ignored until it parses.
        try
        {
            double w = Double.parseDouble(widthTextField.getText());
            double h = Double.parseDouble(heightTextField.getText());
            // With the ratio kept, height follows width. For example, with ratio 1.333 and width
            // 401, h is 300.75 and the field shows "301", but the unrounded h is what gets
            // converted below.
            if (ratioCheckBox.isSelected())
            {
                h = w / ratio;
                heightTextField.setText(df.format(h));
            }
            // The ratio is recomputed from the pair. When the box is unchecked, the next locked
            // edit therefore keeps the new shape; when it is checked, the value stays the old
            // ratio up to rounding.
            ratio = (float) w / h;
            // Converts to pixels at 72 per inch and truncates: 10 cm gives (int)(720/2.54) = 283,
            // 100 mm gives (int)(7200/25.4) = 283, and 2 inch gives 144.
            if (unitComboBox.getSelectedItem().equals("pix"))
            {
                width = (int) w;
                height = (int) h;
            }
            else
            {
                if (unitComboBox.getSelectedItem().equals("cm"))
                {
                    width = (int) (w * 72 / 2.54);
                    height = (int) (h * 72 / 2.54);
                }
                else
                {
                    if (unitComboBox.getSelectedItem().equals("mm"))
                    {
                        width = (int) (w * 72 / 25.4);
                        height = (int) (h * 72 / 25.4);
                    }
                    else
                    {
                        // Any other unit text leaves width and height as they were.
                        if (unitComboBox.getSelectedItem().equals("inch"))
                        {
                            width = (int) (w * 72);
                            height = (int) (h * 72);
                        }
                    }
                }
            }

        }
        catch (NumberFormatException e)
        {
        }
    }                                          

   
    private void heightTextFieldKeyReleased(KeyEvent evt)
    {                                            
        try
        {
            // Mirrors the width handler. Here width follows height: with ratio 1.333 and height
            // 300, w becomes 399.9 and the field shows "400".
            double h = Double.parseDouble(heightTextField.getText());
            double w = Double.parseDouble(widthTextField.getText());
            if (ratioCheckBox.isSelected())
            {
                w = h * ratio;
                widthTextField.setText(df.format(w));
            }
            ratio = (float) w / h;
            if (unitComboBox.getSelectedItem().equals("pix"))
            {
                width = (int) w;
                height = (int) h;
            }
            else
            {
                if (unitComboBox.getSelectedItem().equals("cm"))
                {
                    width = (int) (w * 72 / 2.54);
                    height = (int) (h * 72 / 2.54);
                }
                else
                {
                    if (unitComboBox.getSelectedItem().equals("mm"))
                    {
                        width = (int) (w * 72 / 25.4);
                        height = (int) (h * 72 / 25.4);
                    }
                    else
                    {
                        if (unitComboBox.getSelectedItem().equals("inch"))
                        {
                            width = (int) (w * 72);
                            height = (int) (h * 72);
                        }
                    }
                }
            }
        }
        catch (NumberFormatException e)
        {
        }
    }                                           


    /**
     * Rewrites both text fields from the stored width and height, read as pixels, in the newly
     * chosen unit; the stored fields themselves are not changed here. Swing calls an item listener
     * for both the deselected and the selected item, but both calls read the current selection, so
     * they write the same text.
     */
    private void unitComboBoxItemStateChanged(ItemEvent evt)
    {                                              
        if (unitComboBox.getSelectedItem().equals("pix"))
        {
            // At 72 dpi or with a vector format, the pixel sizes are shown as stored.
            if (resolutionComboBox.getSelectedItem().equals("72 dpi") || resolutionComboBox.getSelectedIndex() > 2)
            {
                widthTextField.setText(String.valueOf(width));
                heightTextField.setText(String.valueOf(height));
            }
            else
            {
                // At 300 dpi, pixels are scaled by 300/72 in int arithmetic. For example, width
                // 500 gives 150000/72 = 2083 and height 375 gives 1562; widths past the fixed
                // limit show a fixed pair instead.
                if (resolutionComboBox.getSelectedItem().equals("300 dpi"))
                {
                    if (2125.984251968504 < width * 300 / 72)
                    {
                        widthTextField.setText(df.format(2125.984251968504));
                        heightTextField.setText(df.format(1535.4330708661416));
                    }
                    else
                    {
                        widthTextField.setText(String.valueOf(width * 300 / 72));
                        heightTextField.setText(String.valueOf(height * 300 / 72));
                    }
                }
                else
                {
                    // Same as 300 dpi with factor 600/72, so width 500 gives 4166.
                    if (resolutionComboBox.getSelectedItem().equals("600 dpi"))
                    {
                        if (4251.968503937008 < width * 600 / 72)
                        {
                            widthTextField.setText(df.format(4251.968503937008));
                            heightTextField.setText(df.format(3070.8661417322833));
                        }
                        else
                        {
                            widthTextField.setText(String.valueOf(width * 600 / 72));
                            heightTextField.setText(String.valueOf(height * 600 / 72));
                        }
                    }
                }
            }
            unitLabel.setText(" pix");
        }
        else
        {
            // df has no fraction digits, so the cm values are whole numbers; for example, 500 px
            // gives 500/72*2.54 = 17.64, shown as "18".
            if (unitComboBox.getSelectedItem().equals("cm"))
            {
                unitLabel.setText(" cm");
                if (resolutionComboBox.getSelectedIndex() == 0)
                {
                    widthTextField.setText(df.format((width / 72.0) * 2.54));
                    heightTextField.setText(df.format((height / 72.0) * 2.54));
                }
                else
                {
                    // Only index 0 is excluded here, so the 18 cm limit applies to 300 dpi, 600
                    // dpi and the vector formats alike.
                    if (18.0 < (width / 72.0) * 2.54)
                    {
                        //宽度超过18cm时，显示为 18.00 x 13.50 cm
                        heightTextField.setText(String.format("%.2f", 13.5));
                        widthTextField.setText("18.00");
                    }
                    else
                    {
                        widthTextField.setText(df.format((width / 72.0) * 2.54));
                        heightTextField.setText(df.format((height / 72.0) * 2.54));
                    }
                }

            }
            else
            {
                // Only 300 and 600 dpi are limited here; dividing the mm value by 10 compares the
                // width in cm, so the threshold is the same 18 cm as in the cm branch.
                if (unitComboBox.getSelectedItem().equals("mm"))
                {
                    if ((resolutionComboBox.getSelectedItem().equals("300 dpi")) ||
                            resolutionComboBox.getSelectedItem().equals("600 dpi"))
                    {
                        if (18.0 < (width / 72.0) * 25.4 / 10.0)
                        {
                            widthTextField.setText("180.00");
                            heightTextField.setText("130.00");
                        }
                        else
                        {
                            widthTextField.setText(df.format((width / 72.0) * 25.4));
                            heightTextField.setText(df.format((height / 72.0) * 25.4));
                        }

                    }
                    else
                    {
                        widthTextField.setText(df.format((width / 72.0) * 25.4));
                        heightTextField.setText(df.format((height / 72.0) * 25.4));
                    }
                    unitLabel.setText(" mm");
                }
                else
                {
                    // Same pattern in inches; for example, 500 px gives 6.94, shown as "7".
                    if (unitComboBox.getSelectedItem().equals("inch"))
                    {
                        if ((resolutionComboBox.getSelectedItem().equals("300 dpi")) ||
                                resolutionComboBox.getSelectedItem().equals("600 dpi"))
                        {
                            if (7.086614173228346 < (width / 72.0))
                            {
                                widthTextField.setText(df.format(7.086614173228346));
                                heightTextField.setText(df.format(5.118110236220472));
                            }
                            else
                            {
                                widthTextField.setText(df.format((width / 72.0)));
                                heightTextField.setText(df.format((height / 72.0)));
                            }
                        }
                        else
                        {
                            widthTextField.setText(df.format((width / 72.0)));
                            heightTextField.setText(df.format((height / 72.0)));
                        }

                        unitLabel.setText(" inch");
                    }
                }
            }
        }

    }                                             

    /**
     * Picking 72 dpi or a vector format while in pixels restores the stored pixel sizes. Picking
     * 300 or 600 dpi switches the unit to cm and sets a fixed 18.00 x 13.50.
     */
    private void resolutionComboBoxItemStateChanged(ItemEvent evt)
    {                                                   
        // The empty branch covers pix with 300 or 600 dpi; those cases fall through to the block
        // below, which changes the unit anyway.
        if (unitComboBox.getSelectedItem().equals("pix"))
        {
            if (!resolutionComboBox.getSelectedItem().equals("72 dpi") && resolutionComboBox.getSelectedIndex() < 3)
            {
            }
            else
            {
                widthTextField.setText(String.valueOf(width));
                heightTextField.setText(String.valueOf(height));
                // Selecting the index that is already selected fires no item event, so this only
                // re-enters the unit handler when the unit was not pix.
                unitComboBox.setSelectedIndex(2);
                unitLabel.setText("pix");
            }
        }
        if (resolutionComboBox.getSelectedItem().equals("300 dpi"))
        {
            // Changing the unit to cm fires unitComboBoxItemStateChanged at once, and it writes
            // converted or limited values; the lines after it then overwrite them with 18.00 and
            // 13.50, so this order must stay. The stored width and height are left as they were.
            unitComboBox.setSelectedIndex(0);
            unitLabel.setText("cm");
            heightTextField.setText(String.format("%.2f", 13.5));
            widthTextField.setText("18.00");
        }
        else
        {
            if (resolutionComboBox.getSelectedItem().equals("600 dpi"))
            {
                unitComboBox.setSelectedIndex(0);
                unitLabel.setText("cm");
                heightTextField.setText(String.format("%.2f", 13.5));
                widthTextField.setText("18.00");
            }
        }
    }                                                  

    /**
     * Disposes without exporting and without touching the canvas.
     */
    private void cancelButtonActionPerformed(ActionEvent evt)
    {                                             
        this.dispose();
    }                                            

    // Variables declaration                     
    private javax.swing.JButton cancelButton;
    private javax.swing.JTextField exportFileTextField;
    private javax.swing.JPanel exportPanel;
    private javax.swing.JLabel heightLabel;
    private javax.swing.JTextField heightTextField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel parameterPanel;
    private javax.swing.JCheckBox ratioCheckBox;
    private javax.swing.JComboBox resolutionComboBox;
    private javax.swing.JLabel resolutionLabel;
    private javax.swing.JButton selectButton;
    private javax.swing.JComboBox unitComboBox;
    private javax.swing.JLabel unitLabel;
    private javax.swing.JLabel widthLabel;
    private javax.swing.JTextField widthTextField;
    /**
     * Supplies the initial size, the protein list checked before choosing a file, and the
     * batchOutrate field, and is passed on to the export.
     */
    private CanvasPanel canvasPanel;
    /**
     * Set to pixel sizes by the constructor and the key handlers, and to the typed numbers in the
     * chosen unit by Export; the unit and resolution handlers read them back as pixels.
     */
    private int width, height;
    /**
     * Every unit conversion scales width and height by the same factor, so this ratio holds
     * whichever unit the fields show.
     */
    private double ratio;
    /**
     * The pattern has no fraction digits, and DecimalFormat rounds half to even by default, so
     * 300.5 shows as "300" and 301.5 as "302".
     */
    private DecimalFormat df = new DecimalFormat("##");

    // End of variables declaration
    private void selectImage()
    {
       // Nothing happens unless the canvas has at least one protein, so no chooser opens for an
       // empty canvas.
       if(this.canvasPanel.getProteinList().size() > 0){
          
        JFileChooser fc = new JFileChooser(Tools.CURRENT_FILE_PATH);
        // With the all-files filter off, getFileFilter returns one of the filters added below, so
        // the suffix logic after approval always finds a match.
        fc.setAcceptAllFileFilterUsed(false);
        if (resolutionComboBox.getSelectedItem().equals("72 dpi"))
        {
            fc.addChoosableFileFilter(new Filter("JPG", "JPG (*.JPG 72dpi)"));
            fc.addChoosableFileFilter(new Filter("PNG", "PNG (*.PNG 72dpi)"));
        }
        else if (resolutionComboBox.getSelectedItem().equals("300 dpi"))
        {
            fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 300dpi)"));
        }
        else if (resolutionComboBox.getSelectedItem().equals("600 dpi"))
        {
            fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 600dpi)"));
        }
        else if (resolutionComboBox.getSelectedItem().equals("SVG"))
        {
            fc.addChoosableFileFilter(new Filter("SVG", "SVG (*.SVG)"));
        }
        else if (resolutionComboBox.getSelectedItem().equals("EPS"))
        {
            fc.addChoosableFileFilter(new Filter("EPS", "EPS (*.EPS)"));
        }
        else if (resolutionComboBox.getSelectedItem().equals("PDF"))
        {
            fc.addChoosableFileFilter(new Filter("PDF", "PDF (*.PDF)"));
        }
        // Cancelling the chooser leaves the path field and Tools.CURRENT_FILE_PATH unchanged.
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            String selectedFilePath = fc.getSelectedFile().getPath();
            // The suffix is taken from the chosen filter's description and checked in upper case.
            // For example, "fig" becomes "fig.png", "fig.PNG" stays as it is, and "fig.tif"
            // becomes "fig.tif.tiff".
            if (fc.getFileFilter().getDescription().startsWith("PNG"))
            {
                if (!selectedFilePath.toUpperCase().endsWith(".PNG"))
                {
                    selectedFilePath += ".png";
                }
            }
            else if (fc.getFileFilter().getDescription().startsWith("JPG"))
            {
                if (!selectedFilePath.toUpperCase().endsWith(".JPG"))
                {
                    selectedFilePath += ".jpg";
                }
            }
            else if (fc.getFileFilter().getDescription().startsWith("TIFF"))
            {
                if (!selectedFilePath.toUpperCase().endsWith(".TIFF"))
                {
                    selectedFilePath += ".tiff";
                }
            }
            else if (fc.getFileFilter().getDescription().startsWith("SVG"))
            {
                if (!selectedFilePath.toUpperCase().endsWith(".SVG"))
                {
                    selectedFilePath += ".svg";
                }
            }
            else if (fc.getFileFilter().getDescription().startsWith("EPS"))
            {
                if (!selectedFilePath.toUpperCase().endsWith(".EPS"))
                {
                    selectedFilePath += ".eps";
                }
            }
            else if (fc.getFileFilter().getDescription().startsWith("PDF"))
            {
                if (!selectedFilePath.toUpperCase().endsWith(".PDF"))
                {
                    selectedFilePath += ".pdf";
                }
            }
            // Stored both for the next chooser's start folder and for the Export button, which
            // reads the text field.
            Tools.CURRENT_FILE_PATH = selectedFilePath;
            exportFileTextField.setText(selectedFilePath);
        }
       }
        
        
    }
}

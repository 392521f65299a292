/*
 * Shows a start-up dialog where the user picks a protein or nucleotide working mode, then opens
 * the main or demo frame in that mode. The constructor builds the form, then fills the static icon
 * arrays from a texture folder and class-path resources. Presses or clicks on either half of the
 * dialog select the matching radio button and call repaint. paint then reloads both demo projects
 * into the two preview canvases and grays out the one not chosen. Enter and Demo pass the mode
 * letter and the shared icon arrays to the next frame, and Exit ends the process.
 */
package gui.ibs;

import gui.Tools;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;

public class WorkingModeDialog extends JDialog {

    /**
     * Texture icons filled by loadTextImages, one per file in the texture folder, in sorted
     * file-name order. The field is static, so every instance and the frames opened by Enter and
     * Demo share the same array.
     */
    public static ImageIcon images[];
    /**
     * Shape icons: the first twelve nameShape entries, plus Cylinder at index 12. Built by
     * loadShapeImages and handed to IBSFrame and DemoFrame.
     */
    public static ImageIcon imagesShape[];
    /**
     * Same shapes as imagesShape for indexes 0 to 11, but index 12 holds the Null shape instead of
     * Cylinder.
     */
    public static ImageIcon imagesShapeSite[];
    /**
     * Marker icons for only the first twelve nameShape entries, so it has no Cylinder or Null
     * slot.
     */
    public static ImageIcon imagesShapeMarker[];
    public static ImageIcon imagesGradient[];
    /**
     * The four cut-line icons, in the order left line, right line, left curve, right curve, as
     * loaded by loadShapeCutLineImages.
     */
    public static ImageIcon imagesShapeCutLine[];
    /**
     * One entry per texture icon, and every entry is set to the empty string. The text that
     * identifies a texture is kept in the icon description instead.
     */
    public String[] petStrings;
    /**
     * Display prompts indexed like the shape icons. loadShapeImages allocates 14 slots, but the
     * last slot is never filled.
     */
    public String[] petStringsShape;
    public String[] petStringsGradient;
    /**
     * Preview canvas for protein mode. It sits inside pcanvasScrollPanel and gets its own
     * PMouseHandle, because it receives the mouse events over its area rather than the scroll
     * pane.
     */
    public CanvasPanel pcanvasPanel = new CanvasPanel();
    public CanvasPanel ncanvasPanel = new CanvasPanel();
    /**
     * Resource base names under image/shape/ with a .gif suffix, kept index-parallel to
     * promptShape. The last two entries, Cylinder and Null, are not loaded by the loop;
     * loadShapeImages places them by hand.
     */
    public static String nameShape[] = {"RoundRectangle", "Rectangle", "Circle", "Triangle", "Rhomboid", "Rhombus", "Pentagon", "Hexagon", "Octagon", "Trapezoid", "Arrow", "DovetailArrow", "Cylinder", "Null"};
    /**
     * Twelve names, matching the first twelve entries of nameShape.
     */
    public static String nameShapeMarker[] = {"RoundRectangle", "Rectangle", "Circle", "Triangle", "Rhomboid", "Rhombus", "Pentagon", "Hexagon", "Octagon", "Trapezoid", "Arrow", "DovetailArrow",};
    /**
     * Human-readable labels, one per nameShape entry at the same index. For example, Rhomboid at
     * index 4 is shown as Parallelogram.
     */
    public static String promptShape[] = {"Rounded Rectangle", "Rectangle", "Oval", "Triangle", "Parallelogram", "Diamond", "Regular Pentagon", "Hexangon", "Octagon", "Trapezoid", "Arrow", "Notched Arrow", "Cylinder", "Null"};
    /**
     * Base names of the .jpg files under image/gradient/. Its 13 entries pair by index with the 13
     * labels of promptGradient.
     */
    public static String nameGradient[] = {"Horizontal", "Vertical", "Right", "Bottom_left_to_top_right", "Up", "Bottom_right_to_top_left", "Left", "Top_right_to_bottom_left", "Down", "Top_left_to_bottom_right", "Center_to_Border", "Center", "Null"};
    public static String promptGradient[] = {"Horizontal", "Vertical", "Right", "Bottom left to top right", "Up", "Bottom right to top left", "Left", "Top right to bottom left", "Down", "Top_left_to_bottom_right", "Center to Border", "Center", "Null"};

    public static ImageIcon[] getImagesShapeCutLine() {
        return imagesShapeCutLine;
    }

    /**
     * Replaces the array for all instances, because the field is static. Enter and Demo pass on
     * whatever array is set here when they run.
     */
    public static void setImagesShapeCutLine(ImageIcon[] imagesShapeCutLine) {
        WorkingModeDialog.imagesShapeCutLine = imagesShapeCutLine;
    }

    public String[] getPetStringsGradient() {
        return petStringsGradient;
    }

    public void setPetStringsGradient(String[] petStringsGradient) {
        this.petStringsGradient = petStringsGradient;
    }

    public String[] getPetStringsShape() {
        return petStringsShape;
    }

    public void setPetStringsShape(String[] petStringsShape) {
        this.petStringsShape = petStringsShape;
    }

    /**
     * Creates new form WorkingModeDialog
     */
    public WorkingModeDialog(Frame parent, boolean modal) {
        // Must run first, because it creates the radio buttons, the button group and the scroll
        // panes used in the next lines.
        initComponents();
        // The dialog itself is not resizable, so this preferred size only matters until pack has
        // sized the window.
        this.setPreferredSize(new Dimension(750, 680));
        pcanvasScrollPanel.setPreferredSize(new Dimension(100, 30));
        pcanvasPanel.setPreferredSize(new Dimension(100, 30));
        pcanvasScrollPanel.setSize(100, 30);
        pcanvasPanel.setSize(100, 30);
        // Grouping makes the two radio buttons mutually exclusive, so selecting one clears the
        // other. paint and the Enter handler rely on this to decide the mode from a single
        // isSelected test.
        buttonGroup1.add(jRadioButtonProtein);
        buttonGroup1.add(jRadioButtonNucleic);

        // The four loaders fill the static icon arrays before the dialog is shown, so the arrays
        // are ready when Enter or Demo pass them on.
        loadTextImages();
        loadShapeImages();
        loadShapeCutLineImages();
        loadGradientImages();

        Tools.WindowCenter(this);
        // Protein is the default mode. initComponents has already selected it; this repeats the
        // choice after the button group was set up.
        jRadioButtonProtein.setSelected(true);
        // Listeners go on the canvases themselves, since they lie over the scroll panes inside the
        // viewports. Clicks there reach the canvas, not the scroll pane's own listener.
        ncanvasPanel.addMouseListener(new NMouseHandle());
        pcanvasPanel.addMouseListener(new PMouseHandle());
    }

    /**
     * Makes any press or click on the nucleotide canvas choose nucleotide mode. The repaint then
     * runs paint, which swaps which canvas is drawn gray.
     */
    public class NMouseHandle extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {

            jRadioButtonNucleic.setSelected(true);
            repaint();
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            jRadioButtonNucleic.setSelected(true);
            repaint();
        }
    }

    /**
     * Mirror of NMouseHandle for the protein canvas: it selects protein mode and repaints.
     */
    public class PMouseHandle extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {

            jRadioButtonProtein.setSelected(true);
            repaint();
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            jRadioButtonProtein.setSelected(true);
            repaint();
        }
    }

    public static ImageIcon[] getImages() {
        return images;
    }

    public static void setImages(ImageIcon[] images) {
        WorkingModeDialog.images = images;
    }

    /**
     * Builds the texture icon list from the files in a texture folder next to the application
     * path. When the path contains build/classes, the prefix is dropped, so texture/ is resolved
     * against the working directory instead. For example, files b.jpg and a.png in the folder give
     * images[0] loaded from texture/a.png with description a.png, and images[1] from
     * texture/b.jpg.
     */
    public void loadTextImages() {
        String currentAbsoluteFilePath = Tools.getAppPath(getClass()) + "/";
        if (currentAbsoluteFilePath.indexOf("build/classes") >= 0) {
            currentAbsoluteFilePath = "";
        }
        String strRealPath = currentAbsoluteFilePath + "texture/";
        File objFile = new File(strRealPath);
        int ilen = objFile.listFiles().length;
        // An empty folder returns early and leaves images and petStrings unchanged, which means
        // null on the first call.
        if (ilen <= 0) {
            return;
        }
        File[] array = objFile.listFiles();
        petStrings = new String[array.length];
        images = new ImageIcon[array.length];
        String[] arrayStr = objFile.list();
        // Sorting fixes the index order of the icons, independent of the order the file system
        // lists them in. The arrays are sized from listFiles, and the names come from list on the
        // same directory.
        Arrays.sort(arrayStr);
        // Fill arrays
        for (int i = 0; i < arrayStr.length; i++) {
            petStrings[i] = "";
            // Loads straight from a file path rather than the class path. Each icon's description
            // stores the bare file name.
            images[i] = createImageIcon(strRealPath + arrayStr[i]);
            if (images[i] != null) {
                images[i].setDescription(arrayStr[i]);
            }
        }
    }

    /**
     * With 14 names, imagesShape and imagesShapeSite get 13 slots, imagesShapeMarker gets 12 and
     * petStringsShape gets 14. The loop fills indexes 0 to 11 in all three icon arrays, each from
     * its own ImageIcon built from the same .gif resource. Index 12 is then set by hand.
     */
    public void loadShapeImages() {
        imagesShape = new ImageIcon[nameShape.length - 1];
        imagesShapeSite = new ImageIcon[nameShape.length - 1];
        imagesShapeMarker = new ImageIcon[nameShape.length - 2];
        petStringsShape = new String[nameShape.length];
        // Fill arrays
        for (int i = 0; i < nameShape.length - 2; i++) {
            imagesShapeSite[i] = createImageIconFromURL("image/shape/" + nameShape[i] + ".gif");
            if (imagesShapeSite[i] != null) {
                imagesShapeSite[i].setDescription(nameShape[i]);
                // The same prompt is written by whichever of the three loads succeeds. A prompt
                // stays null only if all three fail to load that shape.
                petStringsShape[i] = promptShape[i];
            }

            imagesShape[i] = createImageIconFromURL("image/shape/" + nameShape[i] + ".gif");
            if (imagesShape[i] != null) {
                imagesShape[i].setDescription(nameShape[i]);
                petStringsShape[i] = promptShape[i];
            }

            imagesShapeMarker[i] = createImageIconFromURL("image/shape/" + nameShape[i] + ".gif");
            if (imagesShapeMarker[i] != null) {
                imagesShapeMarker[i].setDescription(nameShape[i]);
                petStringsShape[i] = promptShape[i];
            }

        }

        // Slot 12 differs between arrays: imagesShapeSite gets Null.gif here, while imagesShape
        // gets Cylinder.gif below. petStringsShape[12] is first set to Null and then overwritten
        // with Cylinder when the cylinder icon loads.
        imagesShapeSite[nameShape.length - 2] = createImageIconFromURL("image/shape/Null.gif");
        if (imagesShapeSite[nameShape.length - 2] != null) {
            imagesShapeSite[nameShape.length - 2].setDescription("Null");
            petStringsShape[nameShape.length - 2] = "Null";
        }
        imagesShape[nameShape.length - 2] = createImageIconFromURL("image/shape/Cylinder.gif");
        if (imagesShape[nameShape.length - 2] != null) {
            imagesShape[nameShape.length - 2].setDescription("Cylinder");
            petStringsShape[nameShape.length - 2] = "Cylinder";
        }


    }

    /**
     * Loads four fixed cut-line icons from the class path. None of the loads is null-checked, so
     * all four resources must exist: a missing one makes createImageIconFromURL return null, and
     * the following setDescription call then throws during construction.
     */
    public void loadShapeCutLineImages() {
        imagesShapeCutLine = new ImageIcon[4];
        imagesShapeCutLine[0] = createImageIconFromURL("image/shape/L_ParallelLine.gif");
        imagesShapeCutLine[0].setDescription("Line-Left");
        imagesShapeCutLine[1] = createImageIconFromURL("image/shape/R_ParallelLine.gif");
        imagesShapeCutLine[1].setDescription("Line-Right");
        imagesShapeCutLine[2] = createImageIconFromURL("image/shape/L_ParallelCurve.gif");
        imagesShapeCutLine[2].setDescription("Curve-Left");
        imagesShapeCutLine[3] = createImageIconFromURL("image/shape/R_ParallelCurve.gif");
        imagesShapeCutLine[3].setDescription("Curve-Right");
    }

    /**
     * Loads one icon and one prompt per gradient name. For example, index 3 loads
     * image/gradient/Bottom_left_to_top_right.jpg and pairs it with the prompt Bottom left to top
     * right. When a file is missing, both the icon and the prompt at that index stay null.
     */
    public void loadGradientImages() {
        imagesGradient = new ImageIcon[nameGradient.length];
        petStringsGradient = new String[nameGradient.length];
        // Fill arrays
        for (int i = 0; i < nameGradient.length; i++) {
            imagesGradient[i] = createImageIconFromURL("image/gradient/" + nameGradient[i] + ".jpg");
            if (imagesGradient[i] != null) {
                imagesGradient[i].setDescription(nameGradient[i]);
                petStringsGradient[i] = promptGradient[i];
            }
        }
    }

    /**
     * Returns an ImageIcon, or null if the path was invalid.
     */
    protected static ImageIcon createImageIconFromURL(String path) {
        // The path has no leading slash, so Class.getResource resolves it relative to the package
        // of CustomComboBoxDemo, not of this class. It returns null when no such resource is
        // found.
        URL imgURL = CustomComboBoxDemo.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    /**
     * Returns an ImageIcon, or null if the path was null.
     */
    protected static ImageIcon createImageIcon(String path) {
        // Only a null path is rejected here. An existing but unreadable path still yields an
        // ImageIcon object.
        if (path != null) {
            return new ImageIcon(path);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jRadioButtonProtein = new javax.swing.JRadioButton();
        pcanvasScrollPanel = new javax.swing.JScrollPane();
        jPanel6 = new javax.swing.JPanel();
        jRadioButtonNucleic = new javax.swing.JRadioButton();
        ncanvasScrollPanel = new javax.swing.JScrollPane();
        jPanel5 = new javax.swing.JPanel();
        jButtonDemo = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();

        jButton1.setText("jButton1");

        jButton2.setText("jButton2");

        jButton4.setText("jButton4");

        jButton3.setText("jButton3");

        // Closing the window only disposes the dialog. The process ends only through the Exit
        // button's System.exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Working Mode");
        setResizable(false);
        // BorderLayout puts the title at the top, the two mode panels in the centre and the button
        // strip at the bottom.
        getContentPane().setLayout(new java.awt.BorderLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel1.setText("Please choose a working mode");
        jLabel1.setToolTipText("");
        jPanel4.add(jLabel1);

        getContentPane().add(jPanel4, java.awt.BorderLayout.PAGE_START);

        jPanel1.setPreferredSize(new java.awt.Dimension(600, 400));
        // With a non-zero row count, GridLayout derives the column count from the number of
        // components: (2 + 2 - 1) / 2 = 1. So the two mode panels are stacked in one column,
        // protein above nucleotide.
        jPanel1.setLayout(new java.awt.GridLayout(2, 2));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(""), "", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 12), java.awt.Color.black));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 300));
        // Presses inside the protein panel but outside its canvas and scroll pane also select
        // protein mode, via jPanel3MousePressed.
        jPanel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel3MouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPanel3MousePressed(evt);
            }
        });

        jRadioButtonProtein.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jRadioButtonProtein.setSelected(true);
        jRadioButtonProtein.setToolTipText("");
        jRadioButtonProtein.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonProteinActionPerformed(evt);
            }
        });

        // The protein canvas becomes the scroll pane's view, which is why its mouse events go to
        // the canvas and not to the scroll pane.
        pcanvasScrollPanel.getViewport().add(pcanvasPanel);
        pcanvasPanel.bCanClickContrl = false;
        pcanvasPanel.boot = true;

        pcanvasScrollPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Protein Mode", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 18), java.awt.Color.blue)); // NOI18N
        pcanvasScrollPanel.setMinimumSize(new java.awt.Dimension(33, 30));
        pcanvasScrollPanel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                pcanvasScrollPanelMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                pcanvasScrollPanelMousePressed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(jRadioButtonProtein)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pcanvasScrollPanel, GroupLayout.PREFERRED_SIZE, 672, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(26, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGap(108, 108, 108)
                        .addComponent(jRadioButtonProtein))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(pcanvasScrollPanel, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(19, Short.MAX_VALUE))
        );

        jPanel1.add(jPanel3);

        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(""), "", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 12), java.awt.Color.black));
        jPanel6.setPreferredSize(new java.awt.Dimension(400, 300));
        // Presses inside the nucleotide panel but outside its canvas and scroll pane also select
        // nucleotide mode, via jPanel6MousePressed.
        jPanel6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel6MouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPanel6MousePressed(evt);
            }
        });

        jRadioButtonNucleic.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jRadioButtonNucleic.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonNucleicActionPerformed(evt);
            }
        });

        // Same setup as the protein canvas, but for the nucleotide canvas inside
        // ncanvasScrollPanel.
        ncanvasScrollPanel.getViewport().add(ncanvasPanel);
        ncanvasPanel.bCanClickContrl = false;
        ncanvasPanel.boot = true;

        ncanvasScrollPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Nucleotide Mode", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 18), java.awt.Color.blue)); // NOI18N
        ncanvasScrollPanel.setMinimumSize(new java.awt.Dimension(33, 30));
        ncanvasScrollPanel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ncanvasScrollPanelMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                ncanvasScrollPanelMousePressed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(jRadioButtonNucleic)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(ncanvasScrollPanel, GroupLayout.PREFERRED_SIZE, 675, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(101, 101, 101)
                        .addComponent(jRadioButtonNucleic))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(ncanvasScrollPanel, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)))
                .addContainerGap())
        );

        jPanel1.add(jPanel6);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel5.setPreferredSize(new java.awt.Dimension(60, 30));
        // A null layout means the buttons keep the fixed bounds set below: Demo at x 40, Exit at x
        // 320 and Enter at x 400, each 80 by 23 pixels. The panel's preferred width of 60 has no
        // effect in PAGE_END; only its height of 30 counts.
        jPanel5.setLayout(null);

        jButtonDemo.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButtonDemo.setText("Demo");
        jButtonDemo.setMaximumSize(new java.awt.Dimension(70, 23));
        jButtonDemo.setMinimumSize(new java.awt.Dimension(70, 23));
        jButtonDemo.setPreferredSize(new java.awt.Dimension(80, 23));
        jButtonDemo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDemoActionPerformed(evt);
            }
        });
        jPanel5.add(jButtonDemo);
        jButtonDemo.setBounds(40, 0, 80, 23);

        jButton6.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton6.setText("Exit");
        jButton6.setMaximumSize(new java.awt.Dimension(70, 23));
        jButton6.setMinimumSize(new java.awt.Dimension(70, 23));
        jButton6.setPreferredSize(new java.awt.Dimension(80, 23));
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton6);
        jButton6.setBounds(320, 0, 80, 23);

        jButton5.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton5.setText("Enter");
        jButton5.setToolTipText("");
        jButton5.setMaximumSize(new java.awt.Dimension(70, 23));
        jButton5.setMinimumSize(new java.awt.Dimension(70, 23));
        jButton5.setPreferredSize(new java.awt.Dimension(80, 23));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton5);
        jButton5.setBounds(400, 0, 80, 23);

        getContentPane().add(jPanel5, java.awt.BorderLayout.PAGE_END);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // Tools.setCurrentFilePath is called before System.exit, which ends the whole process
        // rather than just this dialog.
        Tools.setCurrentFilePath();
        System.exit(0);
        dispose();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Closes the dialog, then turns the selected radio button into a mode letter: P for protein, N
     * for nucleotide. The mode stays empty only when neither button is selected.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        this.hide();
        dispose();
        String mode = "";
        if (jRadioButtonProtein.isSelected()) {
            mode = "P";
        } else if (jRadioButtonNucleic.isSelected()) {
            mode = "N";
        }
        IBSFrame df = new IBSFrame(mode);
        // The static icon arrays are assigned to the new frame's fields after its constructor has
        // returned and before it is shown. Plain assignment means the frame shares the same array
        // objects rather than copies.
        df.images = WorkingModeDialog.images;
        df.imagesShape = WorkingModeDialog.imagesShape;
        df.imagesShapeSite = WorkingModeDialog.imagesShapeSite;
        df.imagesShapeMarker = WorkingModeDialog.imagesShapeMarker;
        df.imagesGradient = WorkingModeDialog.imagesGradient;
        df.imagesShapeCutLine = WorkingModeDialog.imagesShapeCutLine;
        Tools.WindowCenter(df);
        df.setVisible(true);
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jRadioButtonNucleicActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonNucleicActionPerformed
        repaint();
    }//GEN-LAST:event_jRadioButtonNucleicActionPerformed

    private void jRadioButtonProteinActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonProteinActionPerformed
        repaint();
    }//GEN-LAST:event_jRadioButtonProteinActionPerformed

    /**
     * This handler is empty. Selection in this panel happens on mouse press, in
     * jPanel3MousePressed.
     */
    private void jPanel3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel3MouseClicked
    }//GEN-LAST:event_jPanel3MouseClicked

    private void jPanel6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel6MouseClicked
    }//GEN-LAST:event_jPanel6MouseClicked

    /**
     * Pressing anywhere on the nucleotide panel selects nucleotide mode. The repaint makes paint
     * gray out the protein preview.
     */
    private void jPanel6MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel6MousePressed
        jRadioButtonNucleic.setSelected(true);
        repaint();
    }//GEN-LAST:event_jPanel6MousePressed

    /**
     * Pressing anywhere on the protein panel selects protein mode. The repaint makes paint gray
     * out the nucleotide preview.
     */
    private void jPanel3MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel3MousePressed
        jRadioButtonProtein.setSelected(true);
        repaint();
    }//GEN-LAST:event_jPanel3MousePressed

    /**
     * The press and click handlers on each scroll pane repeat the canvas listeners' work for the
     * pane's border area. For example, a click on the Protein Mode title selects protein mode.
     */
    private void pcanvasScrollPanelMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_pcanvasScrollPanelMousePressed
        jRadioButtonProtein.setSelected(true);
        repaint();
    }//GEN-LAST:event_pcanvasScrollPanelMousePressed

    private void ncanvasScrollPanelMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_ncanvasScrollPanelMousePressed
        jRadioButtonNucleic.setSelected(true);
        repaint();
    }//GEN-LAST:event_ncanvasScrollPanelMousePressed

    private void pcanvasScrollPanelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_pcanvasScrollPanelMouseClicked
        jRadioButtonProtein.setSelected(true);
        repaint();
    }//GEN-LAST:event_pcanvasScrollPanelMouseClicked

    private void ncanvasScrollPanelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_ncanvasScrollPanelMouseClicked
        jRadioButtonNucleic.setSelected(true);
        repaint();
    }//GEN-LAST:event_ncanvasScrollPanelMouseClicked

    /**
     * Unlike Enter, any state other than protein selected gives N here. The dialog stays open, and
     * the icon fields are the static arrays, read through this.
     */
    private void jButtonDemoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDemoActionPerformed
        String mode = "";
        if (jRadioButtonProtein.isSelected()) {

            mode = "P";

        } else {
            mode = "N";
        }
        DemoFrame df = new DemoFrame(mode, this.images, this.imagesShape, this.imagesShapeSite, this.imagesShapeMarker, this.imagesGradient, this.imagesShapeCutLine);
        Tools.WindowCenter(df);
    }//GEN-LAST:event_jButtonDemoActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }

    public void drawMode() {
    }

    /**
     * Each repaint of the dialog reloads both demo projects with openDemo and updates both
     * previews. The canvas of the selected mode gets bGray false and the other gets bGray true.
     * For example, with nucleotide selected, pcanvasPanel is drawn gray and ncanvasPanel in full.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (jRadioButtonProtein.isSelected()) {
            Project project = new Project2XML().openDemo("P");
            // A null protein demo project returns before the nucleotide canvas is touched, so that
            // canvas keeps its previous list and gray flag.
            if (project == null) {
                return;
            }
            if (project != null) {
                LinkedList<Protein> linkedList = project.getProteinList();
                // The protein canvas's list, gray flag and mode change only when the demo project
                // has proteins. With an empty list, the canvas keeps its earlier state.
                if (linkedList.size()!= 0 ){
                    pcanvasPanel.setProteinList(project.getProteinList());
                    pcanvasPanel.bGray = false;
                    pcanvasPanel.Mode = "P";
                    pcanvasPanel.repaint();
                }  
            }
            Project nproject = new Project2XML().openDemo("N");
            if (nproject == null) {
                return;
            }
            if (nproject != null) {
                LinkedList<Protein> linkedList = nproject.getProteinList();
                if (linkedList.size()!= 0 ){
                    ncanvasPanel.setProteinList(nproject.getProteinList());
                }
                // Unlike the protein canvas, the nucleotide canvas always gets its gray flag, mode
                // and repaint. Only its list update depends on the list being non-empty.
                ncanvasPanel.bGray = true;
                ncanvasPanel.Mode = "N";
                ncanvasPanel.repaint();
            }
        } else {
            Project project = new Project2XML().openDemo("P");
            if (project == null) {
                return;
            }
            if (project != null) {
                LinkedList<Protein> linkedList = project.getProteinList();
                if (linkedList.size()!= 0 ){
                    pcanvasPanel.setProteinList(project.getProteinList());
                    pcanvasPanel.bGray = true;
                    pcanvasPanel.Mode = "P";
                    pcanvasPanel.repaint();
                }
            }
            Project nproject = new Project2XML().openDemo("N");
            if (nproject == null) {
                return;
            }
            if (nproject != null) {
                LinkedList<Protein> linkedList = nproject.getProteinList();
                if (linkedList.size()!= 0 ){
                    ncanvasPanel.setProteinList(nproject.getProteinList());
                }
                ncanvasPanel.bGray = false;
                ncanvasPanel.Mode = "N";
                ncanvasPanel.repaint();
            }
        }

    }

    /**
     * Returns the empty-string labels created by loadTextImages, or null if the texture folder was
     * empty on the first load.
     */
    public String[] getPetStrings() {
        return petStrings;
    }

    public void setPetStrings(String[] petStrings) {
        this.petStrings = petStrings;
    }

    public static ImageIcon[] getImagesGradient() {
        return imagesGradient;
    }

    public static void setImagesGradient(ImageIcon[] imagesGradient) {
        WorkingModeDialog.imagesGradient = imagesGradient;
    }

    public static ImageIcon[] getImagesShape() {
        return imagesShape;
    }

    public static void setImagesShape(ImageIcon[] imagesShape) {
        WorkingModeDialog.imagesShape = imagesShape;
    }

    /**
     * Like the other static accessors, this reads the array shared by all instances and passed on
     * by Enter and Demo.
     */
    public static ImageIcon[] getImagesShapeSite() {
        return imagesShapeSite;
    }

    public static void setImagesShapeSite(ImageIcon[] imagesShapeSite) {
        WorkingModeDialog.imagesShapeSite = imagesShapeSite;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButtonDemo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JRadioButton jRadioButtonNucleic;
    private javax.swing.JRadioButton jRadioButtonProtein;
    private javax.swing.JScrollPane ncanvasScrollPanel;
    private javax.swing.JScrollPane pcanvasScrollPanel;
    // End of variables declaration//GEN-END:variables
}

/*
 * Swing dialog for entering or editing one domain shape: its start and end positions, height,
 * shape, rotation, colors, texture, gradient, label text, border and ID. Every widget change that
 * reaches previewDraw rebuilds a single Component from the current field values, puts it into the
 * static list of PreviewPanel.protein and repaints the preview, so that list is state shared with
 * any other user of the static. setComponent loads an existing component by splitting its
 * parameter string on DELIMIT. The OK handler validates the fields, packs them into the same
 * parameter layout, stores the new Component for getComponent and disposes the dialog. Both
 * constructors run initComponents before touching any widget, and previewDraw expects the start,
 * end and height fields to hold numbers.
 */
package gui.ibs;

import gui.Tools;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Extends EditDialog, which supplies bModify and the getComponent/setComponent pair overridden
 * below; callers read the result through getComponent once the dialog has been disposed.
 */
public class NucleotideDomainDialog extends EditDialog {

    /**
     * Result of the last successful OK. It is assigned nowhere else in this class, so after
     * Cancel, Escape or the window close button getComponent returns null unless an earlier OK set
     * it.
     */
    private Component component;
    /**
     * Separator between the eight parameter slots. It is also passed to String.split as a regular
     * expression; none of its three characters has a regex meaning, so the split is literal. A
     * name or font text containing this sequence would shift every later slot.
     */
    private String DELIMIT = "#&%";
    /**
     * Rewritten by previewDraw and the OK handler from the shape picker's selection, and read by
     * shapeChange to pick a default color. The initial RoundRectangle only lasts until the first
     * previewDraw, which both constructors run.
     */
    public ShapeEnum shapeType = ShapeEnum.RoundRectangle;
    /**
     * Null until previewDraw or setComponent assigns it; previewDraw assigns it before calling
     * name() on it.
     */
    public GradientEnum gradientType;
    /**
     * Proposed ID that the constructors put in the ID field; the OK handler saves whatever that
     * field then holds as the fid.
     */
    public String strNum = "";
    /**
     * Bundle loaded from gui.ibs.config; the second constructor reads DomainDialog.shape and
     * DomainDialog.whrate from it.
     */
    ResourceBundleUtil config;

    public ShapeEnum getShapeType() {
        return shapeType;
    }

    public void setShapeType(ShapeEnum shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * Creates a dialog for a new domain with the default field texts from initComponents. images,
     * imagesShape and imagesGradient feed the texture, shape and gradient pickers, and fstrNum
     * becomes the grayed initial ID.
     */
    public NucleotideDomainDialog(java.awt.Frame parent, String title, boolean modal, ImageIcon[] images, ImageIcon[] imagesShape, ImageIcon[] imagesGradient,String fstrNum) {
        super(parent, title, modal);

        strNum = fstrNum;
        this.setPreferredSize(new java.awt.Dimension(780, 650));
        config = ResourceBundleUtil.getBundle("gui.ibs.config");

        // initComponents must come first: every widget used below, including the three pickers and
        // the preview panel, is created there.
        initComponents();
        this.setTitle(title);
        // Each picker gets a reference back to this dialog before its images and kind are set.
        texturechoose.DomainDialog = this;
        texturechoose.setComImages(images, "Text");

        comboBoxShape.DomainDialog = this;
        comboBoxShape.setComImages(imagesShape, "Shape");

        comBoxGradient.DomainDialog = this;
        comBoxGradient.setComImages(imagesGradient, "Gradient");

        jLabelTip.setText("Users can drag the element for absolute positioning, resize it and rotate it through the mouse. ");
        // The proposed ID is shown in light gray; setComponent turns the text black only when the
        // edited component already has a non-blank fid.
        this.jTextFieldID.setText(strNum);
        this.jTextFieldID.setForeground(new Color(204, 204, 204));
        // First preview, drawn from the default texts 10, 50 and 40 that initComponents put in the
        // start, end and height fields.
        previewDraw();
        endTextField.requestFocus();

        this.enableEvents(AWTEvent.KEY_EVENT_MASK);

        // Bindings registered with WHEN_IN_FOCUSED_WINDOW fire whichever child has focus, so
        // Escape and Enter act as Cancel and OK even while the caret is in a text field; Enter
        // therefore runs the full validation in the OK handler.
        InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(KeyStroke.getKeyStroke("ESCAPE"), "ESCAPE");
        rootPane.getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelButton.doClick();
            }
        });

        inputMap.put(KeyStroke.getKeyStroke("ENTER"), "ENTER");
        rootPane.getActionMap().put("ENTER", new AbstractAction("ENTER") {

            @Override
            public void actionPerformed(ActionEvent e) {
                okButton.doClick();
            }
        });
    }

    /**
     * Variant that sizes the new domain from earlier settings or from the sequence length. When
     * ddc.initDialog is false the stored ddc.iwidth and ddc.iheight are reused; otherwise the
     * width and height both come from proteinLength times DomainDialog.whrate from the config
     * bundle.
     */
    public NucleotideDomainDialog(java.awt.Frame parent, String title, boolean modal,ImageIcon[] images, ImageIcon[] imagesShape, ImageIcon[] imagesGradient, int proteinLength, DomainDialogConfig ddc,String fstrNum) {
        super(parent, title, modal);

        strNum = fstrNum;
        this.setPreferredSize(new java.awt.Dimension(780, 650));
        config = ResourceBundleUtil.getBundle("gui.ibs.config");

        initComponents();
        this.setTitle(title);
        texturechoose.DomainDialog = this;
        texturechoose.setComImages(images, "Text");

        comboBoxShape.DomainDialog = this;
        comboBoxShape.setComImages(imagesShape, "Shape");

        comBoxGradient.DomainDialog = this;
        comBoxGradient.setComImages(imagesGradient, "Gradient");

        if (ddc.initDialog == false) {
            // The start field defaults to 10, so adding the width to 10 puts the end exactly one
            // width after the start; for example iwidth 30 gives an end of 40.
            endTextField.setText(String.valueOf(10 + ddc.iwidth));
            highTextField.setText(String.valueOf(ddc.iheight));

            // Both branches preselect the shape named by DomainDialog.shape; setComboBoxIndex
            // follows the assignment so the picker shows it.
            comboBoxShape.SelectTextureFile = config.getString("DomainDialog.shape");
            comboBoxShape.setComboBoxIndex();
        } else {
            String whrate = config.getString("DomainDialog.whrate");
            // Worked example: proteinLength 300 and a whrate of 0.1 give round(30.0) = 30, so the
            // end becomes 40 and the height 30. A whrate that Double.valueOf cannot parse throws
            // NumberFormatException here.
            int wh = (int) Math.round(proteinLength * Double.valueOf(whrate));
            endTextField.setText(String.valueOf(10 + wh));
            highTextField.setText(String.valueOf(wh));

            comboBoxShape.SelectTextureFile = config.getString("DomainDialog.shape");
            comboBoxShape.setComboBoxIndex();
        }

        jLabelTip.setText("Users can drag the element for absolute positioning, resize it and rotate it through the mouse.");
        
        this.jTextFieldID.setText(strNum);
        this.jTextFieldID.setForeground(new Color(204, 204, 204));
        
        // Drawn only after the size fields are filled, so the first preview already uses the
        // computed width and height.
        previewDraw();
        endTextField.requestFocus();

        this.enableEvents(AWTEvent.KEY_EVENT_MASK);

        InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(KeyStroke.getKeyStroke("ESCAPE"), "ESCAPE");
        rootPane.getActionMap().put("ESCAPE", new AbstractAction("ESCAPE") {

            @Override
            public void actionPerformed(ActionEvent e) {
                cancelButton.doClick();
            }
        });

        inputMap.put(KeyStroke.getKeyStroke("ENTER"), "ENTER");
        rootPane.getActionMap().put("ENTER", new AbstractAction("ENTER") {

            @Override
            public void actionPerformed(ActionEvent e) {
                okButton.doClick();
            }
        });
    }

    /**
     * Returns the Component built by the last successful OK, or null if none was built.
     */
    @Override
    public Component getComponent() {
        return component;
    }

    /**
     * Fills the widgets from an existing component so it can be edited. The parameter string holds
     * slots 0 start label position, 1 end label position, 2 name, 3 name location, 4 font size, 5
     * stroke size, 6 gradient name and 7 texture file, in the order previewDraw and the OK handler
     * write them. The passed component is not kept; the result field changes only when OK
     * succeeds.
     */
    @Override
    public void setComponent(Component component) {

        // Default is cleared first so that shapeChange, which replaces the shape color only while
        // Default is checked, leaves the component's own color in place.
        jCheckBoxDC.setSelected(false);

        colorPanel.setBackground(component.getColor());
        colorText.setBackground(component.getColorText());
        colorLine.setBackground(component.getColorline());
        
        // For example "Up#&%Hide#&%Name#&%Center#&%20#&%2#&%Null#&%00000_0.jpg" splits into eight
        // slots; a string with fewer slots makes the arr reads below throw
        // ArrayIndexOutOfBoundsException.
        String[] arr = component.getParameter().split(DELIMIT);

        startTextField.setText(String.valueOf(component.getX()));
        // On these non-editable combo boxes setSelectedItem leaves the selection unchanged when
        // the value is not one of their items.
        startComboBox.setSelectedItem(arr[0]);

        endComboBox.setSelectedItem(arr[1]);
        nameTextField.setText(arr[2]);
        nameComboBox.setSelectedItem(arr[3]);

        fontTextField.setText(arr[4]);
        endTextField.setText(String.valueOf(component.getX2()));
        jSpinnerRotationAngle.setValue(component.getRotationAngle());
        // Overwritten by the previewDraw at the end, which recomputes it from the shape picker
        // that is set from the same enum name just below.
        shapeType = component.getShapeType();

        // Integer.valueOf throws NumberFormatException unless slot 5 is a whole number.
        jSpinnerStrokeSize.setValue(Integer.valueOf(arr[5]));
        jCheckBoxBorderDash.setSelected(component.bDash);

        // GradientEnum.valueOf throws IllegalArgumentException unless slot 6 is the exact name of
        // a constant, such as the Null written when no gradient was picked.
        gradientType = GradientEnum.valueOf(arr[6]);

        // The picker is given the bare enum name, for example Circle with no extension;
        // previewDraw then finds no dot and passes it to ShapeEnum.valueOf unchanged.
        comboBoxShape.SelectTextureFile = component.getShapeType().name();
        comboBoxShape.setComboBoxIndex();

        // The gradient picker gets the raw slot 6 text, which previewDraw maps back to a
        // GradientEnum the same way.
        comBoxGradient.SelectTextureFile = arr[6];
        comBoxGradient.setComboBoxIndex();

        highTextField.setText(String.valueOf(component.getHigh()));

        if (arr[7] == null) {
            texturechoose.SelectTextureFile = "00000_0.jpg";
        } else {
            texturechoose.SelectTextureFile = arr[7];
        }

        // As for the other two pickers, setComboBoxIndex is called only after SelectTextureFile
        // has been assigned.
        texturechoose.setComboBoxIndex();
        
        // Only a non-blank fid replaces the gray proposed ID and is shown in black; otherwise the
        // ID given to the constructor stays and is what OK will save.
        if (component.fid != null && ! component.fid.trim().equals("") && component.fid.trim() != null)
        {
            this.jTextFieldID.setText(component.fid);
            this.jTextFieldID.setForeground(Color.BLACK);
        }
        
        // Redraws from the loaded values, which also recomputes shapeType and gradientType from
        // the pickers.
        previewDraw();

    }

    public void changeGradient() {
        if (texturechoose.SelectTextureFile.equals("00000_0.jpg")
                || texturechoose.SelectTextureFile.equals("00001.jpg")
                || texturechoose.SelectTextureFile.equals("00001_d.jpg")
                || texturechoose.SelectTextureFile.equals("00002.jpg")
                || texturechoose.SelectTextureFile.equals("00002_d.jpg")
                || texturechoose.SelectTextureFile.equals("00003.jpg")
                || texturechoose.SelectTextureFile.equals("00003_d.jpg")
                || texturechoose.SelectTextureFile.equals("00004.jpg")
                || texturechoose.SelectTextureFile.equals("00004_d.jpg")
                || texturechoose.SelectTextureFile.equals("00005.jpg")
                || texturechoose.SelectTextureFile.equals("00005_d.jpg")
                || texturechoose.SelectTextureFile.equals("00006.jpg")
                || texturechoose.SelectTextureFile.equals("00006_d.jpg")) {

        }
    }

    /**
     * Builds a throwaway Domain component from the current fields and shows it as the only item in
     * the preview. It reads the same widgets as the OK handler but skips validation, so text that
     * is not a number in the start, end or height field makes the parse calls throw
     * NumberFormatException out of this method. Only the shape color is passed; text and line
     * colors, the dash setting and the ID are not part of the preview component.
     */
    public void previewDraw() {

        LinkedList<Component> componentList = new LinkedList<Component>();

        String name = "";
        // An empty name is stored as one space, so the name slot never holds an empty string.
        boolean isNameEmpty = new Verifier().isEmpty(nameTextField);
        if (isNameEmpty) {
            name = " ";
        } else {
            name = nameTextField.getText();
        }

        int iStart = 0;
        int iEnd = 0;
        int iHigh = 0;

        // Start must be a whole number, while end and height are parsed as doubles and truncated
        // toward zero, so an end of 45.9 previews at 45.
        iStart = Integer.parseInt(startTextField.getText().trim());
        iEnd = (int) Double.parseDouble(endTextField.getText().trim());

        iHigh = (int) Double.parseDouble(highTextField.getText().trim());
        int strokesize = (Integer) jSpinnerStrokeSize.getValue();
        int iRotationAngle = (Integer) jSpinnerRotationAngle.getValue();

        // The shape picker reports a file name. The name 00000_1.jpg maps to Rectangle; any other
        // is cut at its first dot and looked up as an enum name, so Hexagon.jpg becomes Hexagon. A
        // name with no dot, or with its dot at index 0, is used whole, and one matching no
        // constant makes valueOf throw IllegalArgumentException.
        if (comboBoxShape.SelectTextureFile.equals("00000_1.jpg")) {
            this.shapeType = ShapeEnum.Rectangle;
        } else {
            String strShape = comboBoxShape.SelectTextureFile;
            if (strShape.indexOf(".") > 0) {
                strShape = strShape.substring(0, strShape.indexOf("."));
            }
            this.shapeType = ShapeEnum.valueOf(strShape);
        }

        // Same mapping for the gradient picker, except that 00000_1.jpg means GradientEnum.Null.
        if (comBoxGradient.SelectTextureFile.equals("00000_1.jpg")) {
            this.gradientType = GradientEnum.Null;
        } else {
            String strGradient = comBoxGradient.SelectTextureFile;
            if (strGradient.indexOf(".") > 0) {
                strGradient = strGradient.substring(0, strGradient.indexOf("."));
            }
            this.gradientType = GradientEnum.valueOf(strGradient);
        }

        // Slot order here must match the split indices read in setComponent and the string built
        // in the OK handler.
        String parameter = startComboBox.getSelectedItem() + DELIMIT + endComboBox.getSelectedItem() + DELIMIT + name + DELIMIT + nameComboBox.getSelectedItem() + DELIMIT + fontTextField.getText().trim() + DELIMIT + strokesize + DELIMIT + gradientType.name() + DELIMIT + texturechoose.SelectTextureFile;
        Component domain = new Component(ComponentEnum.Domain, iStart, iEnd, parameter, this.colorPanel.getBackground(), shapeType, iHigh, iRotationAngle);

        componentList.add(domain);
        // protein and Mode are reached through the PreviewPanel class, so this replaces the shared
        // list rather than state owned by this dialog's panel; the list holds exactly this one
        // domain.
        PreviewPanel.protein.setComponentList(componentList);
        PreviewPanel.Mode = "N";

        previewPanel.repaint();

    }

    /**
     * Creates every widget, wires its listener to the handler methods below and lays out the
     * dialog: preview in the center, the option panel on the east side and the tip along the
     * bottom. The default texts set here (start 10, end 50, height 40, font size 20) are what the
     * first previewDraw parses, so each must stay numeric.
     */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jLabel6 = new JLabel();
        jRadioButton3 = new JRadioButton();
        jLabel7 = new JLabel();
        jLabel9 = new JLabel();
        jLabel11 = new JLabel();
        previewPanel = new PreviewPanel();
        mainPanel = new JPanel();
        cancelButton = new JButton();
        okButton = new JButton();
        jPanel2 = new JPanel();
        startLabel = new JLabel();
        startTextField = new JTextField();
        startComboBox = new JComboBox();
        jLabel4 = new JLabel();
        endLabel = new JLabel();
        endTextField = new JTextField();
        endComboBox = new JComboBox();
        jLabel14 = new JLabel();
        jLabel1 = new JLabel();
        highTextField = new JTextField();
        jLabel8 = new JLabel();
        jLabel12 = new JLabel();
        jPanel3 = new JPanel();
        jLabel10 = new JLabel();
        comboBoxShape = new CustomComboBoxDemo();
        jLabel5 = new JLabel();
        jSpinnerRotationAngle = new JSpinner();
        jLabel17 = new JLabel();
        colorPanel = new JPanel();
        jCheckBoxDC = new JCheckBox();
        jLabel16 = new JLabel();
        jLabel18 = new JLabel();
        texturechoose = new CustomComboBoxDemo();
        jLabel13 = new JLabel();
        comBoxGradient = new CustomComboBoxDemo();
        jPanel4 = new JPanel();
        nameLabel = new JLabel();
        nameTextField = new JTextField();
        jLabel19 = new JLabel();
        nameComboBox = new JComboBox();
        fontLabel = new JLabel();
        fontTextField = new JTextField();
        jLabel20 = new JLabel();
        colorText = new JPanel();
        jPanel5 = new JPanel();
        jLabel2 = new JLabel();
        jSpinnerStrokeSize = new JSpinner();
        jCheckBoxBorderDash = new JCheckBox();
        jLabel15 = new JLabel();
        jLabel21 = new JLabel();
        colorLine = new JPanel();
        jLabel23 = new JLabel();
        jPanel6 = new JPanel();
        jLabel22 = new JLabel();
        jTextFieldID = new JTextField();
        jPanel1 = new JPanel();
        jLabelTip = new JLabel();
        
        jLabel6.setText("jLabel6");

        jRadioButton3.setText("Ellipse");
        jRadioButton3.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton3ActionPerformed(evt);
            }
        });

        // DISPOSE_ON_CLOSE makes the close button behave like Cancel: the dialog goes away and the
        // result field is not touched.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(753, 548));
        setResizable(false);
        getContentPane().setLayout(new BorderLayout());

        previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        previewPanel.setMinimumSize(new Dimension(280, 240));
        previewPanel.setPreferredSize(new Dimension(280, 500));
        previewPanel.setLayout(new BorderLayout());
        getContentPane().add(previewPanel, BorderLayout.CENTER);

        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        mainPanel.setMinimumSize(new java.awt.Dimension(450, 440));
        mainPanel.setPreferredSize(new java.awt.Dimension(450, 500));

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setPreferredSize(new Dimension(75, 27));
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("Arial", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Position", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        // A GridLayout fills its cells row by row in add order, so the textless labels added below
        // act as spacers that keep each label, field and combo box in its column; dropping one
        // shifts every later cell.
        jPanel2.setLayout(new GridLayout(3, 4, 10, 10));

        startLabel.setFont(new java.awt.Font("Arial", 1, 12));
        startLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        startLabel.setText("Start");
        jPanel2.add(startLabel);

        startTextField.setHorizontalAlignment(JTextField.CENTER);
        startTextField.setText("10");
        jPanel2.add(startTextField);

        // Start and end label positions offer Down, Up and Hide; index 2 preselects Hide.
        startComboBox.setModel(new DefaultComboBoxModel(new String[]{"Down", "Up", "Hide"}));
        startComboBox.setSelectedIndex(2);
        startComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {
                startComboBoxItemStateChanged(evt);
            }
        });
        jPanel2.add(startComboBox);

        jLabel4.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel2.add(jLabel4);

        endLabel.setFont(new java.awt.Font("Arial", 1, 12));
        endLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        endLabel.setText("End");
        endLabel.setToolTipText("");
        jPanel2.add(endLabel);

        endTextField.setHorizontalAlignment(JTextField.CENTER);
        endTextField.setText("50");
        // This input method listener is the only listener on the end field that calls previewDraw.
        endTextField.addInputMethodListener(new InputMethodListener() {

            @Override
            public void caretPositionChanged(InputMethodEvent evt) {
            }

            @Override
            public void inputMethodTextChanged(InputMethodEvent evt) {
                endTextFieldInputMethodTextChanged(evt);
            }
        });
        jPanel2.add(endTextField);

        endComboBox.setModel(new DefaultComboBoxModel(new String[]{"Down", "Up", "Hide"}));
        endComboBox.setSelectedIndex(2);
        endComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {
                endComboBoxItemStateChanged(evt);
            }
        });
        jPanel2.add(endComboBox);

        jLabel14.setFont(new Font("Arial", 1, 12));
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel2.add(jLabel14);

        jLabel1.setFont(new Font("Arial", 1, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Height");
        jLabel1.setToolTipText("");
        jPanel2.add(jLabel1);

        highTextField.setHorizontalAlignment(JTextField.CENTER);
        highTextField.setText("40");
        highTextField.setToolTipText("");
        highTextField.addInputMethodListener(new InputMethodListener() {

            @Override
            public void caretPositionChanged(InputMethodEvent evt) {
            }

            @Override
            public void inputMethodTextChanged(InputMethodEvent evt) {
                highTextFieldInputMethodTextChanged(evt);
            }
        });
        jPanel2.add(highTextField);
        jPanel2.add(jLabel8);
        jPanel2.add(jLabel12);

        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Style", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        jPanel3.setLayout(new java.awt.GridLayout(3, 4, 10, 10));

        jLabel10.setFont(new Font("Arial", 1, 12));
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("Shape");
        jPanel3.add(jLabel10);
        jPanel3.add(comboBoxShape);

        jLabel5.setFont(new Font("Arial", 1, 12));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Rotation Angle");
        jPanel3.add(jLabel5);

        // Rotation runs from -360 to 360 in steps of 1, starting at 0; previewDraw and the OK
        // handler cast its value to Integer.
        jSpinnerRotationAngle.setModel(new SpinnerNumberModel(0, -360, 360, 1));
        jSpinnerRotationAngle.setToolTipText("rotation angle");
        jSpinnerRotationAngle.setMinimumSize(new Dimension(41, 10));
        jSpinnerRotationAngle.setPreferredSize(new java.awt.Dimension(41, 10));
        jSpinnerRotationAngle.addInputMethodListener(new InputMethodListener() {

            @Override
            public void caretPositionChanged(InputMethodEvent evt) {
            }

            @Override
            public void inputMethodTextChanged(InputMethodEvent evt) {
                jSpinnerRotationAngleInputMethodTextChanged(evt);
            }
        });
        jPanel3.add(jSpinnerRotationAngle);

        jLabel17.setFont(new Font("Arial", 1, 12));
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("Shape Color");
        jPanel3.add(jLabel17);

        // Blue is the shape color until shapeChange, setComponent or the color chooser replaces
        // it.
        colorPanel.setBackground(Color.blue);
        colorPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        colorPanel.setToolTipText("");
        colorPanel.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent evt) {
                colorPanelMousePressed(evt);
            }
        });
        jPanel3.add(colorPanel);

        jCheckBoxDC.setFont(new Font("Arial", 1, 12));
        // Default starts checked, so shapeChange applies the per-shape color until the user picks
        // a color or setComponent clears the box.
        jCheckBoxDC.setSelected(true);
        jCheckBoxDC.setText("Default");
        jCheckBoxDC.setHorizontalAlignment(SwingConstants.LEFT);
        jCheckBoxDC.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBoxDCActionPerformed(evt);
            }
        });
        jPanel3.add(jCheckBoxDC);

        jLabel16.setFont(new Font("Arial", 1, 12));
        jLabel16.setHorizontalTextPosition(SwingConstants.LEFT);
        jPanel3.add(jLabel16);

        jLabel18.setFont(new Font("Arial", 1, 12));
        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText("Texture");
        jPanel3.add(jLabel18);
        jPanel3.add(texturechoose);

        jLabel13.setFont(new Font("Arial", 1, 12));
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("Gradient");
        jPanel3.add(jLabel13);
        jPanel3.add(comBoxGradient);

        jPanel4.setBorder(BorderFactory.createTitledBorder(null, "Text", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        jPanel4.setLayout(new java.awt.GridLayout(2, 4, 10, 10));

        nameLabel.setFont(new java.awt.Font("Arial", 1, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        nameLabel.setText("Name");
        jPanel4.add(nameLabel);

        nameTextField.setHorizontalAlignment(JTextField.CENTER);
        jPanel4.add(nameTextField);

        jLabel19.setFont(new Font("Arial", 1, 12));
        jLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel19.setText("Location");
        jPanel4.add(jLabel19);

        // No index is preselected, so the first item, Center, is the initial name location.
        nameComboBox.setModel(new DefaultComboBoxModel(new String[]{"Center", "Down", "Up", "Hide"}));
        nameComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {
                nameComboBoxItemStateChanged(evt);
            }
        });
        jPanel4.add(nameComboBox);

        fontLabel.setFont(new java.awt.Font("Arial", 1, 12));
        fontLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fontLabel.setText("Font Size");
        jPanel4.add(fontLabel);

        fontTextField.setHorizontalAlignment(JTextField.CENTER);
        fontTextField.setText("20");
        jPanel4.add(fontTextField);

        jLabel20.setFont(new Font("Arial", 1, 12));
        jLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel20.setText("Text Color");
        jPanel4.add(jLabel20);

        colorText.setBackground(Color.black);
        colorText.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        colorText.setToolTipText("");
        colorText.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent evt) {
                colorTextMousePressed(evt);
            }
        });
        jPanel4.add(colorText);

        jPanel5.setBorder(BorderFactory.createTitledBorder(null, "Border", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        jPanel5.setLayout(new java.awt.GridLayout(2, 4, 10, 10));

        jLabel2.setFont(new Font("Arial", 1, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Line Size");
        jPanel5.add(jLabel2);

        // Border width runs from 1 to 5 and starts at 1; its value goes into slot 5 of the
        // parameter string.
        jSpinnerStrokeSize.setModel(new SpinnerNumberModel(1, 1, 5, 1));
        jPanel5.add(jSpinnerStrokeSize);

        jCheckBoxBorderDash.setFont(new Font("Arial", 1, 12));
        jCheckBoxBorderDash.setText("Dash");
        jPanel5.add(jCheckBoxBorderDash);

        jLabel15.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel5.add(jLabel15);

        jLabel21.setFont(new Font("Arial", 1, 12));
        jLabel21.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel21.setText("Line Color");
        jPanel5.add(jLabel21);

        colorLine.setBackground(Color.black);
        colorLine.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        colorLine.setToolTipText("");
        colorLine.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent evt) {
                colorLineMousePressed(evt);
            }
        });
        jPanel5.add(colorLine);
        jPanel5.add(jLabel23);

        jPanel6.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));

        jLabel22.setFont(new java.awt.Font("宋体", 1, 12));
        jLabel22.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel22.setText("ID");
        jLabel22.setPreferredSize(new java.awt.Dimension(50, 15));
        jPanel6.add(jLabel22);

        // The ID text starts white; the constructors then turn it light gray after writing the
        // proposed ID.
        jTextFieldID.setForeground(new java.awt.Color(255, 255, 255));
        jTextFieldID.setPreferredSize(new java.awt.Dimension(250, 25));
        jTextFieldID.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldIDFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextFieldIDFocusLost(evt);
            }
        });
        jTextFieldID.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldIDKeyPressed(evt);
            }
        });
        jPanel6.add(jTextFieldID);

        // Stacks the ID, Position, Style, Text and Border panels in the option panel with Cancel
        // and OK side by side at the bottom; all five panels start at width 418 and stretch, while
        // Style and Text keep fixed heights of 151 and 85.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 418, Short.MAX_VALUE)
                                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                                .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
                            .addContainerGap())
                        .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                            .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                            .addGap(31, 31, 31)
                            .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                            .addGap(109, 109, 109))))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                    .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, 36, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(5, 5, 5)
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .addGap(16, 16, 16))
        );

        getContentPane().add(mainPanel, BorderLayout.EAST);

        jPanel1.setPreferredSize(new Dimension(700, 30));

        jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTip.setPreferredSize(new Dimension(700, 20));
        jPanel1.add(jLabelTip);

        // The tip spans the bottom under both the preview and the option panel.
        getContentPane().add(jPanel1, BorderLayout.PAGE_END);

        // pack takes the 780 by 650 preferred size that the constructors set before calling this
        // method, and setResizable(false) above keeps it.
        pack();
    }

    /**
     * Applies per-shape defaults and redraws. While Default is checked, the shape color is
     * replaced by a fixed color for the current shapeType; every branch enables rotation except
     * Cylinder, which resets the angle to 0 and disables the spinner. shapeType here is whatever
     * the last previewDraw or setComponent set, so a new picker choice must reach previewDraw
     * before this method sees it.
     */
    public void shapeChange() {
        if (this.shapeType == ShapeEnum.RoundRectangle) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(106, 156, 77));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);

            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Rectangle) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(0, 107, 0));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);
            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Circle) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(239, 195, 38));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);
            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Triangle) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(46, 61, 208));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);

            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Rhomboid) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(188, 35, 157));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);
            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Rhombus) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(178, 141, 229));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);

            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Pentagon) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(188, 0, 0));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);
            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Hexagon) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(67, 137, 180));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);

            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Octagon) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(224, 64, 50));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);
            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Trapezoid) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(255, 51, 255));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);

            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Arrow) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(55, 80, 161));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setEnabled(true);
            colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.DovetailArrow) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(138, 131, 191));
            }
            this.jSpinnerRotationAngle.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Cylinder) {
            if (jCheckBoxDC.isSelected()) {
                colorPanel.setBackground(new Color(255, 51, 255));
            }
            texturechoose.setEnabled(true);
            texturechoose.petList.setEnabled(true);

            this.jSpinnerRotationAngle.setValue(0);
            this.jSpinnerRotationAngle.setEnabled(false);
            colorPanel.setEnabled(true);
        }

        // Redrawn last so the preview uses the new default color; this also re-reads shapeType
        // from the picker.
        previewDraw();
    }

    /**
     * Validates the fields with Verifier and then either builds the result component and closes
     * the dialog, or lists every failure in one error box and leaves the dialog open. bModify is
     * set before validation, so it is true on both paths.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
        bModify = true;
        
        boolean isHighValiable = new Verifier().verify(highTextField);
        boolean isStartValiable = new Verifier().verify(startTextField);
        boolean isEndValiable = new Verifier().verify(endTextField);
        boolean isNameEmpty = new Verifier().isEmpty(nameTextField);
        boolean isGreat = new Verifier().isGreat(startTextField, endTextField);
        boolean isFontSizeValiable = new Verifier().verify(fontTextField);
        boolean isStrokeSizeValiable = true;

        String name = "";
        if (isNameEmpty) {
            name = " ";
        } else {
            name = nameTextField.getText();
        }


        StringBuffer errorSb = new StringBuffer();
        if (!isStartValiable) {
            errorSb.append("Start Position : should be a positive integer \n");
        }
        if (!isStrokeSizeValiable) {
            errorSb.append("Stroke Size : should be a positive integer \n");
        }
        if (!isEndValiable) {
            errorSb.append("End Position : should be a positive integer \n");
        }
        // The ordering check is reported only when both positions passed, so one bad number yields
        // a single message for that field.
        if (isStartValiable && isEndValiable && !isGreat) {
            errorSb.append("End Position should be greater than Start Position \n");
        }
        if (!isFontSizeValiable) {
            errorSb.append("Font Size : should be a positive integer \n");
        }
        if (!isHighValiable) {
            errorSb.append("High : should be a positive integer \n");
        }

        // All five checks must pass; the name is optional and an empty one is saved as a single
        // space.
        if (isStartValiable && isHighValiable && isEndValiable && isGreat && isFontSizeValiable) {

            int iStart = 0;
            int iEnd = 0;
            int iHigh = 0;

            iStart = Integer.parseInt(startTextField.getText().trim());
            // As in previewDraw, end and height are truncated toward zero, so a height of 40.7 is
            // saved as 40.
            iEnd = (int) Double.parseDouble(endTextField.getText().trim());

            iHigh = (int) Double.parseDouble(highTextField.getText().trim());

            // Same picker-to-enum mapping as in previewDraw, so a picker name matching no constant
            // throws IllegalArgumentException here too.
            if (comboBoxShape.SelectTextureFile.equals("00000_1.jpg")) {
                this.shapeType = ShapeEnum.Rectangle;
            } else {
                String strShape = comboBoxShape.SelectTextureFile;
                if (strShape.indexOf(".") > 0) {
                    strShape = strShape.substring(0, strShape.indexOf("."));
                }
                this.shapeType = ShapeEnum.valueOf(strShape);
            }

            if (comBoxGradient.SelectTextureFile.equals("00000_1.jpg")) {
                this.gradientType = GradientEnum.Null;
            } else {
                String strGradient = comBoxGradient.SelectTextureFile;
                if (strGradient.indexOf(".") > 0) {
                    strGradient = strGradient.substring(0, strGradient.indexOf("."));
                }
                this.gradientType = GradientEnum.valueOf(strGradient);
            }
            
            int strokesize = (Integer) jSpinnerStrokeSize.getValue();

            int iRotationAngle = (Integer) jSpinnerRotationAngle.getValue();

            // Same eight-slot layout as previewDraw; for example start Hide, end Hide, empty name,
            // Center, font 20, stroke 1, gradient picker at 00000_1.jpg and texture T gives
            // "Hide#&%Hide#&% #&%Center#&%20#&%1#&%Null#&%T".
            String parameter = startComboBox.getSelectedItem() + DELIMIT + endComboBox.getSelectedItem() + DELIMIT + name + DELIMIT + nameComboBox.getSelectedItem() + DELIMIT + fontTextField.getText().trim() + DELIMIT + strokesize + DELIMIT + gradientType.name() + DELIMIT + texturechoose.SelectTextureFile;
            
            String fid = "";
            // The ID field text is saved as is, so an untouched dialog saves the proposed ID
            // passed to the constructor.
            fid = this.jTextFieldID.getText();
            
            // Unlike the preview, this constructor also receives the text and line colors, the
            // dash flag and the ID; the two false arguments are literals.
            component = new Component(ComponentEnum.Domain, iStart, iEnd, parameter, this.colorPanel.getBackground(), this.colorText.getBackground(), this.colorLine.getBackground(), shapeType, iHigh, iRotationAngle,false , false ,jCheckBoxBorderDash.isSelected(), fid);
            
            // The new component is marked active and selected before the dialog closes.
            component.setIsActive(true);
            component.setbSelected(true);
            
            this.dispose();
        } else {
            // DEFAULT_OPTION gives the box a single OK button; the dialog stays open with every
            // field intact for correction.
            JOptionPane.showConfirmDialog(this, errorSb.toString(), "Properties Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
        }
    }

    /**
     * Closes without assigning the result field, so getComponent keeps its previous value.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * A JComboBox sends both a deselect and a select item event per change, so the preview is
     * drawn twice; each draw rebuilds from the fields, giving the same result.
     */
    private void startComboBoxItemStateChanged(ItemEvent evt) {
        previewDraw();
    }

    private void endComboBoxItemStateChanged(ItemEvent evt) {
        previewDraw();
    }

    private void nameComboBoxItemStateChanged(ItemEvent evt) {
        previewDraw();
    }

    /**
     * Ignored while the panel is disabled. The chooser dialog is modal and preset to the current
     * color; only its OK listener is supplied, so cancelling the chooser changes nothing. Picking
     * a color clears Default, which stops shapeChange from overwriting the choice.
     */
    private void colorPanelMousePressed(MouseEvent evt) {
        if (!colorPanel.isEnabled()) {
            return;
        }
        final JColorChooser jColorChooser = new JColorChooser();
        jColorChooser.setColor(colorPanel.getBackground());

        Tools.WindowCenter(JColorChooser.createDialog(NucleotideDomainDialog.this,
                "Color Choose", true, jColorChooser,
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Color color = jColorChooser.getColor();
                        colorPanel.setBackground(color);
                        jCheckBoxDC.setSelected(false);
                        previewDraw();
                    }
                }, null));

    }

    private void jRadioButton3ActionPerformed(ActionEvent evt) {
    }

    private void endTextFieldInputMethodTextChanged(InputMethodEvent evt) {
        previewDraw();
    }

    private void jSpinnerRotationAngleInputMethodTextChanged(InputMethodEvent evt) {
        previewDraw();
    }

    private void highTextFieldInputMethodTextChanged(InputMethodEvent evt) {
        previewDraw();
    }

    /**
     * This panel has no enabled check and picking a color leaves Default alone; the color reaches
     * the result only through the OK handler, since previewDraw does not pass it.
     */
    private void colorTextMousePressed(MouseEvent evt) {
        final JColorChooser jColorChooser = new JColorChooser();
        jColorChooser.setColor(colorText.getBackground());

        Tools.WindowCenter(JColorChooser.createDialog(NucleotideDomainDialog.this,
                "Color Choose", true, jColorChooser,
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Color color = jColorChooser.getColor();
                        colorText.setBackground(color);
                        previewDraw();
                    }
                }, null));

    }

    /**
     * Same chooser flow as the text color; the line color is saved only by the OK handler.
     */
    private void colorLineMousePressed(MouseEvent evt) {
        final JColorChooser jColorChooser = new JColorChooser();
        jColorChooser.setColor(colorLine.getBackground());

        Tools.WindowCenter(JColorChooser.createDialog(NucleotideDomainDialog.this,
                "Color Choose", true, jColorChooser,
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Color color = jColorChooser.getColor();
                        colorLine.setBackground(color);
                        previewDraw();
                    }
                }, null));

    }

    /**
     * Checking Default reapplies the per-shape color; unchecking keeps the current color but still
     * redraws.
     */
    private void jCheckBoxDCActionPerformed(ActionEvent evt) {
        shapeChange();

    }

    private void jTextFieldIDKeyPressed(KeyEvent evt) {
        
    }

    private void jTextFieldIDFocusGained(FocusEvent evt) {
        
    }

    private void jTextFieldIDFocusLost(FocusEvent evt) {
        
    }

    private ButtonGroup buttonGroup1;
    private JButton cancelButton;
    private JPanel colorLine;
    private JPanel colorPanel;
    private JPanel colorText;
    /**
     * Pickers whose public SelectTextureFile holds the chosen file name; previewDraw and the OK
     * handler map the shape and gradient names to enum constants.
     */
    private CustomComboBoxDemo comBoxGradient;
    private CustomComboBoxDemo comboBoxShape;
    private JComboBox endComboBox;
    private JLabel endLabel;
    private JTextField endTextField;
    private JLabel fontLabel;
    private JTextField fontTextField;
    private JCheckBox jCheckBoxBorderDash;
    /**
     * Default shape color checkbox read by shapeChange and cleared by setComponent and the shape
     * color chooser.
     */
    private JCheckBox jCheckBoxDC;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelTip;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JRadioButton jRadioButton3;
    private JSpinner jSpinnerRotationAngle;
    private JSpinner jSpinnerStrokeSize;
    /**
     * ID field; its text becomes the component's fid on OK.
     */
    private JTextField jTextFieldID;
    private JTextField highTextField;
    private JPanel mainPanel;
    private JComboBox nameComboBox;
    private JLabel nameLabel;
    private JTextField nameTextField;
    private JButton okButton;
    /**
     * Declared as JPanel but created as a PreviewPanel in initComponents; this class only repaints
     * it.
     */
    private JPanel previewPanel;
    private JComboBox startComboBox;
    private JLabel startLabel;
    private JTextField startTextField;
    /**
     * Its SelectTextureFile goes unchanged into slot 7 of the parameter string.
     */
    private CustomComboBoxDemo texturechoose;
}

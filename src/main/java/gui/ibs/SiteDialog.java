/*
 * Runs a modal Swing dialog that edits one site marker: one or more positions along a protein,
 * drawn as a shape with a label, colours, a texture, a gradient, a border and a rotation. Each
 * change to the options goes through previewDraw, which builds a throwaway Site Component and puts
 * it in the static list of PreviewPanel.protein so the preview panel can repaint it. setComponent
 * loads an existing Component into the fields by splitting its delimited parameter string. On OK
 * the fields are validated, the same parameter string is rebuilt and a new Component is stored for
 * getComponent to return. Enter and Escape are bound to OK and Cancel.
 */
package gui.ibs;

import gui.Tools;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Dialog for one site element. The fields mirror the seven parts of the Component parameter
 * string, and the three CustomComboBoxDemo choosers hold their current choice in
 * SelectTextureFile, which this class reads and writes directly.
 */
public class SiteDialog extends EditDialog {

    /**
     * The result of the dialog. It is assigned only when OK passes validation, so it stays null
     * after Cancel, Escape or closing the window. setComponent does not assign it.
     */
    private Component component;
    /**
     * Joins and splits the parameter string. setComponent passes it to String.split, which reads
     * it as a regular expression; '#', '&' and '%' have no special meaning there, so the match is
     * literal. The seven fields, in order, are: positions, name, font size, show-position flag,
     * stroke size, gradient name and texture file, for example
     * "3;7#&%Kinase#&%11#&%true#&%1#&%Center#&%00000_0.jpg".
     */
    private String DELIMIT = "#&%";
    /**
     * Current shape. previewDraw and the OK handler derive it again from the shape chooser, and
     * setComponent loads it from an existing component. shapeChange reads it to choose default
     * colours and which controls to enable.
     */
    public ShapeEnum shapeType = ShapeEnum.Circle;
    /**
     * Current gradient. It is derived from the gradient chooser in the same way as shapeType, with
     * "00000_1.jpg" mapped to GradientEnum.Null.
     */
    public GradientEnum gradientType;

    /**
     * Settings bundle "gui.ibs.config". The second constructor reads the width and height rate
     * from it.
     */
    ResourceBundleUtil config;
    /**
     * ID text passed in by the caller. Only the length-based constructor copies it into the ID
     * field.
     */
    public String strNum = "";

    private JButton cancelButton;
    private JLabel colorLabel;
    private JPanel colorLine;
    private JPanel colorPanel;
    private JPanel colorText;
    private CustomComboBoxDemo comBoxGradient;
    private CustomComboBoxDemo comboBoxShape;
    private JLabel deltaXLabel;
    private JTextField deltaXTextField;
    private JLabel deltaYLabel;
    private JTextField deltaYTextField;
    private JLabel wideLabel;
    private JLabel fontLabel;
    private JTextField fontTextField;
    private JTextField highTextField;
    private JCheckBox jCheckBoxBorderDash;
    private JCheckBox jCheckBoxDC;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelShape;
    private JLabel jLabelTip;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JSpinner jSpinnerRotationAngle;
    private JSpinner jSpinnerStrokeSize;
    private JTextField jTextFieldID;
    private JLabel lineLabel;
    private JPanel mainPanel;
    private JButton okButton;
    private JCheckBox positionCheckBox;
    private JLabel positionLabel;
    private JTextField positionTextField;
    private JPanel previewPanel;
    private JLabel textLabel;
    private JTextField textTextField;
    private CustomComboBoxDemo texturechoose;
    private JTextField wideTextField;

    /**
     * Used when no protein length is given. Width and height keep the 20/20 defaults from
     * initComponents and the ID field starts empty.
     */
    public SiteDialog(Frame parent, String title, boolean modal,
            ImageIcon[] images, ImageIcon[] imagesShape, ImageIcon[] imagesGradient, String fstrNum) {
        super(parent, title, modal);
        this.strNum = fstrNum;
        // initComponents later sets its own preferred size of 900x700 and packs to it, which
        // replaces this value.
        this.setPreferredSize(new java.awt.Dimension(780, 680));
        config = ResourceBundleUtil.getBundle("gui.ibs.config");
        // Builds all widgets, including the three choosers. It must run before the chooser setup
        // below, which would otherwise dereference null fields.
        initComponents();

        this.setTitle(title);

        // Each chooser gets a back reference to this dialog and a starting selection. The
        // selection is set before setComImages so that the chooser has it while loading its
        // images. "Circle" and "Center" are bare enum names that previewDraw passes to valueOf
        // without change.
        this.texturechoose.siteDialog = this;
        this.texturechoose.SelectTextureFile = "00000_0.jpg";
        this.texturechoose.setComImages(images, "Text");

        this.comboBoxShape.siteDialog = this;
        this.comboBoxShape.SelectTextureFile = "Circle";
        this.comboBoxShape.setComImages(imagesShape, "ShapeSite");

        this.comBoxGradient.siteDialog = this;
        this.comBoxGradient.SelectTextureFile = "Center";
        this.comBoxGradient.setComImages(imagesGradient, "Gradient");

        // Default fill colour for a Circle. It matches the Circle branch of shapeChange, so the
        // first preview looks the same as choosing Circle with Default checked.
        this.colorPanel.setBackground(new Color(239, 195, 38));

        this.jLabelTip.setText("Users can drag the element for absolute positioning, resize it and rotate it through the mouse.");

        // Draws the first preview. It depends on the choosers' selections and on the numeric
        // defaults set above.
        previewDraw();
        this.positionTextField.requestFocus();
        this.enableEvents(AWTEvent.KEY_EVENT_MASK);

        // WHEN_IN_FOCUSED_WINDOW makes these keys work no matter which child has focus. doClick
        // runs the buttons' own listeners, so Escape disposes the dialog and Enter validates
        // exactly as clicking OK does.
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
     * Unlike the other constructor, this one prefills the ID with strNum and derives the default
     * width and height from proteinLength.
     */
    public SiteDialog(Frame parent, String title, boolean modal,
            ImageIcon[] images, ImageIcon[] imagesShape, ImageIcon[] imagesGradient, int proteinLength, String fstrNum) {
        // Apart from the ID and the size defaults below, the setup matches the first constructor,
        // and the same order of steps applies.
        super(parent, title, modal);
        this.strNum = fstrNum;
        this.setPreferredSize(new java.awt.Dimension(780, 680));
        config = ResourceBundleUtil.getBundle("gui.ibs.config");
        initComponents();

        this.setTitle(title);

        this.texturechoose.siteDialog = this;
        this.texturechoose.SelectTextureFile = "00000_0.jpg";
        this.texturechoose.setComImages(images, "Text");

        this.comboBoxShape.siteDialog = this;
        this.comboBoxShape.SelectTextureFile = "Circle";
        this.comboBoxShape.setComImages(imagesShape, "ShapeSite");

        this.comBoxGradient.siteDialog = this;
        this.comBoxGradient.SelectTextureFile = "Center";
        this.comBoxGradient.setComImages(imagesGradient, "Gradient");

         // The caller's ID is shown in a light grey foreground. setComponent switches the text to
         // black when it loads a non-blank ID.
         this.jTextFieldID.setText(strNum);

         this.jTextFieldID.setForeground(new Color(204, 204,204));
         // Default width and height scale with the protein length
         String whrate = config.getString("SiteDialog.whrate");
         int wh = (int) Math.round(proteinLength * Double.valueOf(whrate));
         this.highTextField.setText(String.valueOf(wh));
         this.wideTextField.setText(String.valueOf(wh));
         
         this.colorPanel.setBackground(new Color(239, 195, 38));
         
         this.jLabelTip.setText("Users can drag the element for absolute positioning, resize it and rotate it through the mouse.");
         
         previewDraw();
         this.positionTextField.requestFocus();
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

    @Override
    public Component getComponent() {
        return component;
    }

    public void changeGradient() {

        if (!this.texturechoose.SelectTextureFile.equals("00000_0.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00001.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00001_d.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00002.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00002_d.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00003.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00003_d.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00004.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00004_d.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00005.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00005_d.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00006.jpg")
                && !this.texturechoose.SelectTextureFile.equals("00006_d.jpg")) {
        }
    }

    @Override
    public void setComponent(Component component) {
        // Unchecking Default stops shapeChange from replacing the loaded fill colour with a
        // shape's default colour.
        this.jCheckBoxDC.setSelected(false);
        // Expects at least seven parts. split drops trailing empty strings, so a component whose
        // texture part is empty would make arr[6] throw ArrayIndexOutOfBoundsException. Empty
        // parts in the middle, such as an empty name, are kept.
        String[] arr = component.getParameter().split(DELIMIT);
        this.positionTextField.setText(arr[0]);
        this.textTextField.setText(arr[1]);
        this.fontTextField.setText(arr[2]);
        // Boolean.valueOf gives true only for "true", ignoring case; any other text unchecks the
        // box.
        this.positionCheckBox.setSelected(Boolean.valueOf(arr[3]));
        this.jCheckBoxBorderDash.setSelected(component.bDash);
        colorPanel.setBackground(component.getColor());
        this.colorText.setBackground(component.getColorText());
        this.colorLine.setBackground(component.getColorline());
        this.deltaXTextField.setText(String.valueOf(component.getCenterx()));
        this.deltaYTextField.setText(String.valueOf(component.getCentery()));
        this.wideTextField.setText(String.valueOf(component.getWide()));
        this.highTextField.setText(String.valueOf(component.getHigh()));
        this.jSpinnerRotationAngle.setValue(component.getRotationAngle());
        // Parts 4 and 5 must be an integer and an exact GradientEnum constant name; otherwise
        // parseInt or valueOf throws and the remaining fields are left unloaded.
        this.jSpinnerStrokeSize.setValue(Integer.valueOf(arr[4]));
        this.shapeType = component.getShapeType();
        this.gradientType = GradientEnum.valueOf(arr[5]);

        // The shape is restored from the Component's own shape type, not from the parameter
        // string. Each chooser's selection is set before setComboBoxIndex so that the chooser can
        // locate it.
        this.comboBoxShape.SelectTextureFile = component.getShapeType().name();
        this.comboBoxShape.setComboBoxIndex();

        this.comBoxGradient.SelectTextureFile = arr[5];
        this.comBoxGradient.setComboBoxIndex();

        this.texturechoose.SelectTextureFile = arr[6];
        this.texturechoose.setComboBoxIndex();

                // The ID field keeps its current text when fid is null, empty or only whitespace.
                // The null test runs first, so trim is never called on null.
                if (!(component.fid == null || component.fid.trim().equals("") || component.fid.trim() == null)) {
            this.jTextFieldID.setText(component.fid);
            this.jTextFieldID.setForeground(Color.BLACK);
        }
        
        // The preview is redrawn from the loaded fields, so it shows the component as it was
        // stored.
        previewDraw();
    }

 /**
  * Builds a one-element component list from the current field values and hands it to the preview.
  * It is called from both constructors, setComponent, shapeChange, the focus and check-box
  * listeners, and each colour picker.
  */
 public void previewDraw(){
		
		// A new list each time, so the preview only ever holds this single site.
		LinkedList<Component> componentList=new LinkedList<Component> ();
		
		// Blank positions or name fall back to "10" and "test", which keeps the preview drawable
		// while the fields are empty. These fallbacks apply only to the preview; the OK handler
		// has its own checks.
		String site=this.positionTextField.getText().trim();
		if(site.equals("")){
			site="10";
		}
		
		String fname = this.textTextField.getText();
		if(fname.equals("")||fname.equals(null)){
			fname="test";
		}
		
		int iWide=0;
		int iHigh=0;
		
			// Width and height are parsed as doubles and truncated, so "20.7" previews as 20.
			// Empty or non-numeric text throws NumberFormatException out of whichever listener
			// called this method.
			iWide=(int) Double.parseDouble(this.wideTextField.getText().trim());
			iHigh=(int)Double.parseDouble(this.highTextField.getText().trim());
		
		// These casts depend on the spinner models in initComponents, which hold Integer values.
		int iRotationAngle= (Integer)this.jSpinnerRotationAngle.getValue();
		int strokesize= (Integer)this.jSpinnerStrokeSize.getValue();
		
		// "00000_1.jpg" maps to Rectangle. Any other selection has the part from the first dot
		// onward removed before valueOf, so "Hexagon.png" becomes "Hexagon". A leading dot (index
		// 0) is not removed, and a name that is not a ShapeEnum constant throws
		// IllegalArgumentException.
		if(this.comboBoxShape.SelectTextureFile.equals("00000_1.jpg")){
			shapeType=ShapeEnum.Rectangle;
		}else{
			String strShape=this.comboBoxShape.SelectTextureFile;
			if(strShape.indexOf(".")>0){
				strShape=strShape.substring(0, strShape.indexOf("."));
			}
			shapeType=ShapeEnum.valueOf(strShape);
		}
		
		// The gradient follows the same rule, with "00000_1.jpg" mapped to GradientEnum.Null.
		if(this.comBoxGradient.SelectTextureFile.equals("00000_1.jpg")){
			gradientType=GradientEnum.Null;
		}else{
			String strGradient=this.comBoxGradient.SelectTextureFile;
			if(strGradient.indexOf(".")>0){
				strGradient=strGradient.substring(0, strGradient.indexOf("."));
			}
			gradientType=GradientEnum.valueOf(strGradient);
		}
		
		// Same seven-part layout that setComponent splits and the OK handler builds, except that
		// the positions and name may be the fallbacks above.
		String parameter = site + DELIMIT + fname + DELIMIT
				+ this.fontTextField.getText().trim() + DELIMIT
				+ this.positionCheckBox.isSelected() + DELIMIT + strokesize
				+ DELIMIT + gradientType.name() + DELIMIT
				+ this.texturechoose.SelectTextureFile;

		// Unlike the OK handler, X and Y are used exactly as typed, so a zero X is not centred
		// between the positions. The ID is the fixed text "id". Non-integer X or Y throws
		// NumberFormatException here.
		Component siteComponent = new Component(ComponentEnum.Site,
				Integer.parseInt(this.deltaXTextField.getText().trim()),
				Integer.parseInt(this.deltaYTextField.getText().trim()),
				parameter, colorText.getBackground(), this.shapeType, "site",
				iWide, iHigh, iRotationAngle, this.colorPanel.getBackground(),
				this.colorLine.getBackground(), this.jCheckBoxBorderDash
						.isSelected(),"id");

		componentList.add(siteComponent);
		// protein is a static field of PreviewPanel, so the list is set on that shared object. The
		// previewPanel instance created in initComponents is then repainted to show it.
		PreviewPanel.protein.setComponentList(componentList);
		
		this.previewPanel.repaint();
	}
    /**
     * Creates and lays out all widgets and connects their listeners to the private handlers below.
     * The content pane uses BorderLayout: the preview in the centre, the options panel on the east
     * and the tip line at the bottom. The constructors rely on every field being non-null
     * afterwards.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel4 = new JLabel();
        previewPanel = new PreviewPanel();
        mainPanel = new JPanel();
        jPanel2 = new JPanel();
        positionLabel = new JLabel();
        positionTextField = new JTextField();
        lineLabel = new JLabel();
        positionCheckBox = new JCheckBox();
        jPanel7 = new JPanel();
        textLabel = new JLabel();
        textTextField = new JTextField();
        fontLabel = new JLabel();
        fontTextField = new JTextField();
        colorLabel = new JLabel();
        colorText = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jPanel6 = new JPanel();
        deltaXLabel = new JLabel();
        deltaXTextField = new JTextField();
        deltaYLabel = new JLabel();
        deltaYTextField = new JTextField();
        jPanel4 = new JPanel();
        jLabelShape = new JLabel();
        comboBoxShape = new CustomComboBoxDemo();
        jLabel5 = new JLabel();
        jSpinnerRotationAngle = new JSpinner();
        jLabel14 = new JLabel();
        colorPanel = new JPanel();
        jCheckBoxDC = new JCheckBox();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        texturechoose = new CustomComboBoxDemo();
        jLabel6 = new JLabel();
        comBoxGradient = new CustomComboBoxDemo();
        wideLabel = new JLabel();
        wideTextField = new JTextField();
        jLabel8 = new JLabel();
        highTextField = new JTextField();
        jPanel5 = new JPanel();
        jLabel7 = new JLabel();
        jSpinnerStrokeSize = new JSpinner();
        jCheckBoxBorderDash = new JCheckBox();
        jLabel9 = new JLabel();
        jLabel17 = new JLabel();
        colorLine = new JPanel();
        jLabel10 = new JLabel();
        cancelButton = new JButton();
        okButton = new JButton();
        jPanel3 = new JPanel();
        jLabel11 = new JLabel();
        jTextFieldID = new JTextField();
        jPanel1 = new JPanel();
        jLabelTip = new JLabel();

        jLabel1.setText("jLabel1");

        jLabel4.setText("jLabel4");

        // Closing the window disposes the dialog without building a component, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(700, 320));
        setPreferredSize(new java.awt.Dimension(900, 700));
        setResizable(false);

        previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        previewPanel.setMinimumSize(new java.awt.Dimension(280, 440));
        previewPanel.setPreferredSize(new java.awt.Dimension(480, 440));
        previewPanel.setLayout(new java.awt.BorderLayout());
        getContentPane().add(previewPanel, BorderLayout.CENTER);

        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        mainPanel.setMinimumSize(new java.awt.Dimension(450, 440));
        mainPanel.setPreferredSize(new java.awt.Dimension(600, 440));

        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Site (delimited with semicolons)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        // In a GridLayout, cells fill row by row in the order children are added, so the order of
        // the add calls below decides where each label and field appears.
        jPanel2.setLayout(new GridLayout(1, 4, 10, 10));

        positionLabel.setFont(new java.awt.Font("Arial", 1, 12));
        positionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        positionLabel.setText("Position(s)");
        jPanel2.add(positionLabel);

        positionTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // Losing focus redraws the preview. The font size, width, height and X/Y fields have no
        // such listener, so edits there show only after another action calls previewDraw.
        positionTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                positionTextFieldFocusLost(evt);
            }
        });
        jPanel2.add(positionTextField);

        lineLabel.setFont(new java.awt.Font("Arial", 1, 12));
        lineLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineLabel.setText("Show Position");
        lineLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        jPanel2.add(lineLabel);

        // A ChangeListener also fires on rollover and press, so the preview may be redrawn several
        // times for one click.
        positionCheckBox.addChangeListener(new javax.swing.event.ChangeListener() {

            @Override
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                positionCheckBoxStateChanged(evt);
            }
        });
        jPanel2.add(positionCheckBox);

        jPanel7.setBorder(BorderFactory.createTitledBorder(null, "Text", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        jPanel7.setMaximumSize(new java.awt.Dimension(426, 426));
        jPanel7.setPreferredSize(new java.awt.Dimension(404, 59));
        // A 2x4 grid. The two empty labels added after the text colour swatch fill the second row.
        jPanel7.setLayout(new GridLayout(2, 4, 10, 10));

        textLabel.setFont(new java.awt.Font("Arial", 1, 12));
        textLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        textLabel.setText("Name");
        jPanel7.add(textLabel);

        textTextField.setHorizontalAlignment(SwingConstants.CENTER);
        textTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                textTextFieldFocusLost(evt);
            }
        });
        jPanel7.add(textTextField);

        fontLabel.setFont(new java.awt.Font("Arial", 1, 12));
        fontLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fontLabel.setText("Font Size");
        jPanel7.add(fontLabel);

        fontTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // Default font size "11". It is not parsed for the preview and is only checked by the
        // Verifier on OK.
        fontTextField.setText("11");
        fontTextField.setToolTipText("");
        jPanel7.add(fontTextField);

        colorLabel.setFont(new java.awt.Font("Arial", 1, 12));
        colorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        colorLabel.setText("Text Color");
        jPanel7.add(colorLabel);

        colorText.setBackground(new java.awt.Color(0, 0, 0));
        colorText.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        colorText.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                colorTextMousePressed(evt);
            }
        });
        jPanel7.add(colorText);
        jPanel7.add(jLabel2);
        jPanel7.add(jLabel3);

        jPanel6.setBorder(BorderFactory.createTitledBorder(null, "Location", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        jPanel6.setPreferredSize(new java.awt.Dimension(404, 59));
        jPanel6.setLayout(new GridLayout(1, 4, 10, 10));

        deltaXLabel.setFont(new java.awt.Font("Arial", 1, 12));
        deltaXLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        deltaXLabel.setText("Central X");
        jPanel6.add(deltaXLabel);

        deltaXTextField.setHorizontalAlignment(SwingConstants.CENTER);
        deltaXTextField.setText("0");
        jPanel6.add(deltaXTextField);

        deltaYLabel.setFont(new java.awt.Font("Arial", 1, 12));
        deltaYLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        deltaYLabel.setText("Central Y");
        jPanel6.add(deltaYLabel);

        deltaYTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // Default X "0", which the OK handler reads as "centre on the positions". The default Y is
        // 50.
        deltaYTextField.setText("50");
        jPanel6.add(deltaYTextField);

        jPanel4.setBorder(BorderFactory.createTitledBorder(null, "Style", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        // A 4x4 grid filled in this order: shape and rotation; shape colour, Default and a blank
        // label; texture and gradient; width and height.
        jPanel4.setLayout(new GridLayout(4, 4, 10, 10));

        jLabelShape.setFont(new java.awt.Font("Arial", 1, 12));
        jLabelShape.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelShape.setText("Shape");
        jLabelShape.setOpaque(true);
        jLabelShape.setPreferredSize(null);
        jPanel4.add(jLabelShape);
        jPanel4.add(comboBoxShape);

        jLabel5.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Rotation Angle");
        jLabel5.setOpaque(true);
        jLabel5.setPreferredSize(null);
        jPanel4.add(jLabel5);

        // Rotation starts at 0 and steps by 1 within -360 to 360. Cylinder in shapeChange forces
        // it back to 0.
        jSpinnerRotationAngle.setModel(new SpinnerNumberModel(0, -360, 360, 1));
        jSpinnerRotationAngle.setToolTipText("rotation angle");
        jSpinnerRotationAngle.setMinimumSize(new java.awt.Dimension(41, 10));
        jPanel4.add(jSpinnerRotationAngle);

        jLabel14.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("Shape Color");
        jLabel14.setOpaque(true);
        jLabel14.setPreferredSize(null);
        jPanel4.add(jLabel14);

        // This blue is replaced by the constructors' Circle colour before the dialog is shown.
        colorPanel.setBackground(new java.awt.Color(0, 0, 255));
        colorPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        colorPanel.setToolTipText("");
        colorPanel.setPreferredSize(null);
        colorPanel.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                colorPanelMousePressed(evt);
            }
        });
        jPanel4.add(colorPanel);

        jCheckBoxDC.setFont(new java.awt.Font("Arial", 1, 12));
        // Default starts checked, so choosing a shape applies that shape's colour until the user
        // picks a colour or a component is loaded.
        jCheckBoxDC.setSelected(true);
        jCheckBoxDC.setText("Default");
        jCheckBoxDC.setHorizontalAlignment(SwingConstants.LEFT);
        // An ActionListener fires only on user toggles, not on the setSelected calls in
        // setComponent and the shape colour picker, so those calls do not trigger shapeChange.
        jCheckBoxDC.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxDCActionPerformed(evt);
            }
        });
        jPanel4.add(jCheckBoxDC);

        jLabel12.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel12.setOpaque(true);
        jPanel4.add(jLabel12);

        jLabel13.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("Texture");
        jLabel13.setOpaque(true);
        jLabel13.setPreferredSize(null);
        jPanel4.add(jLabel13);
        jPanel4.add(texturechoose);

        jLabel6.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Gradient");
        jLabel6.setOpaque(true);
        jLabel6.setPreferredSize(null);
        jPanel4.add(jLabel6);
        jPanel4.add(comBoxGradient);

        wideLabel.setFont(new java.awt.Font("Arial", 1, 12));
        wideLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        wideLabel.setText("Width");
        wideLabel.setToolTipText("");
        jPanel4.add(wideLabel);

        wideTextField.setHorizontalAlignment(SwingConstants.CENTER);
        wideTextField.setText("20");
        jPanel4.add(wideTextField);

        jLabel8.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Height");
        jPanel4.add(jLabel8);

        highTextField.setHorizontalAlignment(SwingConstants.CENTER);
        highTextField.setText("20");
        highTextField.setToolTipText("");
        jPanel4.add(highTextField);

        jPanel5.setBorder(BorderFactory.createTitledBorder(null, "Border", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        jPanel5.setPreferredSize(new java.awt.Dimension(404, 59));
        // A 2x4 grid: line size, dash and a blank label on the first row; line colour and a blank
        // label on the second.
        jPanel5.setLayout(new GridLayout(2, 4, 10, 10));

        jLabel7.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("Line Size");
        jLabel7.setOpaque(true);
        jLabel7.setPreferredSize(null);
        jPanel5.add(jLabel7);
        // Stroke size runs from 1 to 5 in steps of 1 and becomes part 4 of the parameter string.
        jSpinnerStrokeSize.setModel(new SpinnerNumberModel(1, 1, 5, 1));

        jPanel5.add(jSpinnerStrokeSize);

        jCheckBoxBorderDash.setFont(new java.awt.Font("Arial", 1, 12));
        jCheckBoxBorderDash.setText("Dash");
        jCheckBoxBorderDash.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel5.add(jCheckBoxBorderDash);

        jLabel9.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel5.add(jLabel9);

        jLabel17.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("Line Color");
        jLabel17.setOpaque(true);
        jLabel17.setPreferredSize(null);
        jPanel5.add(jLabel17);

        colorLine.setBackground(new java.awt.Color(0, 0, 0));
        colorLine.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        colorLine.setToolTipText("");
        colorLine.setPreferredSize(null);
        colorLine.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                colorLineMousePressed(evt);
            }
        });
        jPanel5.add(colorLine);
        jPanel5.add(jLabel10);

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("Arial", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));

        jLabel11.setFont(new java.awt.Font("宋体", 1, 12));
        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("ID");
        jLabel11.setPreferredSize(new java.awt.Dimension(50, 15));
        jPanel3.add(jLabel11);

        // Plain black foreground. The length-based constructor later makes it grey for the
        // passed-in ID.
        jTextFieldID.setForeground(new java.awt.Color(0, 0, 0));
        jTextFieldID.setPreferredSize(new java.awt.Dimension(250, 25));
        jTextFieldID.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldIDFocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldIDFocusLost(evt);
            }
        });
        jTextFieldID.addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldIDKeyPressed(evt);
            }
        });
        jPanel3.add(jTextFieldID);

        // The options are stacked top to bottom: ID, site, text, location, style, border, then the
        // buttons. The text, location, style and border panels have fixed heights of 84, 50, 200
        // and 83. The buttons are 89 wide, with the first placed 169 from the left edge.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                        .addGap(169, 169, 169)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addGap(43, 43, 43)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 566, Short.MAX_VALUE)
                    .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel5, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        getContentPane().add(mainPanel, BorderLayout.EAST);

        jPanel1.setPreferredSize(new java.awt.Dimension(700, 30));

        jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTip.setPreferredSize(new java.awt.Dimension(700, 20));
        jPanel1.add(jLabelTip);

        getContentPane().add(jPanel1, BorderLayout.PAGE_END);

        // Sizes the dialog from the preferred sizes set above. Because setResizable(false) comes
        // earlier, that packed size is final.
        pack();
    }

    /**
     * Reads shapeType as it currently stands, which previewDraw last derived from the shape
     * chooser or setComponent loaded. When Default is checked, it applies that shape's default
     * fill colour, and in most branches it re-enables the texture chooser, the rotation spinner
     * and the colour swatch. A shape with no branch here only redraws the preview.
     */
    public void shapeChange() {
        if (this.shapeType == ShapeEnum.RoundRectangle) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(106, 156, 77));
            }
            this.texturechoose.setEnabled(true);
            // petList belongs to the chooser. It is enabled separately, as the chooser's own
            // setEnabled call is not relied on for it here.
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Rectangle) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(0, 107, 0));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Circle) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(239, 195, 38));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Triangle) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(46, 61, 208));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Rhomboid) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(188, 35, 157));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Rhombus) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(178, 141, 229));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Pentagon) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(188, 0, 0));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Hexagon) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(67, 137, 180));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Octagon) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(224, 64, 50));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Trapezoid) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(255, 51, 255));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Arrow) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(55, 80, 161));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            this.jSpinnerRotationAngle.setEnabled(true);
            this.colorPanel.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.DovetailArrow) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(138, 131, 191));
            }
            this.jSpinnerRotationAngle.setEnabled(true);
        } else if (this.shapeType == ShapeEnum.Cylinder) {
            if (this.jCheckBoxDC.isSelected()) {
                this.colorPanel.setBackground(new Color(255, 51, 255));
            }
            this.texturechoose.setEnabled(true);
            this.texturechoose.petList.setEnabled(true);
            // Cylinder is the only branch that disables rotation. The value is reset to 0 first so
            // that the stored angle matches what the disabled spinner shows. Picking a shape whose
            // branch enables the spinner makes it editable again.
            this.jSpinnerRotationAngle.setValue(0);
            this.jSpinnerRotationAngle.setEnabled(false);
            this.colorPanel.setEnabled(true);
        }

        // Redraws with the possibly new default colour. previewDraw also derives shapeType again
        // from the chooser.
        previewDraw();

    }

    private void positionTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        previewDraw();
    }

    private void positionCheckBoxStateChanged(javax.swing.event.ChangeEvent evt) {
        previewDraw();
    }

    private void textTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        previewDraw();
    }

    /**
     * Opens a modal colour chooser that starts at the current text colour. Its OK listener applies
     * the chosen colour and redraws the preview; the cancel listener is null, so Cancel leaves the
     * colour unchanged.
     */
    private void colorTextMousePressed(java.awt.event.MouseEvent evt) {
        final JColorChooser jColorChooser = new JColorChooser();
        jColorChooser.setColor(this.colorText.getBackground());
        Tools.WindowCenter(JColorChooser.createDialog(this, "Color Choose", true, jColorChooser, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Color color = jColorChooser.getColor();
                colorText.setBackground(color);
                previewDraw();
            }
        }, null));
    }

    /**
     * Same flow for the fill colour, except that a picked colour also unchecks Default. Later
     * shape changes then keep the user's colour instead of replacing it with the shape default.
     */
    private void colorPanelMousePressed(java.awt.event.MouseEvent evt) {
        final JColorChooser jColorChooser = new JColorChooser();
        jColorChooser.setColor(this.colorPanel.getBackground());
        Tools.WindowCenter(JColorChooser.createDialog(this, "Color Choose", true, jColorChooser, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Color color = jColorChooser.getColor();
                colorPanel.setBackground(color);

                jCheckBoxDC.setSelected(false);

                previewDraw();
            }
        }, null));

    }

    /**
     * Same flow for the border line colour. The Default box is not touched, because shapeChange
     * never sets the line colour.
     */
    private void colorLineMousePressed(java.awt.event.MouseEvent evt) {
        final JColorChooser jColorChooser = new JColorChooser();
        jColorChooser.setColor(this.colorLine.getBackground());
        Tools.WindowCenter(JColorChooser.createDialog(this, "Color Choose", true, jColorChooser, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                Color color = jColorChooser.getColor();
                colorLine.setBackground(color);
                previewDraw();
            }
        }, null));
    }

    /**
     * Disposes without assigning component, so getComponent returns whatever was there before,
     * which is null unless OK has already succeeded.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * bModify is set before validation, so it is true even when the input is rejected and the
     * dialog stays open.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        bModify = true;
        
        // Each field is checked by Verifier. The error texts below state the form each field is
        // expected to have. All six checks run, so one message can list every bad field at once.
        boolean isSiteValiable = new Verifier().isPositions(this.positionTextField);
        boolean isDeltaXValiable = new Verifier().isInteger(this.deltaXTextField);
        boolean isDeltaYValiable = new Verifier().isInteger(this.deltaYTextField);
        boolean isFontSizeValiable = new Verifier().verify(this.fontTextField);
        boolean isWideValiable = new Verifier().verify(this.wideTextField);
        boolean isHighValiable = new Verifier().verify(this.highTextField);

        StringBuffer errorSb = new StringBuffer();

        String text = this.textTextField.getText();
        if (text.trim().equals("")) {
            text = "     ";
        }

        if (!isSiteValiable) {
            errorSb.append("Position : should be one or more positive integers delimited with semicolons \n");
        }
        if (!isDeltaXValiable) {
            errorSb.append("Delta X : should be a integer \n");
        }
        if (!isDeltaYValiable) {
            errorSb.append("Delta Y : should be a integer \n");
        }
        if (!isFontSizeValiable) {
            errorSb.append("Font Size : should be a positive integer \n");
        }
        if (!isWideValiable) {
            errorSb.append("Wide  : should be a positive integer \n");
        }
        if (!isHighValiable) {
            errorSb.append("High  : should be a positive integer \n");
        }
        // Only with all six fields valid is a component built; otherwise the dialog stays open and
        // the collected errors are shown.
        if (isSiteValiable && isDeltaXValiable && isDeltaYValiable && isFontSizeValiable
                && isWideValiable && isHighValiable) {

            int iWide = 0;
            int iHigh = 0;

            // Same conversion from chooser selection to enum as in previewDraw, so the stored
            // shape and gradient match what the preview showed.
            if (this.comboBoxShape.SelectTextureFile.equals("00000_1.jpg")) {
                shapeType = ShapeEnum.Rectangle;
            } else {
                String strShape = this.comboBoxShape.SelectTextureFile;
                if (strShape.indexOf(".") > 0) {
                    strShape = strShape.substring(0, strShape.indexOf("."));
                }
                shapeType = ShapeEnum.valueOf(strShape);
            }

            if (this.comBoxGradient.SelectTextureFile.equals("00000_1.jpg")) {
                gradientType = GradientEnum.Null;
            } else {
                String strGradient = this.comBoxGradient.SelectTextureFile;
                if (strGradient.indexOf(".") > 0) {
                    strGradient = strGradient.substring(0, strGradient.indexOf("."));
                }
                gradientType = GradientEnum.valueOf(strGradient);
            }

            // Width and height are parsed as strict integers here, while the preview truncates
            // decimals. A value such as "20.5" is therefore accepted only if the Verifier check
            // above rejects it first.
            iWide = Integer.parseInt(this.wideTextField.getText().trim());

            iHigh = Integer.parseInt(this.highTextField.getText().trim());

            int iRotationAngle = (Integer) this.jSpinnerRotationAngle.getValue();
            int strokesize = (Integer) this.jSpinnerStrokeSize.getValue();

            // Unlike the preview, the positions and name are stored exactly as typed, with no "10"
            // or "test" fallbacks. A blank name becomes an empty second part, which split keeps
            // when the component is reloaded.
            String parameter = this.positionTextField.getText().trim() + DELIMIT
                    + this.textTextField.getText() + DELIMIT + this.fontTextField.getText().trim() + DELIMIT + this.positionCheckBox.isSelected()
                     + DELIMIT + strokesize + DELIMIT + gradientType.name() + DELIMIT + this.texturechoose.SelectTextureFile;
            String positionStr = this.positionTextField.getText().trim();
            // StringTokenizer skips empty tokens, so "3;;7" yields two positions, 3 and 7. Each
            // token must parse as an int.
            StringTokenizer st = new StringTokenizer(positionStr, ";");
            int siteCount = st.countTokens();
            LinkedList<Integer> siteList = new LinkedList<Integer>();
            for (int i = 0; i < siteCount; i++) {
                siteList.add(Integer.parseInt(st.nextToken()));
            }
            int deltax = 0;
            deltax = Integer.parseInt(this.deltaXTextField.getText().trim());

            // A zero X centres the site between its first and last positions
            if (deltax == 0) {
                if (siteCount == 1) {
                    deltax = siteList.get(0);
                } else {
                    deltax = siteList.get(0) + (siteList.get(siteCount - 1) - siteList.get(0)) / 2;
                }
            }
            String fid = "";
            // The ID is taken as the field shows it. This includes the grey ID prefilled by the
            // length-based constructor and an empty string if the field was left blank.
            fid = this.jTextFieldID.getText();
            component = new Component(ComponentEnum.Site, deltax, Integer.parseInt(this.deltaYTextField.getText().trim()), parameter, colorText.getBackground(), this.shapeType, "site", iWide, iHigh, iRotationAngle, this.colorPanel.getBackground(),
                    this.colorLine.getBackground(), this.jCheckBoxBorderDash.isSelected(), fid);

            // The new component is marked active and selected before the dialog closes, for the
            // code that reads it through getComponent.
            component.setIsActive(true);
            component.setbSelected(true);

            this.dispose();
        } else {
            // An error dialog with a single default button. Its result is ignored, and the user
            // returns to the fields to correct them.
            JOptionPane.showConfirmDialog(this, errorSb.toString(), "Properties Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
        }
    }

    /**
     * Toggling Default runs shapeChange. Checking it applies the current shape's default colour at
     * once; unchecking it keeps the current colour and only re-applies the enable states and the
     * preview.
     */
    private void jCheckBoxDCActionPerformed(java.awt.event.ActionEvent evt) {
        shapeChange();
    }

    private void jTextFieldIDKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jTextFieldIDFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void jTextFieldIDFocusLost(java.awt.event.FocusEvent evt) {
    }
}

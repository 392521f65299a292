/*
 * Builds a dialog that shows fifteen products as tabs. Each tab holds a bevelled logo panel that
 * fills the space, with a titled strip underneath holding one HTML-labelled button, and pressing
 * that button hands the product's fixed address to AccessLink.runBrowser. The constructor first
 * runs initComponents, which creates every component, wires each button to its own private
 * handler, adds the tabs in a fixed order and packs the dialog. Only then does it select the tab
 * the caller asked for. Tab indices follow the addTab order, GPS at 0 through MBA at 14, and
 * showing the dialog is left to the caller.
 */
package gui;

public class ProductDialog extends javax.swing.JDialog {
	/**
	 * Each product has three components: an outer panel (the tab), a logo panel in its centre, and
	 * a website panel along its bottom holding one button.
	 */
	private javax.swing.JPanel armLogoPanel;
	private javax.swing.JPanel armPanel;
	private javax.swing.JPanel armWebsitePanel;
	private javax.swing.JPanel ccdLogoPanel;
	private javax.swing.JPanel ccdPanel;
	private javax.swing.JPanel ccdWebsitePanel;
	private javax.swing.JPanel cplaLogoPanel;
	private javax.swing.JPanel cplaPanel;
	private javax.swing.JPanel cplaWebsitePanel;
	private javax.swing.JPanel csspalm2websitePanel;
	private javax.swing.JPanel csspalm2Panel;
	private javax.swing.JPanel csspalm2logoPanel;
	private javax.swing.JPanel ibswebsitePanel;
	private javax.swing.JPanel gps2Panel;
	private javax.swing.JPanel gps2logoPanel;
	private javax.swing.JPanel gps2websitePanel;
	private javax.swing.JPanel iGPSLogoPanel;
	private javax.swing.JPanel iGPSPanel;
	private javax.swing.JPanel iGPSWebsitePanel;
	private javax.swing.JPanel ibsPanel;
	private javax.swing.JPanel ibslogoPanel;
	private javax.swing.JPanel mbaLogoPanel;
	private javax.swing.JPanel mbaPanel;
	private javax.swing.JPanel mbaWebsitePanel;
	private javax.swing.JPanel microkitPanel;
	private javax.swing.JPanel microkitWebsitePanel;
	private javax.swing.JPanel microkitlogoPanel;
	private javax.swing.JPanel phossnpPanel;
	private javax.swing.JPanel phossnpWebsitePanel;
	private javax.swing.JPanel phossnplogoPanel;
	private javax.swing.JPanel poloLogoPanel;
	private javax.swing.JPanel poloPanel;
	private javax.swing.JPanel poloWebsitePanel;
	private javax.swing.JPanel ppsPanel;
	private javax.swing.JPanel ppslogoPanel;
	private javax.swing.JPanel ppswebsitePanel;
	/**
	 * Holds all fifteen product tabs. Its index order is set only by the sequence of addTab calls
	 * in initComponents, so reordering those calls changes which product a given constructor index
	 * selects.
	 */
	private javax.swing.JTabbedPane productTabbedPane;
	private javax.swing.JPanel snoLogoPanel;
	private javax.swing.JPanel snoPanel;
	private javax.swing.JPanel snoWebsitePanel;
	private javax.swing.JPanel sumoPanel;
	private javax.swing.JPanel sumologoPanel;
	private javax.swing.JPanel sumowebsitePanel;
	private javax.swing.JPanel yno2LogoPanel;
	private javax.swing.JPanel yno2Panel;
	private javax.swing.JPanel yno2WebsitePanel;
	/**
	 * Each button shows its address as HTML text, and its handler passes the same address as a
	 * separate string literal, so changing an address means editing both the setText call and the
	 * matching handler.
	 */
	private javax.swing.JButton armButton;
	private javax.swing.JButton mbaButton;
	private javax.swing.JButton ccdButton;
	private javax.swing.JButton cplaButton;
	private javax.swing.JButton csspalm2Button;
	private javax.swing.JButton gps2Button;
	private javax.swing.JButton iGPSButton;
	private javax.swing.JButton ibsButton;
	private javax.swing.JButton microkitButton;
	private javax.swing.JButton phossnpButton;
	private javax.swing.JButton poloButton;
	private javax.swing.JButton ppsButton;
	private javax.swing.JButton snoButton;
	private javax.swing.JButton sumosp2Button;
	private javax.swing.JButton yno2Button;

	/** Creates new form ProductDialog */
	public ProductDialog(java.awt.Frame parent, boolean modal, int index) {
		// The parent frame owns the dialog, and modal only decides whether a later
		// setVisible(true) blocks the caller; the constructor never shows the dialog itself.
		super(parent, modal);
		// Must run before the selection below, because productTabbedPane is null until
		// initComponents creates it, and the tabs must already exist to be selected.
		initComponents();
		// Valid values run from 0 (GPS) to 14 (MBA); JTabbedPane also accepts -1, which leaves no
		// tab selected, and throws IndexOutOfBoundsException for anything below -1 or above 14.
		// For example, 3 opens on the SUMO tab.
		productTabbedPane.setSelectedIndex(index);
	}

	/**
	 * Creates all components first, then configures each product in the same five steps: a
	 * BorderLayout outer panel, a bevelled logo panel in the centre, a titled website strip with
	 * fixed sizes, a button with HTML text and a listener, and finally addTab. Nothing becomes
	 * visible here; the closing pack only computes the window size.
	 */
	private void initComponents() {
		// Each LogoPanel receives a resource path to its image; how that path is loaded and
		// painted is decided inside LogoPanel.
		productTabbedPane = new javax.swing.JTabbedPane();
		gps2Panel = new javax.swing.JPanel();
		gps2logoPanel = new LogoPanel("/gui/image/GPS2.png");
		gps2websitePanel = new javax.swing.JPanel();
		gps2Button = new javax.swing.JButton();
		csspalm2Panel = new javax.swing.JPanel();
		csspalm2logoPanel = new LogoPanel("/gui/image/CssPalm.png");
		csspalm2websitePanel = new javax.swing.JPanel();
		csspalm2Button = new javax.swing.JButton();
		ibsPanel = new javax.swing.JPanel();
		ibslogoPanel = new LogoPanel("/gui/image/IBS.png");
		ibswebsitePanel = new javax.swing.JPanel();
		ibsButton = new javax.swing.JButton();
		sumoPanel = new javax.swing.JPanel();
		sumologoPanel = new LogoPanel("/gui/image/SUMO.png");
		sumowebsitePanel = new javax.swing.JPanel();
		sumosp2Button = new javax.swing.JButton();
		ppsPanel = new javax.swing.JPanel();
		ppslogoPanel = new LogoPanel("/gui/image/PPS.png");
		ppswebsitePanel = new javax.swing.JPanel();
		ppsButton = new javax.swing.JButton();
		phossnpPanel = new javax.swing.JPanel();
		phossnplogoPanel = new LogoPanel("/gui/image/PhosSNP.png");
		phossnpWebsitePanel = new javax.swing.JPanel();
		phossnpButton = new javax.swing.JButton();
		microkitPanel = new javax.swing.JPanel();
		microkitlogoPanel = new LogoPanel("/gui/image/MiCroKit.png");
		microkitWebsitePanel = new javax.swing.JPanel();
		microkitButton = new javax.swing.JButton();
		ccdPanel = new javax.swing.JPanel();
		ccdLogoPanel = new LogoPanel("/gui/image/CCD.png");
		ccdWebsitePanel = new javax.swing.JPanel();
		ccdButton = new javax.swing.JButton();
		snoPanel = new javax.swing.JPanel();
		snoLogoPanel = new LogoPanel("/gui/image/SNO.png");
		snoWebsitePanel = new javax.swing.JPanel();
		snoButton = new javax.swing.JButton();
		yno2Panel = new javax.swing.JPanel();
		yno2LogoPanel = new LogoPanel("/gui/image/YNO2.png");
		yno2WebsitePanel = new javax.swing.JPanel();
		yno2Button = new javax.swing.JButton();
		iGPSPanel = new javax.swing.JPanel();
		iGPSLogoPanel = new LogoPanel("/gui/image/iGPS.png");
		iGPSWebsitePanel = new javax.swing.JPanel();
		iGPSButton = new javax.swing.JButton();
		cplaPanel = new javax.swing.JPanel();
		cplaLogoPanel = new LogoPanel("/gui/image/CPLA.png");
		cplaWebsitePanel = new javax.swing.JPanel();
		cplaButton = new javax.swing.JButton();
		poloPanel = new javax.swing.JPanel();
		poloLogoPanel = new LogoPanel("/gui/image/POLO.png");
		poloWebsitePanel = new javax.swing.JPanel();
		poloButton = new javax.swing.JButton();
		armPanel = new javax.swing.JPanel();
		armLogoPanel = new LogoPanel("/gui/image/ARM.png");
		armWebsitePanel = new javax.swing.JPanel();
		armButton = new javax.swing.JButton();
		mbaPanel = new javax.swing.JPanel();
		mbaLogoPanel = new LogoPanel("/gui/image/MBA.png");
		mbaWebsitePanel = new javax.swing.JPanel();
		mbaButton = new javax.swing.JButton();

		// Closing the window disposes the dialog, which releases its native resources rather than
		// only hiding it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(" Products of Lark Lab");
		// Bounds how small the window may become; the starting size comes from pack at the end of
		// this method.
		setMinimumSize(new java.awt.Dimension(100, 100));
		// Style 1 is Font.BOLD, so tab titles are bold Arial at 14 points; the same font is
		// repeated for every titled border and button below.
		productTabbedPane.setFont(new java.awt.Font("Arial", 1, 14));
		productTabbedPane.setMinimumSize(new java.awt.Dimension(100, 100));
		// BorderLayout gives CENTER whatever space SOUTH leaves, so the logo grows with the dialog
		// while the website strip keeps its preferred height.
		gps2Panel.setLayout(new java.awt.BorderLayout());

		// The raised bevel frames the logo area so it stands apart from the strip below it.
		gps2logoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		// This class adds no children to any logo panel, so the layout has nothing of its own to
		// arrange here.
		gps2logoPanel.setLayout(new java.awt.BorderLayout());
		// CENTER takes all remaining space; a second component added to CENTER would replace this
		// one.
		gps2Panel.add(gps2logoPanel, java.awt.BorderLayout.CENTER);

		// Passing null as the border makes createTitledBorder use the look and feel's default
		// border, with the caption drawn in the bold 14-point font.
		gps2websitePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "Freely available at :",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 14)));
		// BorderLayout's SOUTH slot ignores this maximum and the minimum below: it stretches the
		// strip to the full tab width and uses the preferred height, so the 60 pixels of the
		// preferred size are what actually govern.
		gps2websitePanel
				.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE, 70));
		gps2websitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		gps2websitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		// LINE_AXIS lays children along the text direction; with a single button, it sits at the
		// leading edge at its preferred width and any extra width stays empty.
		gps2websitePanel.setLayout(new javax.swing.BoxLayout(gps2websitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		gps2Button.setFont(new java.awt.Font("Arial", 1, 14));
		// The anchor only makes the label look like a link, because Swing does not follow it; the
		// click reaches the browser solely through the listener added next.
		gps2Button
				.setText("<html><a href=\"http://gps.lark-lab.example\">http://gps.lark-lab.example</a></html>");
		// The anonymous listener only forwards to gps2ButtonActionPerformed, which keeps the
		// handler body outside this builder method.
		gps2Button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				gps2ButtonActionPerformed(evt);
			}
		});

		gps2websitePanel.add(gps2Button);

		// The strip is added only after its button is inside it, so the outer panel is complete
		// before it becomes a tab.
		gps2Panel.add(gps2websitePanel, java.awt.BorderLayout.SOUTH);

		// This is the first addTab, so GPS is index 0; each later addTab takes the next index.
		productTabbedPane.addTab("GPS", gps2Panel);

		// The CSS-Palm tab repeats the GPS steps with its own components; only the image path,
		// address, handler and title differ.
		csspalm2Panel.setLayout(new java.awt.BorderLayout());

		csspalm2logoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		csspalm2logoPanel.setLayout(new java.awt.BorderLayout());
		csspalm2Panel.add(csspalm2logoPanel, java.awt.BorderLayout.CENTER);

		csspalm2websitePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "Freely available at :",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 14)));
		csspalm2websitePanel.setMaximumSize(new java.awt.Dimension(
				Short.MAX_VALUE, 70));
		csspalm2websitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		csspalm2websitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		csspalm2websitePanel.setLayout(new javax.swing.BoxLayout(
				csspalm2websitePanel, javax.swing.BoxLayout.LINE_AXIS));

		csspalm2Button.setFont(new java.awt.Font("Arial", 1, 14));
		csspalm2Button
				.setText("<html><a href=\"http://csspalm.lark-lab.example\">http://csspalm.lark-lab.example</a></html>");
		csspalm2Button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				csspalm2ButtonActionPerformed(evt);
			}
		});

		csspalm2websitePanel.add(csspalm2Button);

		csspalm2Panel.add(csspalm2websitePanel, java.awt.BorderLayout.SOUTH);

		// CSS-Palm becomes index 1.
		productTabbedPane.addTab("CSS-Palm", csspalm2Panel);

		// IBS follows the same recipe; its logo panel is added to CENTER only after its border and
		// layout are set.
		ibsPanel.setLayout(new java.awt.BorderLayout());

		ibslogoPanel.setBorder(javax.swing.BorderFactory
				.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		ibslogoPanel.setLayout(new java.awt.BorderLayout());

		ibsPanel.add(ibslogoPanel, java.awt.BorderLayout.CENTER);

		ibswebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		ibswebsitePanel.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
				70));
		ibswebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		ibswebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		ibswebsitePanel.setLayout(new javax.swing.BoxLayout(ibswebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		ibsButton.setFont(new java.awt.Font("Arial", 1, 14));
		ibsButton
				.setText("<html><a href=\"http://ibs.lark-lab.example\">http://ibs.lark-lab.example</a></html>");
		ibsButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ibsButtonActionPerformed(evt);
			}
		});

		ibswebsitePanel.add(ibsButton);

		ibsPanel.add(ibswebsitePanel, java.awt.BorderLayout.SOUTH);

		// IBS becomes index 2.
		productTabbedPane.addTab("IBS", ibsPanel);

		// The SUMO tab's panels use the sumo prefix, while its button and handler use sumosp2, so
		// search by both prefixes when editing this tab.
		sumoPanel.setLayout(new java.awt.BorderLayout());

		sumologoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		sumologoPanel.setLayout(new java.awt.BorderLayout());
		sumoPanel.add(sumologoPanel, java.awt.BorderLayout.CENTER);

		sumowebsitePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "Freely available at :",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 14)));
		sumowebsitePanel.setMaximumSize(new java.awt.Dimension(
				Short.MAX_VALUE, 70));
		sumowebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		sumowebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		sumowebsitePanel.setLayout(new javax.swing.BoxLayout(sumowebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		sumosp2Button.setFont(new java.awt.Font("Arial", 1, 14));
		sumosp2Button
				.setText("<html><a href=\"http://sumosp.lark-lab.example\">http://sumosp.lark-lab.example</a></html>");
		// Same forwarding listener as the other tabs, differing only in indentation.
		sumosp2Button
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						sumosp2ButtonActionPerformed(evt);
					}
				});

		sumowebsitePanel.add(sumosp2Button);

		sumoPanel.add(sumowebsitePanel, java.awt.BorderLayout.SOUTH);

		// SUMO becomes index 3.
		productTabbedPane.addTab("SUMO", sumoPanel);

		// PPS repeats the pattern with its own image, address and handler.
		ppsPanel.setLayout(new java.awt.BorderLayout());

		ppslogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		ppslogoPanel.setLayout(new java.awt.BorderLayout());
		ppsPanel.add(ppslogoPanel, java.awt.BorderLayout.CENTER);

		ppswebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		ppswebsitePanel.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
				70));
		ppswebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		ppswebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		ppswebsitePanel.setLayout(new javax.swing.BoxLayout(ppswebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		ppsButton.setFont(new java.awt.Font("Arial", 1, 14));
		ppsButton
				.setText("<html><a href=\"http://pps.lark-lab.example\">http://pps.lark-lab.example</a></html>");
		ppsButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ppsButtonActionPerformed(evt);
			}
		});

		ppswebsitePanel.add(ppsButton);

		ppsPanel.add(ppswebsitePanel, java.awt.BorderLayout.SOUTH);

		// PPS becomes index 4.
		productTabbedPane.addTab("PPS", ppsPanel);

		// PhosSNP repeats the pattern; its strip field is phossnpWebsitePanel, with a capital W
		// unlike its logo panel field.
		phossnpPanel.setLayout(new java.awt.BorderLayout());

		phossnplogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		phossnplogoPanel.setLayout(new java.awt.BorderLayout());
		phossnpPanel.add(phossnplogoPanel, java.awt.BorderLayout.CENTER);

		phossnpWebsitePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "Freely available at :",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 14)));
		phossnpWebsitePanel.setMaximumSize(new java.awt.Dimension(
				Short.MAX_VALUE, 70));
		phossnpWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		phossnpWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		phossnpWebsitePanel.setLayout(new javax.swing.BoxLayout(
				phossnpWebsitePanel, javax.swing.BoxLayout.LINE_AXIS));

		phossnpButton.setFont(new java.awt.Font("Arial", 1, 14));
		phossnpButton
				.setText("<html><a href=\"http://phossnp.lark-lab.example\">http://phossnp.lark-lab.example</a></html>");
		phossnpButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				phossnpButtonActionPerformed(evt);
			}
		});

		phossnpWebsitePanel.add(phossnpButton);

		phossnpPanel.add(phossnpWebsitePanel, java.awt.BorderLayout.SOUTH);

		// PhosSNP becomes index 5.
		productTabbedPane.addTab("PhosSNP", phossnpPanel);

		// MiCroKit repeats the pattern with the microkit components.
		microkitPanel.setLayout(new java.awt.BorderLayout());

		microkitlogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		microkitlogoPanel.setLayout(new java.awt.BorderLayout());
		microkitPanel.add(microkitlogoPanel, java.awt.BorderLayout.CENTER);

		microkitWebsitePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "Freely available at :",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 14)));
		microkitWebsitePanel.setMaximumSize(new java.awt.Dimension(
				Short.MAX_VALUE, 70));
		microkitWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		microkitWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		microkitWebsitePanel.setLayout(new javax.swing.BoxLayout(
				microkitWebsitePanel, javax.swing.BoxLayout.LINE_AXIS));

		microkitButton.setFont(new java.awt.Font("Arial", 1, 14));
		microkitButton
				.setText("<html><a href=\"http://microkit.lark-lab.example\">http://microkit.lark-lab.example</a></html>");
		microkitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				microkitButtonActionPerformed(evt);
			}
		});

		microkitWebsitePanel.add(microkitButton);

		microkitPanel.add(microkitWebsitePanel, java.awt.BorderLayout.SOUTH);

		// MiCroKit becomes index 6.
		productTabbedPane.addTab("MiCroKit", microkitPanel);

		// CCD repeats the pattern with the ccd components.
		ccdPanel.setLayout(new java.awt.BorderLayout());

		ccdLogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		ccdLogoPanel.setLayout(new java.awt.BorderLayout());
		ccdPanel.add(ccdLogoPanel, java.awt.BorderLayout.CENTER);

		ccdWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		ccdWebsitePanel.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
				70));
		ccdWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		ccdWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		ccdWebsitePanel.setLayout(new javax.swing.BoxLayout(ccdWebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		ccdButton.setFont(new java.awt.Font("Arial", 1, 14));
		ccdButton
				.setText("<html><a href=\"http://ccd.lark-lab.example\">http://ccd.lark-lab.example</a></html>");
		ccdButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ccdButtonActionPerformed(evt);
			}
		});

		ccdWebsitePanel.add(ccdButton);

		ccdPanel.add(ccdWebsitePanel, java.awt.BorderLayout.SOUTH);

		// CCD becomes index 7.
		productTabbedPane.addTab("CCD", ccdPanel);

		// SNO repeats the pattern with the sno components.
		snoPanel.setLayout(new java.awt.BorderLayout());

		snoLogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		snoLogoPanel.setLayout(new java.awt.BorderLayout());
		snoPanel.add(snoLogoPanel, java.awt.BorderLayout.CENTER);

		snoWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		snoWebsitePanel.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
				70));
		snoWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		snoWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		snoWebsitePanel.setLayout(new javax.swing.BoxLayout(snoWebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		snoButton.setFont(new java.awt.Font("Arial", 1, 14));
		snoButton
				.setText("<html><a href=\"http://sno.lark-lab.example\">http://sno.lark-lab.example</a></html>");
		snoButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				snoButtonActionPerformed(evt);
			}
		});

		snoWebsitePanel.add(snoButton);

		snoPanel.add(snoWebsitePanel, java.awt.BorderLayout.SOUTH);

		// SNO becomes index 8.
		productTabbedPane.addTab("SNO", snoPanel);

		// YNO2 repeats the pattern with the yno2 components.
		yno2Panel.setLayout(new java.awt.BorderLayout());

		yno2LogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		yno2LogoPanel.setLayout(new java.awt.BorderLayout());
		yno2Panel.add(yno2LogoPanel, java.awt.BorderLayout.CENTER);

		yno2WebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		yno2WebsitePanel.setMaximumSize(new java.awt.Dimension(
				Short.MAX_VALUE, 70));
		yno2WebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		yno2WebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		yno2WebsitePanel.setLayout(new javax.swing.BoxLayout(yno2WebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		yno2Button.setFont(new java.awt.Font("Arial", 1, 14));
		yno2Button
				.setText("<html><a href=\"http://yno2.lark-lab.example\">http://yno2.lark-lab.example</a></html>");
		yno2Button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				yno2ButtonActionPerformed(evt);
			}
		});

		yno2WebsitePanel.add(yno2Button);

		yno2Panel.add(yno2WebsitePanel, java.awt.BorderLayout.SOUTH);

		// YNO2 becomes index 9.
		productTabbedPane.addTab("YNO2", yno2Panel);

		// iGPS repeats the pattern; its field names keep the mixed-case iGPS prefix while its
		// image path uses iGPS.png.
		iGPSPanel.setLayout(new java.awt.BorderLayout());

		iGPSLogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		iGPSLogoPanel.setLayout(new java.awt.BorderLayout());
		iGPSPanel.add(iGPSLogoPanel, java.awt.BorderLayout.CENTER);

		iGPSWebsitePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "Freely available at :",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 14)));
		iGPSWebsitePanel.setMaximumSize(new java.awt.Dimension(
				Short.MAX_VALUE, 70));
		iGPSWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		iGPSWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		iGPSWebsitePanel.setLayout(new javax.swing.BoxLayout(iGPSWebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		iGPSButton.setFont(new java.awt.Font("Arial", 1, 14));
		iGPSButton
				.setText("<html><a href=\"http://igps.lark-lab.example\">http://igps.lark-lab.example</a></html>");
		iGPSButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				iGPSButtonActionPerformed(evt);
			}
		});

		iGPSWebsitePanel.add(iGPSButton);

		iGPSPanel.add(iGPSWebsitePanel, java.awt.BorderLayout.SOUTH);

		// iGPS becomes index 10.
		productTabbedPane.addTab("iGPS", iGPSPanel);

		// CPLA repeats the pattern with the cpla components.
		cplaPanel.setLayout(new java.awt.BorderLayout());

		cplaLogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		cplaLogoPanel.setLayout(new java.awt.BorderLayout());
		cplaPanel.add(cplaLogoPanel, java.awt.BorderLayout.CENTER);

		cplaWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		cplaWebsitePanel.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
				70));
		cplaWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		cplaWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		cplaWebsitePanel.setLayout(new javax.swing.BoxLayout(cplaWebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		cplaButton.setFont(new java.awt.Font("Arial", 1, 14));
		cplaButton
				.setText("<html><a href=\"http://cpla.lark-lab.example\">http://cpla.lark-lab.example</a></html>");
		cplaButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cplaButtonActionPerformed(evt);
			}
		});

		cplaWebsitePanel.add(cplaButton);

		cplaPanel.add(cplaWebsitePanel, java.awt.BorderLayout.SOUTH);

		// CPLA becomes index 11.
		productTabbedPane.addTab("CPLA", cplaPanel);

		// POLO repeats the pattern with the polo components.
		poloPanel.setLayout(new java.awt.BorderLayout());

		poloLogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		poloLogoPanel.setLayout(new java.awt.BorderLayout());
		poloPanel.add(poloLogoPanel, java.awt.BorderLayout.CENTER);

		poloWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		poloWebsitePanel.setMaximumSize(new java.awt.Dimension(
				Short.MAX_VALUE, 70));
		poloWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		poloWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		poloWebsitePanel.setLayout(new javax.swing.BoxLayout(poloWebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		poloButton.setFont(new java.awt.Font("Arial", 1, 14));
		poloButton
				.setText("<html><a href=\"http://polo.lark-lab.example\">http://polo.lark-lab.example</a></html>");
		poloButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				poloButtonActionPerformed(evt);
			}
		});

		poloWebsitePanel.add(poloButton);

		poloPanel.add(poloWebsitePanel, java.awt.BorderLayout.SOUTH);

		// POLO becomes index 12.
		productTabbedPane.addTab("POLO", poloPanel);

		// ARM repeats the pattern with the arm components.
		armPanel.setLayout(new java.awt.BorderLayout());

		armLogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		armLogoPanel.setLayout(new java.awt.BorderLayout());
		armPanel.add(armLogoPanel, java.awt.BorderLayout.CENTER);

		armWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		armWebsitePanel.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
				70));
		armWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		armWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		armWebsitePanel.setLayout(new javax.swing.BoxLayout(armWebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		armButton.setFont(new java.awt.Font("Arial", 1, 14));
		armButton
				.setText("<html><a href=\"http://arm.lark-lab.example\">http://arm.lark-lab.example</a></html>");
		armButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				armButtonActionPerformed(evt);
			}
		});

		armWebsitePanel.add(armButton);

		armPanel.add(armWebsitePanel, java.awt.BorderLayout.SOUTH);

		// ARM becomes index 13.
		productTabbedPane.addTab("ARM", armPanel);

		// MBA is the last product built; a new product added after it would take index 15.
		mbaPanel.setLayout(new java.awt.BorderLayout());

		mbaLogoPanel
				.setBorder(javax.swing.BorderFactory
						.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		mbaLogoPanel.setLayout(new java.awt.BorderLayout());
		mbaPanel.add(mbaLogoPanel, java.awt.BorderLayout.CENTER);

		mbaWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Freely available at :",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 14)));
		mbaWebsitePanel.setMaximumSize(new java.awt.Dimension(Short.MAX_VALUE,
				70));
		mbaWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
		mbaWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
		mbaWebsitePanel.setLayout(new javax.swing.BoxLayout(mbaWebsitePanel,
				javax.swing.BoxLayout.LINE_AXIS));

		mbaButton.setFont(new java.awt.Font("Arial", 1, 14));
		mbaButton
				.setText("<html><a href=\"http://mba.lark-lab.example\">http://mba.lark-lab.example</a></html>");
		mbaButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mbaButtonActionPerformed(evt);
			}
		});

		mbaWebsitePanel.add(mbaButton);

		mbaPanel.add(mbaWebsitePanel, java.awt.BorderLayout.SOUTH);

		// MBA becomes index 14, the highest index a caller can pass to the constructor.
		productTabbedPane.addTab("MBA", mbaPanel);

		// A JDialog content pane uses BorderLayout by default, so placing the tabbed pane in
		// CENTER makes it fill the window.
		getContentPane().add(productTabbedPane, java.awt.BorderLayout.CENTER);

		// pack sizes the dialog from the preferred sizes, and the tabbed pane's preferred size
		// covers its largest tab, so every tab, including its logo panel, its 60-pixel strip and
		// its button label, counts. It must therefore follow all the addTab calls.
		pack();
	}

	/**
	 * Each handler ignores the event and opens one fixed address through AccessLink.runBrowser.
	 * Whether a browser actually opens, and what happens on failure, is up to AccessLink. These
	 * handlers neither check a result nor catch anything.
	 */
	private void gps2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to gps2Button on tab 0; this string has to match the address in that button's
		// label so that the link shown is the one opened.
		AccessLink.runBrowser("http://gps.lark-lab.example");
	}

	private void csspalm2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to csspalm2Button on tab 1; keep it equal to that button's label text.
		AccessLink.runBrowser("http://csspalm.lark-lab.example");
	}

	private void ibsButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to ibsButton on tab 2; keep it equal to that button's label text.
		AccessLink.runBrowser("http://ibs.lark-lab.example");
	}

	private void sumosp2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to sumosp2Button on the SUMO tab, index 3; keep it equal to that button's label
		// text.
		AccessLink.runBrowser("http://sumosp.lark-lab.example");
	}

	private void ppsButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to ppsButton on tab 4; keep it equal to that button's label text.
		AccessLink.runBrowser("http://pps.lark-lab.example");
	}

	private void phossnpButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to phossnpButton on tab 5; keep it equal to that button's label text.
		AccessLink.runBrowser("http://phossnp.lark-lab.example");
	}

	private void microkitButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to microkitButton on tab 6; keep it equal to that button's label text.
		AccessLink.runBrowser("http://microkit.lark-lab.example");
	}

	private void ccdButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to ccdButton on tab 7; keep it equal to that button's label text.
		AccessLink.runBrowser("http://ccd.lark-lab.example");
	}

	private void snoButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to snoButton on tab 8; keep it equal to that button's label text.
		AccessLink.runBrowser("http://sno.lark-lab.example");
	}

	private void yno2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to yno2Button on tab 9; keep it equal to that button's label text.
		AccessLink.runBrowser("http://yno2.lark-lab.example");
	}

	private void iGPSButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to iGPSButton on tab 10; the address is lower case even though the tab title and
		// fields use iGPS.
		AccessLink.runBrowser("http://igps.lark-lab.example");
	}

	private void cplaButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to cplaButton on tab 11; keep it equal to that button's label text.
		AccessLink.runBrowser("http://cpla.lark-lab.example");
	}

	private void poloButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to poloButton on tab 12; keep it equal to that button's label text.
		AccessLink.runBrowser("http://polo.lark-lab.example");
	}

	private void armButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to armButton on tab 13; keep it equal to that button's label text.
		AccessLink.runBrowser("http://arm.lark-lab.example");
	}

	private void mbaButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Bound to mbaButton on the last tab, index 14; keep it equal to that button's label text.
		AccessLink.runBrowser("http://mba.lark-lab.example");
	}
}

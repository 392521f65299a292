/*
 * Builds the main window around one CanvasPanel and routes every menu item, and a double-click on
 * the canvas, through menuAction into actions on that canvas's protein list, current protein and
 * selection. Adding or editing builds a modal domain or site EditDialog; its result is read as
 * soon as Tools.WindowCenter returns, then added to or swapped into the owning protein's component
 * list before the view is refreshed. domainDialogConfig is shared by all additions, so each new
 * domain dialog can start from the last domain's size. Projects are read and written through
 * Project2XML, and loadProject is also how DemoFrame shows its demo.
 */
package gui.ibs;

import gui.Filter;
import gui.ProductDialog;
import gui.Tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The main window: the canvas of one mode ("P" protein, "N" nucleotide) and the menus that reach
 * every dialog. The mode dialog assigns the icon arrays after the constructor, so they are read
 * only when a dialog opens.
 */
public class IBSFrame extends JFrame {

    /**
     * Handed to the dialogs as they open: images and imagesGradient to both kinds, imagesShape to
     * domains and imagesShapeSite to sites; imagesShapeMarker and imagesShapeCutLine are not read
     * by this class's code.
     */
    public ImageIcon[] images;
    public ImageIcon[] imagesShape;
    public ImageIcon[] imagesShapeSite;
    public ImageIcon[] imagesShapeMarker;
    public ImageIcon[] imagesGradient;
    public ImageIcon[] imagesShapeCutLine;
    public CanvasPanel canvasPanel = new CanvasPanel();
    /**
     * One instance lives as long as the window, so the width and height of the last added domain
     * carry over to the next Add Domain dialog; editSelected never updates it.
     */
    private DomainDialogConfig domainDialogConfig = new DomainDialogConfig();
    JMenuItem openItem, saveItem, exportItem, exitItem;
    JMenuItem addProteinItem, addDomainItem, addSiteItem, editItem, deleteItem;
    JMenuItem converterItem, productsItem;

    public IBSFrame(String mode) {
        setTitle(mode.equals("N") ? "IBS - Nucleotide Mode" : "IBS - Protein Mode");
        canvasPanel.bCanClickContrl = true;
        // Only a starting value: loadProject replaces it with the project's mode whenever the file
        // gives a non-empty one.
        canvasPanel.Mode = mode;
        canvasPanel.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double-click edits only when the canvas already reports a selection; with
                // none, nothing opens and no warning is shown.
                if (e.getClickCount() == 2 && canvasPanel.getSelected() != null) {
                    editSelected();
                }
            }
        });
        getContentPane().add(new JScrollPane(canvasPanel), BorderLayout.CENTER);

        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        openItem = addItem(fileMenu, "Open project");
        saveItem = addItem(fileMenu, "Save project");
        exportItem = addItem(fileMenu, "Export image");
        fileMenu.addSeparator();
        exitItem = addItem(fileMenu, "Exit");
        JMenu editMenu = new JMenu("Edit");
        addProteinItem = addItem(editMenu, "Add protein");
        addDomainItem = addItem(editMenu, "Add domain");
        addSiteItem = addItem(editMenu, "Add site");
        editMenu.addSeparator();
        editItem = addItem(editMenu, "Edit selected");
        deleteItem = addItem(editMenu, "Delete selected");
        JMenu toolsMenu = new JMenu("Tools");
        converterItem = addItem(toolsMenu, "Image format converter");
        JMenu helpMenu = new JMenu("Help");
        productsItem = addItem(helpMenu, "Products");
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // Closing is left to windowClosing so that it goes through closeWindow, which DemoFrame
        // overrides to dispose only that window instead of ending the program.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                closeWindow();
            }
        });
        setPreferredSize(new Dimension(1000, 700));
        pack();
    }

    /**
     * Every item gets its own listener, but all of them forward the event source to menuAction, so
     * a new item needs a field and a matching branch there.
     */
    private JMenuItem addItem(JMenu menu, String text) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                menuAction(e.getSource());
            }
        });
        menu.add(item);
        return item;
    }

    private void menuAction(Object item) {
        if (item == openItem) {
            openProject();
        } else if (item == saveItem) {
            saveProject();
        } else if (item == exportItem) {
            Tools.WindowCenter(new OutputJDialog(canvasPanel, this, true));
        } else if (item == exitItem) {
            closeWindow();
        } else if (item == addProteinItem) {
            addProtein();
        } else if (item == addDomainItem || item == addSiteItem) {
            addComponent(item == addDomainItem);
        } else if (item == editItem) {
            editSelected();
        } else if (item == deleteItem) {
            // The component is removed from whichever protein holds it, as found by proteinOf, not
            // from the current protein; there is no confirmation.
            Component c = selected();
            if (c != null) {
                canvasPanel.proteinOf(c).getComponentList().remove(c);
                canvasChanged();
            }
        } else if (item == converterItem) {
            Tools.WindowCenter(new ImageFormatDialog(this, true));
        } else if (item == productsItem) {
            // Tab 2 is IBS.
            Tools.WindowCenter(new ProductDialog(this, true, 2));
        }
    }

    /**
     * Exit and the window's close box: the chooser path is saved and the program ends.
     */
    protected void closeWindow() {
        Tools.setCurrentFilePath();
        System.exit(0);
    }

    private void canvasChanged() {
        canvasPanel.revalidate();
        canvasPanel.repaint();
    }

    private void addProtein() {
        JTextField lengthField = new JTextField();
        int answer = JOptionPane.showConfirmDialog(this, new Object[]{"Length of the new sequence:", lengthField}, "Add protein", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }
        // Cancel or a rejected length leaves the canvas unchanged; the accepted text is trimmed
        // before parseInt.
        if (!new Verifier().verify(lengthField)) {
            JOptionPane.showMessageDialog(this, "Length : should be a positive integer", "Parameter Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        Protein protein = new Protein(Integer.parseInt(lengthField.getText().trim()));
        canvasPanel.getProteinList().add(protein);
        // The new protein becomes the current one, so the next Add Domain or Add Site goes onto
        // it.
        canvasPanel.setCurrentProtein(protein);
        canvasChanged();
    }

    /**
     * Adds a domain or a site to the current protein through its dialog.
     */
    private void addComponent(boolean domain) {
        Protein protein = canvasPanel.getCurrentProtein();
        if (protein == null) {
            JOptionPane.showMessageDialog(this, "Please add a protein first.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Suggests a default name by counting the components of the same kind already on the
        // protein, plus one: with two domains and one site, adding a domain offers Domain3 and
        // adding a site offers Site2.
        int count = 1;
        for (Component c : protein.getComponentList()) {
            if ((c.getComponentType() == ComponentEnum.Domain) == domain) {
                count++;
            }
        }
        EditDialog dialog;
        if (domain) {
            dialog = new NucleotideDomainDialog(this, "Add Domain", true, images, imagesShape, imagesGradient, protein.getLength(), domainDialogConfig, "Domain" + count);
        } else {
            dialog = new SiteDialog(this, "Add Site", true, images, imagesShapeSite, imagesGradient, protein.getLength(), "Site" + count);
        }
        Tools.WindowCenter(dialog);
        Component c = dialog.getComponent();
        if (c != null) {
            protein.getComponentList().add(c);
            // The new component is selected at once, so Edit selected and Delete selected act on
            // it without a click.
            canvasPanel.select(c);
            if (domain) {
                domainDialogConfig.initDialog = false;
                // Width is the span in positions: a domain from x = 10 to x2 = 40 stores iwidth
                // 30, and its high as iheight.
                domainDialogConfig.iwidth = c.getX2() - c.getX();
                domainDialogConfig.iheight = c.getHigh();
            }
            canvasChanged();
        }
    }

    private Component selected() {
        Component c = canvasPanel.getSelected();
        if (c == null) {
            JOptionPane.showMessageDialog(this, "Please select a domain or a site first.", "Warning", JOptionPane.WARNING_MESSAGE);
        }
        return c;
    }

    /**
     * Opens the selected component's dialog; its result replaces the component.
     */
    private void editSelected() {
        Component c = selected();
        if (c == null) {
            return;
        }
        EditDialog dialog;
        if (c.getComponentType() == ComponentEnum.Domain) {
            // The edit dialogs get an empty default name and no length or config; setComponent
            // then fills them from the component being edited.
            dialog = new NucleotideDomainDialog(this, "Edit Domain", true, images, imagesShape, imagesGradient, "");
        } else {
            dialog = new SiteDialog(this, "Edit Site", true, images, imagesShapeSite, imagesGradient, "");
        }
        dialog.setComponent(c);
        Tools.WindowCenter(dialog);
        // The result replaces the old object at the same index of its protein's list, so its
        // drawing order stays the same; indexOf finds it by identity because Component does not
        // override equals.
        if (dialog.getComponent() != null) {
            LinkedList<Component> list = canvasPanel.proteinOf(c).getComponentList();
            list.set(list.indexOf(c), dialog.getComponent());
            canvasPanel.select(dialog.getComponent());
            canvasChanged();
        }
    }

    private JFileChooser projectChooser() {
        // The chooser opens at Tools.CURRENT_FILE_PATH and offers only the XML filter, with no
        // all-files choice.
        JFileChooser fc = new JFileChooser(Tools.CURRENT_FILE_PATH);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("XML", "IBS project (*.XML)"));
        return fc;
    }

    private void openProject() {
        JFileChooser fc = projectChooser();
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String path = fc.getSelectedFile().getPath();
        // The path is remembered before the read, so the next chooser opens there even when this
        // project fails to load.
        Tools.CURRENT_FILE_PATH = path;
        Project project = new Project2XML().openProject(path);
        if (project == null) {
            JOptionPane.showMessageDialog(this, "Cannot open the project " + path, "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        loadProject(project);
    }

    void loadProject(Project project) {
        canvasPanel.setProteinList(project.getProteinList());
        // An empty mode, which a file without a mode attribute gives, keeps the canvas's current
        // mode.
        if (!project.getMode().equals("")) {
            canvasPanel.Mode = project.getMode();
        }
        canvasChanged();
    }

    private void saveProject() {
        JFileChooser fc = projectChooser();
        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String path = fc.getSelectedFile().getPath();
        if (!path.toUpperCase().endsWith(".XML")) {
            path += ".xml";
        }
        Tools.CURRENT_FILE_PATH = path;
        try {
            // The saved project takes the canvas's current pixel size and rate, which batch export
            // later uses as the size to scale from.
            new Project2XML().saveProject(new Project(canvasPanel.getWidth(), canvasPanel.getHeight(), canvasPanel.rate, canvasPanel.getProteinList(), canvasPanel.Mode), path);
            JOptionPane.showMessageDialog(this, "Project saved to  " + path);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Cannot save the project: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}

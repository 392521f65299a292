package gui.ibs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * A picker of icons (textures, shapes or gradients) for the domain and site dialogs.
 * SelectTextureFile is the description of the chosen icon: a texture's file name, a shape's or a
 * gradient's name.
 */
public class CustomComboBoxDemo extends JPanel {

    public JComboBox petList = new JComboBox() {

        // While the combo box lays itself out, getSize reports the true size. The arrow button and
        // editor are placed from that size.
        private boolean layingOut = false;

        /**
         * At least the preferred width, as BasicComboPopup sizes its list from this: the list
         * shows whole names while the picker stays small.
         */
        @Override
        public Dimension getSize() {
            Dimension size = super.getSize();
            if (!layingOut) {
                // For example, a picker 80 wide whose preferred width is 140 reports 140, and its
                // popup list opens 140 wide.
                size.width = Math.max(size.width, getPreferredSize().width);
            }
            return size;
        }

        @Override
        public void doLayout() {
            layingOut = true;
            try {
                super.doLayout();
            } finally {
                layingOut = false;
            }
        }
    };
    public String SelectTextureFile;
    public NucleotideDomainDialog DomainDialog;
    public SiteDialog siteDialog;
    private String type = "";
    /**
     * Set while the list is filled or selected from code, when no dialog is called back.
     */
    private boolean adjusting = false;

    public CustomComboBoxDemo() {
        super(new BorderLayout());
        petList.setRenderer(new DefaultListCellRenderer() {

            @Override
            public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The model only ever holds ImageIcons, since setComImages adds nothing else.
                ImageIcon icon = (ImageIcon) value;
                label.setIcon(icon);
                // Text icons show only their picture; other icons also show their description.
                label.setText(icon == null || type.equals("Text") ? "" : icon.getDescription());
                return label;
            }
        });
        petList.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                choose();
            }
        });
        add(petList, BorderLayout.CENTER);
        // Small, so that the longest name does not widen the dialogs' grids.
        setPreferredSize(new Dimension(80, 25));
        setMinimumSize(new Dimension(80, 25));
    }

    /**
     * Fills the list with the non-null icons. type is "Text", "Shape", "ShapeSite" or "Gradient".
     */
    public void setComImages(ImageIcon[] images, String type) {
        this.type = type;
        // Keeps choose() from calling a dialog back while the list is being rebuilt.
        adjusting = true;
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        for (int i = 0; images != null && i < images.length; i++) {
            if (images[i] != null) {
                model.addElement(images[i]);
            }
        }
        // The model selects its first icon.
        petList.setModel(model);
        adjusting = false;
        // If SelectTextureFile names no icon, the model's first icon stays selected and the next
        // line takes its description.
        setComboBoxIndex();
        if (petList.getSelectedItem() != null) {
            SelectTextureFile = ((ImageIcon) petList.getSelectedItem()).getDescription();
        }
    }

    /**
     * Selects the icon whose description is SelectTextureFile, if there is one.
     */
    public void setComboBoxIndex() {
        adjusting = true;
        for (int i = 0; i < petList.getItemCount(); i++) {
            // There is no break, so if two icons share a description the last one is selected.
            if (((ImageIcon) petList.getItemAt(i)).getDescription().equals(SelectTextureFile)) {
                petList.setSelectedIndex(i);
            }
        }
        adjusting = false;
    }

    private void choose() {
        // Returns on selections made from code and on an empty list.
        if (adjusting || petList.getSelectedItem() == null) {
            return;
        }
        SelectTextureFile = ((ImageIcon) petList.getSelectedItem()).getDescription();
        // Both "Shape" and "ShapeSite" count as shapes.
        boolean shape = type.startsWith("Shape");
        // If both dialogs are set, only the domain dialog is called.
        if (DomainDialog != null) {
            DomainDialog.previewDraw();
            if (shape) {
                DomainDialog.shapeChange();
            }
        } else if (siteDialog != null) {
            siteDialog.previewDraw();
            if (shape) {
                siteDialog.shapeChange();
            }
        }
    }
}

/*
 * Turns a project file into a Project of Protein and Component objects and back, using the JDK's
 * DOM parser and identity transformer. openProject walks every protein element and, inside each,
 * every component element, and readComponent picks the domain or site constructor from the type
 * attribute. Any parse error, missing number or unknown name makes the whole read return null
 * rather than a partial project. saveProject writes every field of every component, whichever kind
 * it is, so the reader finds each attribute it parses.
 */
package gui.ibs;

import java.awt.Color;
import java.io.File;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads and writes project files: a project element with its size, mode and rate, a protein
 * element per protein and a component element per domain or site, every field an attribute.
 * Shapes and gradients are stored by name, colours as "red,green,blue".
 */
public class Project2XML {

    /**
     * The demo project of mode "P" (protein) or "N" (nucleotide); null when it cannot be read.
     */
    public Project openDemo(String mode) {
        // Any mode other than P opens the nucleotide demo; the relative path resolves against the
        // working directory.
        return openProject(mode.equals("P") ? "demo/protein/demo.xml" : "demo/nucleotide/demo.xml");
    }

    /**
     * Reads a project file; null when it cannot.
     */
    public Project openProject(String path) {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
            LinkedList<Protein> proteinList = new LinkedList<Protein>();
            // getElementsByTagName returns matching descendants at any depth in document order, so
            // proteins keep the order they were saved in.
            NodeList proteinNodes = root.getElementsByTagName("protein");
            for (int i = 0; i < proteinNodes.getLength(); i++) {
                Element proteinElement = (Element) proteinNodes.item(i);
                Protein protein = new Protein(number(proteinElement, "length"));
                NodeList componentNodes = proteinElement.getElementsByTagName("component");
                for (int j = 0; j < componentNodes.getLength(); j++) {
                    protein.getComponentList().add(readComponent((Element) componentNodes.item(j)));
                }
                proteinList.add(protein);
            }
            // Missing rate, width or height attributes come back as empty strings, which the
            // parsers reject, so such a file opens as null.
            Project project = new Project(number(root, "width"), number(root, "height"), Float.parseFloat(root.getAttribute("rate")), proteinList, root.getAttribute("mode"));
            project.setVersion(root.getAttribute("version"));
            return project;
        } catch (Exception e) {
            System.err.println("Cannot read the project " + path + " : " + e);
            return null;
        }
    }

    private Component readComponent(Element e) {
        // valueOf throws on a name that is not a ShapeEnum or ComponentEnum constant, which fails
        // the whole project.
        ShapeEnum shape = ShapeEnum.valueOf(e.getAttribute("shape"));
        // parseBoolean gives true only for true in any case, so a missing flag reads as false.
        boolean active = Boolean.parseBoolean(e.getAttribute("isActive"));
        boolean selected = Boolean.parseBoolean(e.getAttribute("bSelected"));
        boolean dash = Boolean.parseBoolean(e.getAttribute("bDash"));
        if (ComponentEnum.valueOf(e.getAttribute("type")) == ComponentEnum.Domain) {
            return new Component(ComponentEnum.Domain, number(e, "x"), number(e, "x2"), e.getAttribute("parameter"), color(e, "color"), color(e, "colorText"), color(e, "colorLine"),
                    shape, number(e, "high"), number(e, "rotationAngle"), active, selected, dash, e.getAttribute("fid"));
        }
        // The site constructor takes no isActive or bSelected, so they are set after it.
        Component site = new Component(ComponentEnum.Site, number(e, "centerx"), number(e, "centery"), e.getAttribute("parameter"), color(e, "colorText"), shape, e.getAttribute("name"),
                number(e, "wide"), number(e, "high"), number(e, "rotationAngle"), color(e, "color"), color(e, "colorLine"), dash, e.getAttribute("fid"));
        site.setIsActive(active);
        site.setbSelected(selected);
        return site;
    }

    private static int number(Element e, String name) {
        return Integer.parseInt(e.getAttribute(name));
    }

    private static Color color(Element e, String name) {
        // Expects at least three comma-separated integers; spaces around them are trimmed, so 12,
        // 34, 56 reads as red 12, green 34, blue 56.
        String[] rgb = e.getAttribute(name).split(",");
        return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    }

    private static String rgb(Color c) {
        // Alpha is not written, so a translucent colour is read back opaque.
        return c.getRed() + "," + c.getGreen() + "," + c.getBlue();
    }

    /**
     * Writes the project to path.
     */
    public void saveProject(Project project, String path) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("project");
        root.setAttribute("version", project.getVersion());
        root.setAttribute("mode", project.getMode());
        root.setAttribute("width", String.valueOf(project.getWidth()));
        root.setAttribute("height", String.valueOf(project.getHeight()));
        root.setAttribute("rate", String.valueOf(project.getRate()));
        doc.appendChild(root);
        for (Protein protein : project.getProteinList()) {
            Element proteinElement = doc.createElement("protein");
            proteinElement.setAttribute("length", String.valueOf(protein.getLength()));
            root.appendChild(proteinElement);
            for (Component c : protein.getComponentList()) {
                Element e = doc.createElement("component");
                // Domain and site fields are both written for every component, the unused ones
                // with their defaults, because the reader parses the numbers of its kind and all
                // three colours with no fallback.
                e.setAttribute("type", c.getComponentType().name());
                e.setAttribute("x", String.valueOf(c.getX()));
                e.setAttribute("x2", String.valueOf(c.getX2()));
                e.setAttribute("centerx", String.valueOf(c.getCenterx()));
                e.setAttribute("centery", String.valueOf(c.getCentery()));
                e.setAttribute("wide", String.valueOf(c.getWide()));
                e.setAttribute("high", String.valueOf(c.getHigh()));
                e.setAttribute("rotationAngle", String.valueOf(c.getRotationAngle()));
                e.setAttribute("shape", c.getShapeType().name());
                e.setAttribute("name", c.getName());
                e.setAttribute("parameter", c.getParameter());
                e.setAttribute("color", rgb(c.getColor()));
                e.setAttribute("colorText", rgb(c.getColorText()));
                e.setAttribute("colorLine", rgb(c.getColorline()));
                e.setAttribute("isActive", String.valueOf(c.isActive()));
                e.setAttribute("bSelected", String.valueOf(c.isbSelected()));
                e.setAttribute("bDash", String.valueOf(c.bDash));
                // A null fid is written as empty so the attribute is always present.
                e.setAttribute("fid", c.fid == null ? "" : c.fid);
                proteinElement.appendChild(e);
            }
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // Indentation only makes the file readable; the reader does not depend on it.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(new File(path)));
    }
}

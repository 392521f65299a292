package gui.ibs;

/**
 * The two kinds of component drawn on a protein.
 */
public enum ComponentEnum {
    /**
     * Saved files hold these names and read them back with valueOf, so renaming a constant breaks
     * existing projects.
     */
    Domain,
    Site
}

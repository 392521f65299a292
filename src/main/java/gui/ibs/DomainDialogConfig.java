package gui.ibs;

/**
 * What the domain dialog remembers between two additions: once a domain is added, initDialog is
 * false and the next dialog starts with that domain's width and height.
 */
public class DomainDialogConfig {

    public boolean initDialog = true;
    /**
     * x2 - x of the last added domain. For example, a domain over 20..50 gives 30.
     */
    public int iwidth;
    public int iheight;
}

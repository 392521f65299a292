package gui.ibs;

/**
 * Fill gradients, by the names of WorkingModeDialog.nameGradient and in its order. Projects store
 * the name, never the ordinal.
 */
public enum GradientEnum {
    /**
     * The order must match WorkingModeDialog.nameGradient. Saved files hold names only, so they do
     * not depend on it.
     */
    Horizontal,
    Vertical,
    Right,
    Bottom_left_to_top_right,
    Up,
    Bottom_right_to_top_left,
    Left,
    Top_right_to_bottom_left,
    Down,
    Top_left_to_bottom_right,
    Center_to_Border,
    Center,
    /**
     * A named constant, stored and read back as "Null", not a Java null.
     */
    Null
}

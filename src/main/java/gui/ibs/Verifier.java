package gui.ibs;

import java.util.StringTokenizer;

import javax.swing.JTextField;

/**
 * Checks the text of the dialogs' fields. Every check trims the text first.
 */
public class Verifier {

    public boolean isEmpty(JTextField field) {
        return field.getText().trim().equals("");
    }

    /**
     * A number, decimals allowed, greater than 0.
     */
    public boolean isPositive(JTextField field) {
        String text = field.getText().trim();
        // The pattern takes "5", "5." and ".5" but no sign or exponent, so parseDouble cannot
        // throw here. "0" and "0.0" match the pattern and fail only on the > 0 test.
        return text.matches("[0-9]+(\\.[0-9]*)?|\\.[0-9]+") && Double.parseDouble(text) > 0;
    }

    /**
     * A whole number greater than 0.
     */
    public boolean verify(JTextField field) {
        // isInteger runs first, so parseInt cannot throw here. "0" and "-3" give false.
        return isInteger(field) && Integer.parseInt(field.getText().trim()) > 0;
    }

    /**
     * A whole number, with or without a sign.
     */
    public boolean isInteger(JTextField field) {
        try {
            Integer.parseInt(field.getText().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Both are numbers and end is greater than start.
     */
    public boolean isGreat(JTextField start, JTextField end) {
        try {
            // Equal values give false. Any text that is not a number, or an empty field, gives
            // false instead of an exception.
            return Double.parseDouble(end.getText().trim()) > Double.parseDouble(start.getText().trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * One or more whole numbers greater than 0 separated by ";". Empty pieces are ignored; a piece
     * is not trimmed, as the site dialog parses it as it stands.
     */
    public boolean isPositions(JTextField field) {
        // Only the whole text is trimmed. The tokenizer skips empty pieces, so "1;;2" passes, but
        // "1; 2" fails because " 2" does not parse. Blank text has no tokens and gives false.
        StringTokenizer st = new StringTokenizer(field.getText().trim(), ";");
        if (!st.hasMoreTokens()) {
            return false;
        }
        try {
            while (st.hasMoreTokens()) {
                if (Integer.parseInt(st.nextToken()) <= 0) {
                    return false;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

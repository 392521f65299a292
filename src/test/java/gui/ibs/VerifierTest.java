/*
 * Pins down each Verifier check on JTextField text: blank text, positive number, positive whole
 * number (verify), any integer, a strictly larger second value, and semicolon-separated position
 * lists. The cases show surrounding spaces being ignored for numbers and blanks.
 */
package gui.ibs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class VerifierTest {

    private final Verifier verifier = new Verifier();

    private static JTextField text(String s) {
        return new JTextField(s);
    }

    @Test
    void rulesOfTheDialogFields() {
        // Text made only of spaces counts as empty.
        assertTrue(verifier.isEmpty(text("  ")));
        assertFalse(verifier.isEmpty(text(" a ")));

        assertTrue(verifier.isPositive(text(" 2.5 ")));
        assertFalse(verifier.isPositive(text("0")));
        assertFalse(verifier.isPositive(text("-3")));
        assertFalse(verifier.isPositive(text("abc")));
        assertFalse(verifier.isPositive(text("")));

        // verify accepts only whole numbers above zero. Zero, negatives, decimals and empty text
        // fail.
        assertTrue(verifier.verify(text(" 7 ")));
        assertFalse(verifier.verify(text("0")));
        assertFalse(verifier.verify(text("-7")));
        assertFalse(verifier.verify(text("7.5")));
        assertFalse(verifier.verify(text("")));

        assertTrue(verifier.isInteger(text("-12")));
        assertFalse(verifier.isInteger(text("1.5")));
        assertFalse(verifier.isInteger(text("x")));

        // True only when the second value is strictly greater. Equal values and non-numbers give
        // false.
        assertTrue(verifier.isGreat(text("10"), text("20")));
        assertFalse(verifier.isGreat(text("20"), text("20")));
        assertFalse(verifier.isGreat(text("50"), text("20")));
        assertFalse(verifier.isGreat(text("a"), text("20")));

        // Empty items between semicolons are skipped, but at least one item is needed. Each item
        // must be a positive integer with no inner spaces.
        assertTrue(verifier.isPositions(text("10;;20;")));
        assertTrue(verifier.isPositions(text("31")));
        assertFalse(verifier.isPositions(text("")));
        assertFalse(verifier.isPositions(text(";")));
        assertFalse(verifier.isPositions(text("10;x")));
        assertFalse(verifier.isPositions(text("10;0")));
        assertFalse(verifier.isPositions(text("10; 20")));
    }
}

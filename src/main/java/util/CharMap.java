/*
 * Builds the digit glyph tables once, at class load. Each maps row comes from digits, except
 * superscript, which is a literal row. styles is sized from maps and filled with the labels "1" to
 * "12".
 */
package util;

/**
 * Digit styles for the numbers screen. styles holds one numeric label per style and maps the ten
 * glyphs for '0' to '9' in that style, at the same index.
 */
public class CharMap {

    public static String[][] maps = {
            digits(0x1D7CE, 0x1D7CF),  // bold
            digits(0x1D7D8, 0x1D7D9),  // double-struck
            digits(0x1D7E2, 0x1D7E3),  // sans
            digits(0x1D7EC, 0x1D7ED),  // sans bold
            digits(0x1D7F6, 0x1D7F7),  // monospace
            digits(0x24EA, 0x2460),    // circled
            digits(0x24FF, 0x2776),    // negative circled
            digits(0x1F10B, 0x2780),   // circled sans-serif
            digits(0x1F10C, 0x278A),   // negative circled sans-serif
            digits(0xFF10, 0xFF11),    // fullwidth
            digits(0x2080, 0x2081),    // subscript
            {"⁰", "¹", "²", "³", "⁴", "⁵", "⁶", "⁷", "⁸", "⁹"}, // superscript
    };

    /**
     * Static fields initialize in textual order, so maps must stay declared above styles for
     * maps.length to be ready here.
     */
    public static String[] styles = new String[maps.length];

    static {
        for (int i = 0; i < styles.length; i++) {
            styles[i] = String.valueOf(i + 1);
        }
    }

    /** The glyph for '0', then '1' to '9' from one, in order. */
    private static String[] digits(int zero, int one) {
        String[] glyphs = new String[10];
        glyphs[0] = new String(Character.toChars(zero));
        for (int d = 1; d < 10; d++) {
            // Digits 1 to 9 are consecutive from one: bold '5' is 0x1D7CF + 4 = 0x1D7D3.
            glyphs[d] = new String(Character.toChars(one + d - 1));
        }
        return glyphs;
    }
}

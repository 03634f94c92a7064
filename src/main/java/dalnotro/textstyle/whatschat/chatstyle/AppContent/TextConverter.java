/*
 * Produces every styled variant of one text. convert runs each STYLES row through map, one code
 * point at a time, then adds a small-caps variant. The result holds STYLES.length + 1 strings in
 * table order, with small caps last. map shifts ASCII letters and digits by offsets from the row's
 * start code points, then swaps any reserved code point for its partner in HOLES.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent;

import android.content.Context;

import java.util.ArrayList;

/**
 * Writes text in Unicode letter styles, one string per style. Letters, and digits where the style
 * has them, are mapped; every other character is kept as it is.
 */
public class TextConverter {

    /**
     * Per style: capital A, small a, digit zero and digit one (0 where the style has no digits).
     * Styles with capitals only use them for small letters too.
     */
    private static final int[][] STYLES = {
            {0x1D400, 0x1D41A, 0x1D7CE, 0x1D7CF}, // bold
            {0x1D434, 0x1D44E, 0, 0},             // italic
            {0x1D468, 0x1D482, 0, 0},             // bold italic
            {0x1D49C, 0x1D4B6, 0, 0},             // script
            {0x1D4D0, 0x1D4EA, 0, 0},             // bold script
            {0x1D504, 0x1D51E, 0, 0},             // fraktur
            {0x1D56C, 0x1D586, 0, 0},             // bold fraktur
            {0x1D538, 0x1D552, 0x1D7D8, 0x1D7D9}, // double-struck
            {0x1D5A0, 0x1D5BA, 0x1D7E2, 0x1D7E3}, // sans
            {0x1D5D4, 0x1D5EE, 0x1D7EC, 0x1D7ED}, // sans bold
            {0x1D608, 0x1D622, 0, 0},             // sans italic
            {0x1D63C, 0x1D656, 0, 0},             // sans bold italic
            {0x1D670, 0x1D68A, 0x1D7F6, 0x1D7F7}, // monospace
            {0x24B6, 0x24D0, 0x24EA, 0x2460},     // circled
            {0x1F150, 0x1F150, 0x24FF, 0x2776},   // negative circled
            {0x1F130, 0x1F130, 0, 0},             // squared
            {0x1F170, 0x1F170, 0, 0},             // negative squared
            {0xFF21, 0xFF41, 0xFF10, 0xFF11},     // fullwidth
    };

    /**
     * Reserved code points of the math alphabets, each followed by the Letterlike Symbol that
     * stands for it, such as script B at U+212C.
     */
    private static final int[] HOLES = {
            0x1D455, 0x210E,
            0x1D49D, 0x212C, 0x1D4A0, 0x2130, 0x1D4A1, 0x2131, 0x1D4A3, 0x210B, 0x1D4A4, 0x2110,
            0x1D4A7, 0x2112, 0x1D4A8, 0x2133, 0x1D4AD, 0x211B, 0x1D4BA, 0x212F, 0x1D4BC, 0x210A,
            0x1D4C4, 0x2134,
            0x1D506, 0x212D, 0x1D50B, 0x210C, 0x1D50C, 0x2111, 0x1D515, 0x211C, 0x1D51D, 0x2128,
            0x1D53A, 0x2102, 0x1D53F, 0x210D, 0x1D545, 0x2115, 0x1D547, 0x2119, 0x1D548, 0x211A,
            0x1D549, 0x211D, 0x1D551, 0x2124,
    };

    /**
     * Indexed by letter - 'a', so it must keep exactly 26 entries of one char each.
     */
    private static final String SMALL_CAPS = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";

    public TextConverter(Context context) {
    }

    public ArrayList<String> convert(String text) {
        ArrayList<String> styled = new ArrayList<>();
        for (int[] style : STYLES) {
            StringBuilder out = new StringBuilder();
            // Iterating by code point keeps characters outside the Basic Multilingual Plane, such
            // as already-styled letters, whole as single units.
            text.codePoints().forEach(c -> out.appendCodePoint(map(style, c)));
            styled.add(out.toString());
        }
        StringBuilder smallCaps = new StringBuilder();
        // Works per char: capitals are folded to small letters and looked up in SMALL_CAPS, so 'B'
        // and 'b' both give its second character; anything else is kept.
        for (char c : text.toCharArray()) {
            char letter = c >= 'A' && c <= 'Z' ? (char) (c - 'A' + 'a') : c;
            smallCaps.append(letter >= 'a' && letter <= 'z' ? SMALL_CAPS.charAt(letter - 'a') : c);
        }
        styled.add(smallCaps.toString());
        return styled;
    }

    private static int map(int[] style, int c) {
        int mapped = c;
        if (c >= 'A' && c <= 'Z') {
            // Offset from the style's capital A: bold 'B' gives 0x1D400 + 1 = 0x1D401.
            mapped = style[0] + c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            mapped = style[1] + c - 'a';
        } else if (c == '0' && style[2] != 0) {
            // A zero start of 0 marks a style without digits, which leaves digits as typed; zero
            // and one have separate starts because in some styles, such as circled, zero does not
            // sit just before one.
            mapped = style[2];
        } else if (c >= '1' && c <= '9' && style[2] != 0) {
            // Circled '9' gives 0x2460 + 8 = 0x2468.
            mapped = style[3] + c - '1';
        }
        // Scans HOLES in pairs: italic 'h' first lands on 0x1D44E + 7 = 0x1D455, which is
        // reserved, and comes back as 0x210E. The scan also runs on characters left unmapped.
        for (int i = 0; i < HOLES.length; i += 2) {
            if (HOLES[i] == mapped) {
                return HOLES[i + 1];
            }
        }
        return mapped;
    }
}

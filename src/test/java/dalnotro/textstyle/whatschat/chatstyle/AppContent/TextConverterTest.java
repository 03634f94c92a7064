/*
 * Checks TextConverter on one input that covers capitals, small letters, a space, a digit and
 * punctuation, passing null as the context.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class TextConverterTest {

    @Test
    public void mapsLettersAndDigitsPerStyleFillsHolesAndKeepsOtherCharacters() {
        List<String> styles = new TextConverter(null).convert("Bh C9!");
        // Eighteen table styles plus small caps give 19 strings.
        assertTrue(styles.size() >= 15);
        assertTrue(styles.contains("𝐁𝐡 𝐂𝟗!"));   // bold, digits too
        assertTrue(styles.contains("𝐵ℎ 𝐶9!"));    // italic: h is U+210E, no digits
        assertTrue(styles.contains("ℬ𝒽 𝒞9!"));    // script: B is U+212C
        assertTrue(styles.contains("𝔅𝔥 ℭ9!"));    // fraktur: C is U+212D
        assertTrue(styles.contains("𝔹𝕙 ℂ𝟡!"));    // double-struck: C is U+2102
        assertTrue(styles.contains("Ⓑⓗ Ⓒ⑨!"));    // circled
        assertTrue(styles.contains("🅑🅗 🅒❾!"));   // negative circled: capitals for both cases
        assertTrue(styles.contains("Ｂｈ Ｃ９!"));  // fullwidth
        assertTrue(styles.contains("ʙʜ ᴄ9!"));     // small caps
        // No character of "ä-€" is an ASCII letter, an ASCII digit or a reserved code point, so
        // every style, small caps included, must return it unchanged.
        assertEquals(styles.size(), new TextConverter(null).convert("ä-€").stream()
                .filter("ä-€"::equals).count());
    }
}

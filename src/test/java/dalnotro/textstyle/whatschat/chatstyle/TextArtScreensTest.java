/*
 * Robolectric tests of two text-art screens, driven through their buttons and menus. The repeat
 * screen builds a preview from a text, a count and a new-line switch. The emoji screen draws each
 * typed character from an asset template, with every "*" replaced by the chosen emoji. art()
 * rebuilds that expected output from the same assets, and the copy and share checks use
 * ScreenHelper.
 */
package dalnotro.textstyle.whatschat.chatstyle;

import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.clipboard;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.pickPopupItem;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_EmojiFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_RepeatFragActivity;

@RunWith(RobolectricTestRunner.class)
public class TextArtScreensTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void repeatBuildsPreviewWithOrWithoutNewLinesAndActsOnIt() {
        FontStyle_RepeatFragActivity repeat = Robolectric.buildActivity(FontStyle_RepeatFragActivity.class).setup().get();
        // The text is checked before the count: an empty text gives its toast even though the
        // count is empty too.
        repeat.findViewById(R.id.button).performClick();
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        type(repeat, R.id.editText, "hi");
        repeat.findViewById(R.id.button).performClick();
        assertEquals("Enter number", ShadowToast.getTextOfLatestToast());

        type(repeat, R.id.number, "3");
        repeat.findViewById(R.id.button).performClick();
        // With the switch off, the copies are joined directly: "hi" three times gives "hihihi".
        assertEquals("hihihi", text(repeat, R.id.preview_text));
        ((SwitchCompat) repeat.findViewById(R.id.nLine)).setChecked(true);
        // Turning the switch on rebuilds the preview without another button press. Each copy is
        // followed by "\n", including the last.
        assertEquals("hi\nhi\nhi\n", text(repeat, R.id.preview_text));
        // A count too large for an int is rejected with the same toast as no count at all, and the
        // preview keeps its previous text.
        type(repeat, R.id.number, "99999999999");
        repeat.findViewById(R.id.button).performClick();
        assertEquals("Enter number", ShadowToast.getTextOfLatestToast());
        assertEquals("hi\nhi\nhi\n", text(repeat, R.id.preview_text));
        type(repeat, R.id.number, "3");
        repeat.findViewById(R.id.button).performClick();
        assertEquals("hi\nhi\nhi\n", text(repeat, R.id.preview_text));

        // The copy and share buttons act on the preview text, not on the input.
        repeat.findViewById(R.id.copy).performClick();
        assertEquals("hi\nhi\nhi\n", clipboard());
        repeat.findViewById(R.id.share).performClick();
        assertEquals("hi\nhi\nhi\n", sharedText(repeat));

        ((SwitchCompat) repeat.findViewById(R.id.nLine)).setChecked(false);
        // The button is pressed again so the preview matches the switch, now off.
        repeat.findViewById(R.id.button).performClick();
        pickPopupItem(repeat.findViewById(R.id.moreicon), 0);
        assertEquals("hihihi", clipboard());
        pickPopupItem(repeat.findViewById(R.id.moreicon), 1);
        assertEquals("hihihi", sharedText(repeat));
        // Menu item 2 empties the text, the count and the preview together.
        pickPopupItem(repeat.findViewById(R.id.moreicon), 2);
        assertEquals("", text(repeat, R.id.editText) + text(repeat, R.id.number) + text(repeat, R.id.preview_text));
        // After the reset, copying finds nothing and only shows the toast.
        pickPopupItem(repeat.findViewById(R.id.moreicon), 0);
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());

        type(repeat, R.id.editText, "ok");
        // The clear button is checked only for the text field.
        repeat.findViewById(R.id.clear).performClick();
        assertEquals("", text(repeat, R.id.editText));
    }

    /**
     * Builds the expected art: a leading "\n", then each template file with every "*" replaced,
     * each followed by "\n\n". For "AB1" that is "\n" + A + "\n\n" + B + "\n\n" + 1 + "\n\n".
     */
    private static String art(Activity activity, String emoji, String... templates) throws IOException {
        StringBuilder art = new StringBuilder("\n");
        for (String template : templates) {
            try (InputStream in = activity.getAssets().open(template + ".txt")) {
                // String.replace works on plain text, not on a regex, so an emoji that holds "$"
                // or "\" is inserted exactly as typed.
                art.append(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("*", emoji)).append("\n\n");
            }
        }
        return art.toString();
    }

    @Test
    public void emojiArtDrawsEachCharacterFromItsTemplateWithTheChosenEmoji() throws IOException {
        FontStyle_EmojiFragActivity emoji = Robolectric.buildActivity(FontStyle_EmojiFragActivity.class).setup().get();
        emoji.findViewById(R.id.Art).performClick();
        assertEquals("Please input some text", ShadowToast.getTextOfLatestToast());

        type(emoji, R.id.pickemo, "xy");
        // Two plain letters are not accepted as an emoji. The toast appears and the check below
        // then sets a real one.
        emoji.findViewById(R.id.setEmo).performClick();
        assertEquals("Please choose a emoji", ShadowToast.getTextOfLatestToast());
        type(emoji, R.id.pickemo, "🔥");
        emoji.findViewById(R.id.setEmo).performClick();
        assertEquals("🔥", text(emoji, R.id.pickedemo));

        type(emoji, R.id.inputEditText, "AB1");
        emoji.findViewById(R.id.Art).performClick();
        String art = text(emoji, R.id.text_TV);
        // Upper-case letters and digits use the template named by the character itself.
        assertEquals(art(emoji, "🔥", "A", "B", "1"), art);
        // Checks that the substitution really happened: a run of five emoji is present and no "*"
        // is left.
        assertTrue(art.contains("🔥🔥🔥🔥🔥") && !art.contains("*"));
        type(emoji, R.id.inputEditText, "ab");
        emoji.findViewById(R.id.Art).performClick();
        // Lower-case letters use templates with the "sml" prefix, so "ab" reads smla and smlb.
        assertEquals(art(emoji, "🔥", "smla", "smlb"), text(emoji, R.id.text_TV));

        String lower = text(emoji, R.id.text_TV);
        emoji.findViewById(R.id.copyemo).performClick();
        assertEquals(lower, clipboard());
        emoji.findViewById(R.id.shareemo).performClick();
        assertEquals(lower, sharedText(emoji));
        pickPopupItem(emoji.findViewById(R.id.moreicon), 1);
        assertEquals(lower, sharedText(emoji));

        // Clear empties the input and the art, and resets the emoji to the default "😀".
        emoji.findViewById(R.id.clear).performClick();
        assertEquals("", text(emoji, R.id.inputEditText) + text(emoji, R.id.text_TV));
        assertEquals("😀", text(emoji, R.id.pickedemo));
        // Menu item 2 with no art only gives the toast. Once art exists, the same item clears it,
        // as the last check shows.
        pickPopupItem(emoji.findViewById(R.id.moreicon), 2);
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        type(emoji, R.id.inputEditText, "A");
        emoji.findViewById(R.id.Art).performClick();
        pickPopupItem(emoji.findViewById(R.id.moreicon), 0);
        assertEquals(art(emoji, "😀", "A"), clipboard());
        pickPopupItem(emoji.findViewById(R.id.moreicon), 2);
        assertEquals("", text(emoji, R.id.text_TV));
    }

    @Test
    public void emojiArtDrawsEachSymbolOnceAndEachTextWhole() throws IOException {
        FontStyle_EmojiFragActivity emoji = Robolectric.buildActivity(FontStyle_EmojiFragActivity.class).setup().get();
        // Symbols map to named templates: "?" to ques and "," to comma. Each character appears
        // exactly once.
        type(emoji, R.id.inputEditText, "A?,");
        emoji.findViewById(R.id.Art).performClick();
        assertEquals(art(emoji, "😀", "A", "ques", "comma"), text(emoji, R.id.text_TV));
        // A second drawing replaces the earlier art rather than adding to it.
        type(emoji, R.id.inputEditText, "AB");
        emoji.findViewById(R.id.Art).performClick();
        assertEquals(art(emoji, "😀", "A", "B"), text(emoji, R.id.text_TV));

        // A string of several characters is accepted as the emoji, and its "$" and "\" must reach
        // the art unchanged.
        type(emoji, R.id.pickemo, "💲$\\");
        emoji.findViewById(R.id.setEmo).performClick();
        type(emoji, R.id.inputEditText, "A");
        emoji.findViewById(R.id.Art).performClick();
        assertEquals(art(emoji, "💲$\\", "A"), text(emoji, R.id.text_TV));
    }
}

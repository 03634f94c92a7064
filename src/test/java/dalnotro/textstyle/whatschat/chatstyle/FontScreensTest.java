/*
 * Drives the font and decoration screens in Robolectric through their real views. ScreenHelper
 * reads row texts, opens a row's popup and reads the clipboard or the shared text. Each test
 * checks the sample rows for empty input, the rows for typed text, and that popup item 0 copies
 * while item 1 shares.
 */
package dalnotro.textstyle.whatschat.chatstyle;

import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.clipboard;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.pickPopupItem;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.row;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.rowTexts;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.TextConverter;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_DecorationFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_FontFragActivity;

@RunWith(RobolectricTestRunner.class)
public class FontScreensTest {

    @Test
    public void fontsShowTypedTextInEveryStyleCopyShareAndKeepIt() {
        ActivityController<FontStyle_FontFragActivity> controller =
                Robolectric.buildActivity(FontStyle_FontFragActivity.class).setup();
        FontStyle_FontFragActivity fonts = controller.get();
        RecyclerView list = fonts.findViewById(R.id.recycle_view_FF);
        TextConverter converter = new TextConverter(fonts);
        // With nothing typed, the font screen must list TextConverter's output for "Fancy Text",
        // in the same order.
        assertEquals(converter.convert("Fancy Text"), rowTexts(list, R.id.descriptionTV));

        pickPopupItem(row(list, 0).findViewById(R.id.moreicon), 0);
        // Copying while the input is empty must only show this toast and leave the clipboard
        // empty.
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        assertNull(clipboard());

        // searchInput is read as a static field of the activity.
        FontStyle_FontFragActivity.searchInput.setText("Hello 42");
        List<String> rows = rowTexts(list, R.id.descriptionTV);
        assertEquals(converter.convert("Hello 42"), rows);
        // The bold style maps the digits as well; fraktur keeps the digits and takes capital H
        // from its reserved slot.
        assertTrue(rows.contains("𝐇𝐞𝐥𝐥𝐨 𝟒𝟐"));
        assertTrue(rows.contains("ℌ𝔢𝔩𝔩𝔬 42"));

        pickPopupItem(row(list, 0).findViewById(R.id.moreicon), 0);
        assertEquals(rows.get(0), clipboard());
        pickPopupItem(row(list, 1).findViewById(R.id.moreicon), 1);
        assertEquals(rows.get(1), sharedText(fonts));

        // After recreation the typed text must still be in the input.
        controller.recreate();
        assertEquals("Hello 42", FontStyle_FontFragActivity.searchInput.getText().toString());

        // The close button on the recreated screen must bring back the sample rows.
        controller.get().findViewById(R.id.closebtn).performClick();
        assertEquals(converter.convert("Fancy Text"),
                rowTexts(controller.get().findViewById(R.id.recycle_view_FF), R.id.descriptionTV));
    }

    @Test
    public void decorationsWrapTypedTextAndRowsCopyAndShare() {
        FontStyle_DecorationFragActivity decoration =
                Robolectric.buildActivity(FontStyle_DecorationFragActivity.class).setup().get();
        RecyclerView list = decoration.findViewById(R.id.recycle_view_FF);
        assertTrue(rowTexts(list, R.id.emoti).get(0).contains("Fancy Text"));

        ((EditText) decoration.findViewById(R.id.edit_text_FF)).setText("Hi");
        List<String> rows = rowTexts(list, R.id.emoti);
        assertTrue(rows.size() > 5);
        for (String decorated : rows) {
            // Every pattern puts spaces around the text, so each row must contain " Hi ".
            assertTrue(decorated, decorated.contains(" Hi ") && decorated.length() > 4);
        }
        // Row 0 follows the first pattern in DECORATIONS.
        assertEquals("★彡 Hi 彡★", rows.get(0));

        // Rows 2 and 3 check that copy and share act on the tapped row, not on the first one.
        pickPopupItem(row(list, 2).findViewById(R.id.moreicon), 0);
        assertEquals(rows.get(2), clipboard());
        pickPopupItem(row(list, 3).findViewById(R.id.moreicon), 1);
        assertEquals(rows.get(3), sharedText(decoration));
    }
}

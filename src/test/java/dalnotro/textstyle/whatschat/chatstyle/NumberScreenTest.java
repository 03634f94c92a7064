/*
 * Robolectric tests of the number-style screen. open() builds the activity and returns its list,
 * and styled() builds the expected rows by mapping each digit through every glyph table in
 * CharMap.maps. The typed text lives in the static FontStyle_NumberStyleFragActivity.inputText, so
 * each test sets it on the activity it has just built. Rows are then read again through
 * ScreenHelper.rowTexts, which lays the list out so the rows show the new text.
 */
package dalnotro.textstyle.whatschat.chatstyle;

import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.clipboard;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.pickPopupItem;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.row;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.rowTexts;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_NumberStyleFragActivity;
import util.CharMap;

@RunWith(RobolectricTestRunner.class)
public class NumberScreenTest {

    /** The digits of text in every style, mapped from CharMap. */
    private static List<String> styled(String digits) {
        List<String> rows = new ArrayList<>();
        // Gives one expected row per table, in the order of CharMap.maps, which must match the
        // order of the adapter's rows.
        for (String[] glyphs : CharMap.maps) {
            StringBuilder row = new StringBuilder();
            // The index is the character minus '0', so only '0' to '9' may be passed. For example,
            // "2026" appends glyphs[2], glyphs[0], glyphs[2] and glyphs[6].
            digits.chars().forEach(d -> row.append(glyphs[d - '0']));
            rows.add(row.toString());
        }
        return rows;
    }

    private static RecyclerView open() {
        FontStyle_NumberStyleFragActivity numbers =
                Robolectric.buildActivity(FontStyle_NumberStyleFragActivity.class).setup().get();
        return numbers.findViewById(R.id.recycler_view);
    }

    @Test
    public void digitsShowInEveryStyleAndRowsCopyAndShareOnlyWithInput() {
        RecyclerView list = open();
        // With no input, every row shows all ten digits in its style.
        assertEquals(styled("0123456789"), rowTexts(list, R.id.textView));
        // Fixes the first table's output to a literal, so a change to CharMap can't pass only
        // because styled() changed with it.
        assertEquals("𝟎𝟏𝟐𝟑𝟒𝟓𝟔𝟕𝟖𝟗", rowTexts(list, R.id.textView).get(0));

        // With no input, the copy button only shows a toast, and menu item 1 leaves the clipboard
        // empty.
        row(list, 0).findViewById(R.id.Copy_stylish).performClick();
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        pickPopupItem(row(list, 0).findViewById(R.id.moreicon), 1);
        assertNull(clipboard());

        // Changing the static input changes the rows only once the list is read again through
        // rowTexts.
        FontStyle_NumberStyleFragActivity.inputText.setText("2026");
        List<String> rows = rowTexts(list, R.id.textView);
        assertEquals(styled("2026"), rows);
        row(list, 1).findViewById(R.id.Copy_stylish).performClick();
        assertEquals(rows.get(1), clipboard());
        row(list, 2).findViewById(R.id.share).performClick();
        // sharedText reads intents the activity started, so the list's context is cast back to the
        // activity.
        assertEquals(rows.get(2), sharedText((FontStyle_NumberStyleFragActivity) list.getContext()));
        // In the row menu, item 0 copies the row and item 1 shares it, as the next checks show.
        pickPopupItem(row(list, 3).findViewById(R.id.moreicon), 0);
        assertEquals(rows.get(3), clipboard());
        pickPopupItem(row(list, 4).findViewById(R.id.moreicon), 1);
        assertEquals(rows.get(4), sharedText((FontStyle_NumberStyleFragActivity) list.getContext()));

        // Clearing the input brings back the full 0 to 9 rows.
        FontStyle_NumberStyleFragActivity.inputText.getText().clear();
        assertEquals(styled("0123456789"), rowTexts(list, R.id.textView));
    }

    @Test
    public void onlyDigitsAreMappedSoATimeKeepsItsDigits() {
        RecyclerView list = open();
        // Everything that is not a digit is dropped, not kept. "12:30 ab" gives the styled "1230",
        // without the colon, the space or the letters.
        FontStyle_NumberStyleFragActivity.inputText.setText("12:30 ab");
        assertEquals(styled("1230"), rowTexts(list, R.id.textView));
    }

    @Test
    public void aRowWithItsMenuOpenShowsAndCopiesTheNewDigits() {
        RecyclerView list = open();
        // This first read binds every row, so the later rebinds of row 0 act on a row that already
        // exists.
        rowTexts(list, R.id.textView);
        // Rebinding row 0 alone selects it, and rebinding it again opens its menu.
        for (int i = 0; i < 2; i++) {
            list.getAdapter().notifyItemChanged(0);
            rowTexts(list, R.id.textView);
        }
        // The slel view being visible is how the test knows row 0's menu is open.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.slel).getVisibility());
        // Even with the menu open, the row must show and copy the new digits.
        FontStyle_NumberStyleFragActivity.inputText.setText("7");
        List<String> rows = rowTexts(list, R.id.textView);
        assertEquals(styled("7"), rows);
        row(list, 0).findViewById(R.id.Copy_stylish).performClick();
        assertEquals(rows.get(0), clipboard());
    }
}

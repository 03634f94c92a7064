/*
 * Checks the two list screens in Robolectric: the emoticon grid with its category drill-down, and
 * the fixed text design list. Both expect rows numbered from 1 in the numtxt view, and popup item
 * 0 to copy and item 1 to share the tapped row, read back through ScreenHelper.
 */
package dalnotro.textstyle.whatschat.chatstyle;

import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.clipboard;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.pickPopupItem;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.row;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.rowTexts;
import static dalnotro.textstyle.whatschat.chatstyle.ScreenHelper.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.FontNameProvider;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.FontStyle_EmoticonGridActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_TextDesignFragActivity;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Builds the labels "1" to count as strings; a count of 0 gives an empty list.
     */
    private static List<String> numbers(int count) {
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            numbers.add(String.valueOf(i));
        }
        return numbers;
    }

    @Test
    public void emoticonCategoryListsItsEmoticonsThatCopyAndShareAndBackReturnsToGrid() {
        FontStyle_EmoticonGridActivity emoticons =
                Robolectric.buildActivity(FontStyle_EmoticonGridActivity.class).setup().get();
        GridView grid = emoticons.findViewById(R.id.gridview);
        RecyclerView list = emoticons.findViewById(R.id.emoticon_list);
        List<String> names = new ArrayList<>();
        // Each tile must show its name and a loaded image, in CATEGORIES order; the loop relies on
        // the grid having made a child view for every tile after setup.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable());
        }
        assertEquals(List.of("Happy", "Sad", "Love", "Angry", "Animals"), names);

        // Position 2 is Love, so the list must replace the grid and hold Love's emoticons.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        List<String> love = rowTexts(list, R.id.emoti);
        assertTrue(love.contains("(｡♥‿♥｡)"));
        // The numbers must run from 1 to n with no gaps, matching the row count.
        assertEquals(numbers(love.size()), rowTexts(list, R.id.numtxt));

        pickPopupItem(row(list, 1).findViewById(R.id.moreicon), 0);
        assertEquals(love.get(1), clipboard());
        pickPopupItem(row(list, 2).findViewById(R.id.moreicon), 1);
        assertEquals(love.get(2), sharedText(emoticons));

        // The first back only returns to the grid. The second takes the interstitial path, and the
        // check expects its close callback to have finished the activity already.
        emoticons.onBackPressed();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertFalse(emoticons.isFinishing());
        emoticons.onBackPressed();
        assertTrue(emoticons.isFinishing());
    }

    @Test
    public void textDesignsAreListedNumberedAndCopyAndShare() {
        FontStyle_TextDesignFragActivity designs =
                Robolectric.buildActivity(FontStyle_TextDesignFragActivity.class).setup().get();
        RecyclerView list = designs.findViewById(R.id.textdesignre);
        List<String> rows = rowTexts(list, R.id.emoti);
        // Rows must equal FontNameProvider's list entry for entry, and in the same order.
        assertEquals(new FontNameProvider().getFontNames(), rows);
        assertTrue(rows.size() >= 10);
        assertEquals(numbers(rows.size()), rowTexts(list, R.id.numtxt));

        // Row 3 is the multi-line box design, so copying must keep its line breaks.
        pickPopupItem(row(list, 3).findViewById(R.id.moreicon), 0);
        assertEquals(rows.get(3), clipboard());
        // Sharing from row 0 checks the first design end to end.
        pickPopupItem(row(list, 0).findViewById(R.id.moreicon), 1);
        assertEquals(rows.get(0), sharedText(designs));
    }
}

/*
 * Static helpers the screen tests share to read what a user would see. rowTexts forces a full
 * layout and then reads every row through row(), so row() is only reliable once rowTexts has run.
 * pickPopupItem clicks an opener and drives the popup Robolectric saw last. clipboard() and
 * sharedText() read the outcome of copy and share actions.
 */
package dalnotro.textstyle.whatschat.chatstyle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Reads rows, popups, the clipboard and shares the way a person sees them. */
public final class ScreenHelper {

    /** Lays the list out tall enough to bind every row and returns each row's text in order. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        // The list is measured and laid out as an exact 1080 by 20000 px box, so every row is
        // bound. Rows below 20000 px would have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, and this line
        // would then throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the popup behind the given view and picks its item at position. */
    public static void pickPopupItem(View opener, int position) {
        opener.performClick();
        // Takes the most recently shown popup, so the opener's click must open one. Otherwise an
        // older popup, or none, is used.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = findList(content);
        // The item is clicked with a null view, and its id comes from the list's adapter.
        items.performItemClick(null, position, items.getItemIdAtPosition(position));
    }

    /**
     * A depth-first search that returns the first ListView found, or null when there is none,
     * which makes pickPopupItem throw.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String clipboard() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Gives null when nothing has been copied. Otherwise it gives the text of only the first
        // item of the clip.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The text of the share the activity started last, through a chooser. */
    public static String sharedText(Activity activity) {
        // getNextStartedActivity consumes the intent, so each share can be read only once, and a
        // later call sees the next one started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A share must be an ACTION_SEND intent of type text/plain, wrapped in a chooser. Any
        // other shape fails here.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private ScreenHelper() {
    }
}

/*
 * Handles taps on the repeat screen's popup menu items. Clear empties both input fields and the
 * preview. Copy and share first check that the input text is not empty, then pass the preview text
 * to the shared helper. The activity and the helper are reached through the PopupMenuClickListener
 * that created this object.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import dalnotro.textstyle.whatschat.chatstyle.R;

class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PopupMenuClickListener clickListener;

    PopupMenuItemListener(PopupMenuClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Compared against the same R.id values that the activity's bottom buttons use, since
        // those ids come from the same resource class.
        int itemId = item.getItemId();
        if (itemId == R.id.clear) {
            // Same reset as the bottom clear button: count, text and preview are cleared, and the
            // activity's result field is left unchanged.
            clickListener.activity.numberInput.getText().clear();
            clickListener.activity.inputText.getText().clear();
            clickListener.activity.previewText.setText(null);
            return true;

        } else if (itemId == R.id.copy) {
            // The check is on the input field, while the value sent is the preview text. So with
            // text entered but nothing built yet, an empty string is copied.
            if (clickListener.activity.inputText.getText().toString().isEmpty()) {
                Toast.makeText(clickListener.activity, "Enter some text", Toast.LENGTH_LONG).show();
            } else {
                clickListener.helper.copy(clickListener.activity.previewText.getText().toString());
            }
            return true;

        } else if (itemId == R.id.share) {
            if (clickListener.activity.inputText.getText().toString().isEmpty()) {
                Toast.makeText(clickListener.activity, "Enter some text", Toast.LENGTH_LONG).show();
            } else {
                clickListener.helper.share(clickListener.activity.previewText.getText().toString());
            }
            return true;
        }
        // Returning false for any other id leaves the tap unconsumed, so the menu system can pass
        // it on.
        return false;
    }


}

/*
 * Handles the font popup's copy and share items with the row text held by its
 * FontPopupMenuListener, first checking the static searchInput of FontStyle_FontFragActivity.
 */
package fontstyle;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_FontFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.R;

class FontMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final FontPopupMenuListener listener;
    FontMenuItemClickListener(FontPopupMenuListener listener) {
        this.listener=listener;
    }
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.copy:
                // With an empty search box a toast is shown through the adapter's context instead,
                // and the item still counts as handled.
                if (FontStyle_FontFragActivity.searchInput.getText().toString().isEmpty()){
                    Toast.makeText(listener.adapter.context,"Enter some text",Toast.LENGTH_LONG).show();

                }else {
                    listener.shareHelper.copy(listener.text);
                }
                return true;

            case R.id.share:
                if (FontStyle_FontFragActivity.searchInput.getText().toString().isEmpty()){

                    Toast.makeText(listener.adapter.context,"Enter some text",Toast.LENGTH_LONG).show();
                }else {
                    listener.shareHelper.share(listener.text);
                }
            return true;

        }

        // Any other menu id returns false, leaving the click unhandled.
        return false;
    }
}

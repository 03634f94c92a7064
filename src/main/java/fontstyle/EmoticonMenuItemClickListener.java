/*
 * Handles a click in the emoticon popup by copying or sharing the text held by the
 * EmoticonPopupMenuListener that created it.
 */
package fontstyle;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import dalnotro.textstyle.whatschat.chatstyle.R;

class EmoticonMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final EmoticonPopupMenuListener listener;

    EmoticonMenuItemClickListener(EmoticonPopupMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.copy:
                listener.shareHelper.copy(listener.text);
                return true;

            case R.id.share:
                listener.shareHelper.share(listener.text);
                return true;


        }

        // Any other item returns false and stays unhandled; true above marks the click consumed.
        return false;
    }
}

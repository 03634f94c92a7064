/*
 * Handles the number popup's copy and share items with the converted text held by its
 * NumberPopupMenuListener, after checking the static inputText of
 * FontStyle_NumberStyleFragActivity.
 */
package fontstyle;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_NumberStyleFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.R;

class NumberMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final NumberPopupMenuListener listener;

    NumberMenuItemClickListener(NumberPopupMenuListener listener) {
        this.listener=listener;
    }
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.copy:
                // Checked when tapped; an empty field shows a toast through the adapter's context,
                // and the item is still reported as handled.
                if (FontStyle_NumberStyleFragActivity.inputText.getText().toString().isEmpty()){
                    Toast.makeText(listener.adapter.context,"Enter some text",Toast.LENGTH_LONG).show();

                }else {
                    listener.shareHelper.copy(listener.text);
                }
                return true;

            case R.id.share:
                if (FontStyle_NumberStyleFragActivity.inputText.getText().toString().isEmpty()){

                    Toast.makeText(listener.adapter.context,"Enter some text",Toast.LENGTH_LONG).show();
                }else {
                    listener.shareHelper.share(listener.text);
                }
                return true;

        }

        // Any other id returns false, leaving the click unhandled.
        return false;
    }
}

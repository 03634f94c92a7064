/*
 * Opens the copy/share popup for one emoticon row when its more icon is tapped, keeping the
 * adapter, share helper and row text for EmoticonMenuItemClickListener to read.
 */
package fontstyle;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import util.TextShareHelper;
import dalnotro.textstyle.whatschat.chatstyle.R;

class EmoticonPopupMenuListener implements View.OnClickListener {

    final EmoticonAdapter adapter;

    final TextShareHelper shareHelper;
    final String text;


    EmoticonPopupMenuListener(EmoticonAdapter adapter, TextShareHelper shareHelper,String text) {
        this.adapter = adapter;

        this.shareHelper = shareHelper;
        this.text=text;

    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    @Override
    public void onClick(View view) {

        // The adapter's activity supplies the popup's context; the tapped icon is the anchor.
        PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
        popupMenu.inflate(R.menu.fontstyle_popup_menu);

        // Wrapping the popup's menu in MenuPopupHelper is what makes setForceShowIcon possible;
        // the MenuBuilder cast is restricted API, hence the suppression.
        MenuPopupHelper menuPopupHelper = new MenuPopupHelper(adapter.activity, (MenuBuilder) popupMenu.getMenu(), view);

        menuPopupHelper.setForceShowIcon(true);
        menuPopupHelper.show();

        popupMenu.setOnMenuItemClickListener(new EmoticonMenuItemClickListener(EmoticonPopupMenuListener.this));

    }
}

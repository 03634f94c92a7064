/*
 * Opens the copy/share popup for one number-style row when its more icon is tapped, keeping the
 * adapter, share helper and converted text for NumberMenuItemClickListener.
 */
package fontstyle;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import util.TextShareHelper;
import dalnotro.textstyle.whatschat.chatstyle.R;

class NumberPopupMenuListener implements View.OnClickListener {

    final NumberStyleAdapter adapter;
    final TextShareHelper shareHelper;
    final String text;
    NumberPopupMenuListener(NumberStyleAdapter adapter, TextShareHelper shareHelper, String text) {

        this.adapter = adapter;

        this.shareHelper = shareHelper;
        this.text=text;
    }

    @SuppressLint({"WrongConstant", "RestrictedApi"})
    @Override
    public void onClick(View view) {


        PopupMenu popupMenu = new PopupMenu(adapter.context, view);
        popupMenu.inflate(R.menu.fontstyle_popup_menu);

        // MenuPopupHelper wraps the popup's menu so its items can show icons; the MenuBuilder cast
        // needs the restricted API suppression.
        MenuPopupHelper menuPopupHelper = new MenuPopupHelper(adapter.context, (MenuBuilder) popupMenu.getMenu(), view);

        menuPopupHelper.setForceShowIcon(true);
        menuPopupHelper.show();

        // The item listener reads this object's fields when an item is chosen.
        popupMenu.setOnMenuItemClickListener(new NumberMenuItemClickListener(NumberPopupMenuListener.this));

    }

}

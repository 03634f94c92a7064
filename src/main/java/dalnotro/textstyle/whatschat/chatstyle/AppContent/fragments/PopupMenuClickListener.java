/*
 * Click listener for the repeat screen's "more" icon. On each click it inflates a popup menu
 * anchored to the clicked view and shows it through MenuPopupHelper so that item icons appear.
 * Item taps go to a PopupMenuItemListener, which reaches back through this object to the activity
 * and the share helper.
 */
package dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import dalnotro.textstyle.whatschat.chatstyle.R;

import util.TextShareHelper;

class PopupMenuClickListener implements View.OnClickListener {
    final FontStyle_RepeatFragActivity activity;
    final TextShareHelper helper;


    PopupMenuClickListener(FontStyle_RepeatFragActivity activity, TextShareHelper helper) {
        this.activity = activity;
        this.helper = helper;

    }

    @Override
    @SuppressLint({"WrongConstant", "RestrictedApi"})
    public void onClick(View v) {
        // A new popup is built on every click, so no menu state carries over from earlier clicks.
        PopupMenu popup = new PopupMenu(this.activity, v);
        popup.inflate(R.menu.fontstyle_popup_menu_sec);
        // The popup's menu is cast to MenuBuilder so it can be wrapped. The helper, not the
        // PopupMenu, is what gets shown, which lets icons be forced on.
        MenuPopupHelper menuPopup = new MenuPopupHelper(this.activity, (MenuBuilder) popup.getMenu(), v);
        menuPopup.setForceShowIcon(true);
        menuPopup.show();
        // The item listener is set on the PopupMenu that owns the menu being shown, so taps on its
        // items reach that listener.
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));
    }

}

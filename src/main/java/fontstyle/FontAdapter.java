/*
 * Lists styled versions of the user's text in a RecyclerView, one string per row numbered from 1,
 * with an inline copy/share menu and a popup on the more icon. setFonts replaces the list and
 * rebinds every row. Copy and share in both menus are refused with a toast while the static
 * searchInput of FontStyle_FontFragActivity is empty. expanded and selectedPosition are shared by
 * all rows, so only a rebind of the last bound row toggles its menu.
 */
package fontstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import util.TextShareHelper;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_FontFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {


    /**
     * Owned list; setFonts clears and refills it instead of keeping the caller's list.
     */
    private ArrayList<String> fonts = new ArrayList<>();
    Context context;
    FontViewHolder lastHolder;

    boolean expanded=false;
    /**
     * Starts at -1, so the first bind never matches and is collapsed.
     */
    int selectedPosition=-1;



    public FontAdapter(Context context) {
        this.context = context;

    }


    @Override
    public int getItemCount() {
        return  fonts.size();

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int i) {
        fontViewHolder.descriptionText.setText(this.fonts.get(i));
        fontViewHolder.descriptionText.setSelected(true);
        fontViewHolder.numberText.setText(String.valueOf(i+1));


        final TextShareHelper shareHelper = new TextShareHelper(context);
       // Taken from the view after setText, so it equals fonts.get(i).
       final String text = fontViewHolder.descriptionText.getText().toString();




        // for menu expansion
        lastHolder=fontViewHolder;
        // Example: binding rows 0 to 6 leaves selectedPosition 6 and expanded false; binding row 6
        // again opens its menu, and a third bind closes it and returns before the listeners are
        // set.
        if (i==selectedPosition){


            if(expanded) {
                fontViewHolder.menuLayout.setVisibility(View.GONE);
                expanded=!expanded;
                return;
            }else
            {
                fontViewHolder.menuLayout.setVisibility(View.VISIBLE);
                expanded=!expanded;

            }


        }else
        {
            collapseMenu(fontViewHolder);
        }
        // Set by every bind that passes the toggle, so it tracks the last bound holder, not a
        // tapped one.
        selectedPosition=fontViewHolder.getAdapterPosition();

        fontViewHolder.copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked when tapped, not when bound, so it reflects the search box at that
                // moment.
                if (FontStyle_FontFragActivity.searchInput.getText().toString().isEmpty()){

                    Toast.makeText(context,"Enter some text",Toast.LENGTH_LONG).show();
                }else {
                    shareHelper.copy(text);
                    // The menu is hidden only on success; after the toast it stays open.
                    fontViewHolder.menuLayout.setVisibility(View.GONE);


                }
            }
        });

        fontViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FontStyle_FontFragActivity.searchInput.getText().toString().isEmpty()){

                    Toast.makeText(context,"Enter some text",Toast.LENGTH_LONG).show();
                }else {
                    shareHelper.share(text);
                    fontViewHolder.menuLayout.setVisibility(View.GONE);

                }
            }
        });


        fontViewHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {


            }
        });





        // The popup gets the same shareHelper and text, so both paths act on the same content.
        fontViewHolder.moreIcon.setOnClickListener(new FontPopupMenuListener(this,shareHelper,text));

    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.fontstyle_adapter_font, viewGroup, false));
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionText;
        TextView numberText;
        LinearLayout clickLayout;
        ImageView moreIcon;
        LinearLayout menuLayout;
        LinearLayout copyLayout;
        LinearLayout shareLayout;

        private FontViewHolder(View view) {
            super(view);
            descriptionText = view.findViewById(R.id.descriptionTV);
        numberText=view.findViewById(R.id.txt_number);
        clickLayout=view.findViewById(R.id.linearclick);
            moreIcon = view.findViewById(R.id.moreicon);
            menuLayout = view.findViewById(R.id.slel);
            copyLayout = view.findViewById(R.id.copythy);
            shareLayout = view.findViewById(R.id.sharethu);


        }
    }

    /**
     * A full data change makes every visible row rebind and run the menu toggle again.
     */
    public void setFonts(ArrayList<String> arrayList) {
        this.fonts.clear();
        this.fonts.addAll(arrayList);
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public void collapseMenu(FontViewHolder h) {

        h.menuLayout.setVisibility(View.GONE);
        expanded=false;
    }
}

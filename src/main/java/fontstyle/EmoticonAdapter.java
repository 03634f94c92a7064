/*
 * Shows a list of EmoticonItem texts in a RecyclerView, numbering rows from 1 and giving each an
 * inline copy/share menu plus a popup on its more icon. Both menus pass the row's text to a
 * TextShareHelper built at bind time. The expanded and selectedPosition fields are shared by all
 * rows, so only a rebind of the last bound row toggles its inline menu, and every other bind
 * collapses its holder and resets expanded.
 */
package fontstyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.EmoticonItem;
import util.TextShareHelper;
import dalnotro.textstyle.whatschat.chatstyle.R;

public class EmoticonAdapter extends RecyclerView.Adapter<EmoticonAdapter.EmoticonViewHolder> {

    /**
     * Kept by reference rather than copied; getItemCount and onBindViewHolder read it directly, so
     * changes to the list show only after a notify call.
     */
    List<EmoticonItem> items;
    Activity activity;
    EmoticonViewHolder lastHolder;
    /**
     * Whether the inline menu of the row at selectedPosition is open; collapseMenu sets it back to
     * false.
     */
    boolean expanded=false;
    /**
     * Starts at -1, so no first bind matches it.
     */
    int selectedPosition=-1;

    public EmoticonAdapter(List<EmoticonItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public EmoticonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fontstyle_item_emoticons, parent, false);
        return new EmoticonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(EmoticonViewHolder holder, int position) {
        EmoticonItem item = items.get(position);

        holder.emoticonText.setText(item.getText());
        holder.emoticonText.setSelected(true);
        holder.numberText.setText(String.valueOf(position+1));

        final TextShareHelper shareHelper = new TextShareHelper(activity);
        // Read back from the view, so both menus act on exactly the text the row shows.
        final String text = holder.emoticonText.getText().toString();


        // for menu expansion
        lastHolder=holder;
        // Example: after a first layout binds rows 0 to 4, selectedPosition is 4 and expanded is
        // false; rebinding row 4 shows its menu and sets expanded true, and rebinding it again
        // hides it.
        if (position==selectedPosition){


            if(expanded) {

                holder.menuLayout.setVisibility(View.GONE);
                expanded=!expanded;
                // Returns before selectedPosition and the listeners below are updated.
                return;
            }else
            {
                holder.menuLayout.setVisibility(View.VISIBLE);
                expanded=!expanded;

            }


        }else
        {
            collapseMenu(holder);
        }
        // Every bind that reaches here overwrites it, so it follows the last bound holder rather
        // than a tapped row.
        selectedPosition=holder.getAdapterPosition();

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the inline menu first, so one tap both closes it and copies.
                holder.menuLayout.setVisibility(View.GONE);
                shareHelper.copy(text);
            }
        });


        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.menuLayout.setVisibility(View.GONE);
                shareHelper.share(text);

            }
        });
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

            }
        });


        // A separate popup with the same copy and share actions; it gets this adapter for its
        // activity.
        holder.moreIcon.setOnClickListener(new EmoticonPopupMenuListener(this,shareHelper,text));


    }

    public static class EmoticonViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        LinearLayout copyButton;
        LinearLayout shareButton;
        TextView emoticonText;
        LinearLayout rootLayout;
        ImageView moreIcon;
        LinearLayout menuLayout;


        public EmoticonViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.numtxt);
            copyButton = itemView.findViewById(R.id.copy2);
            shareButton = itemView.findViewById(R.id.btn_share2);
            emoticonText = itemView.findViewById(R.id.emoti);

            // root layout
            rootLayout = itemView.findViewById(R.id.root1);
            moreIcon = itemView.findViewById(R.id.moreicon);
            menuLayout = itemView.findViewById(R.id.slel);


        }
    }


    @SuppressLint("WrongConstant")
    public void collapseMenu(EmoticonViewHolder h)  {

        h.menuLayout.setVisibility(View.GONE);
        expanded=false;
    }

}

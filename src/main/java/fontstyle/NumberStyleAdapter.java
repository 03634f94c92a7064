/*
 * Renders the entered text in one digit style per row: row i maps each digit through
 * CharMap.maps[i], and the numbers array sets the row count. Each row offers copy and share in an
 * inline menu and in a popup, both acting on the converted string and both refused with a toast
 * while the static inputText of FontStyle_NumberStyleFragActivity is empty. updateData swaps the
 * text and rebinds every row.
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

import util.CharMap;
import util.TextShareHelper;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_NumberStyleFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.R;

public class NumberStyleAdapter extends RecyclerView.Adapter<NumberStyleAdapter.NumberViewHolder> {


    Context context;
    private String[] numbers;
    private String text;
    String[][] charMaps;
    int style;
    int lastPosition;
    NumberViewHolder lastHolder;
    boolean expanded=false;
    int selectedPosition=-1;

    /**
     * numbers sets the row count, so CharMap.maps needs at least that many maps, each with an
     * entry for every digit the text holds, or binding throws ArrayIndexOutOfBoundsException.
     */
    public NumberStyleAdapter(Context context, String[] numbers, String[][] charMaps, String text,int style) {
        this.context = context;
        this.numbers = numbers;
        this.charMaps=charMaps;
        this.text=text;
        this.style=style;
    }

    // Replaces each accepted character by its entry in the style map, indexed from '0'
    private String mapChars(char[] chars, String[] map) {
        StringBuilder b = new StringBuilder();
        for (char ch : chars) {
            // For example, '7' becomes map[7]. Only '0' to '9' are mapped; any other character,
            // such as a space or ':', is dropped.
            if (ch >= '0' && ch <= '9') {
                b.append(map[ch - '0']);
            }
        }
        return b.toString();
    }



    @Override
    public int getItemCount() {
        return numbers.length;
    }

    @Override
    public long getItemId(int i) {
        // Each entry of numbers must parse as a decimal long, or this throws
        // NumberFormatException.
        return Long.parseLong(numbers[i]);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(NumberViewHolder numberViewHolder, int i) {
        numberViewHolder.numberText.setText(String.valueOf(i+1));

        lastPosition=i;

        numberViewHolder.mainText.setSelected(true);

        lastHolder=numberViewHolder;

        // Rebinding the selected row toggles its menu; either way the text and listeners below
        // are set. Other rows are collapsed, which also resets expanded.
        if (i==selectedPosition){


            // Example: with expanded false, rebinding the selected row shows its menu and sets
            // expanded true; the next rebind hides it and sets it false.
            if(expanded) {

                numberViewHolder.menuLayout.setVisibility(View.GONE);
                expanded=!expanded;
            }else
            {
                numberViewHolder.menuLayout.setVisibility(View.VISIBLE);
                expanded=!expanded;

            }


        }else
        {
            collapseMenu(numberViewHolder);
        }
        // Reached by every bind, so this follows the most recently bound holder.
        selectedPosition=numberViewHolder.getAdapterPosition();


        TextShareHelper shareHelper = new TextShareHelper(context);

        // A single space shows all ten digits, 0123456789, in row i's style; an empty text leaves
        // mainText as it was.
        if (text.equalsIgnoreCase(" ")){
            numberViewHolder.mainText.setText(mapChars("0123456789".toCharArray(), CharMap.maps[i]));
        }
        else if(!text.isEmpty()){
            // Example: text "a1 2" keeps only '1' and '2', so the row shows maps[i][1] followed by
            // maps[i][2].
            numberViewHolder.mainText.setText(mapChars(text.toLowerCase().toCharArray(),CharMap.maps[i]));
        }

        // Copy, share and the popup all use this; it is built from text alone, so for " " it is
        // empty even though the row shows the digit preview.
        final String converted= mapChars(text.toLowerCase().toCharArray(),CharMap.maps[i]);


        numberViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked when tapped; the menu is hidden only when there is input to act on.
                if (FontStyle_NumberStyleFragActivity.inputText.getText().toString().isEmpty()){

                    Toast.makeText(context,"Enter some text",Toast.LENGTH_LONG).show();
                }else {
                    numberViewHolder.menuLayout.setVisibility(View.GONE);

                    shareHelper.share(converted);
                }
            }
        });

        numberViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FontStyle_NumberStyleFragActivity.inputText.getText().toString().isEmpty()){

                    Toast.makeText(context,"Enter some text",Toast.LENGTH_LONG).show();
                }else {
                    numberViewHolder.menuLayout.setVisibility(View.GONE);

                    shareHelper.copy(converted);
                }
            }
        });


        numberViewHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {



            }
        });


        numberViewHolder.moreIcon.setOnClickListener(new NumberPopupMenuListener(this,shareHelper,converted));


    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, while toasts and sharing use the context passed to
        // the constructor.
        return new NumberViewHolder(this,LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fontstyle_num_item,viewGroup,false));
    }

    public static class  NumberViewHolder extends RecyclerView.ViewHolder{


        LinearLayout clickLayout,shareButton ,copyButton;
        TextView mainText;
        TextView numberText;
        ImageView moreIcon;
        LinearLayout menuLayout;



        public NumberViewHolder(NumberStyleAdapter adapter,View view) {
            super(view);
            clickLayout=view.findViewById(R.id.linearclick);
             mainText=view.findViewById(R.id.textView);
              numberText=view.findViewById(R.id.txt_number);
            shareButton=view.findViewById(R.id.share);
            copyButton=view.findViewById(R.id.Copy_stylish);

            moreIcon = view.findViewById(R.id.moreicon);
            menuLayout = view.findViewById(R.id.slel);
        }
    }

    /**
     * styleIndex is stored in style; the full change notice rebinds all rows with the new text.
     */
    public void updateData(String text, int styleIndex) {
        this.text=text;
        this.style=styleIndex;
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public void collapseMenu(NumberViewHolder h) {

        h.menuLayout.setVisibility(View.GONE);
        expanded=false;
    }
}

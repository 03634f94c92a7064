/*
 * Feeds a grid-style AdapterView with one cell per name, pairing names[i] with the drawable id
 * images[i] in a view inflated from fontstyle_gridview.
 */
package fontstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dalnotro.textstyle.whatschat.chatstyle.R;

public class FontStyleAdapter extends BaseAdapter {
    private Context context;
    private String[] names;
    private LayoutInflater inflater;

    /**
     * images must be at least as long as names, since getCount uses names.length and getView
     * indexes images at the same position.
     */
    public FontStyleAdapter(Context context, String[] names, int[] images) {
        this.context = context;
        this.names = names;
        inflater = LayoutInflater.from(context);
        this.images = images;
    }

    private int[] images;

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        // Null for every position, as getItemId is 0, so callers must look cells up by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Ignores the recycled view and inflates a new cell on each call.
        view = inflater.inflate(R.layout.fontstyle_gridview, null);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageDrawable(context.getDrawable(images[i]));

        TextView textView = view.findViewById(R.id.name);
        textView.setText(names[i]);
        return view;
    }

}

/*
 * Shows a RecyclerView list of AppItem entries, each with a name and an icon that Glide loads.
 * Tapping a card runs one of three actions. If the name holds a comma, the text after it is opened
 * as a URL. Otherwise the app is launched when it is installed, or its store page is opened when
 * it is not.
 */
package promo.appstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppItem;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import dalnotro.textstyle.whatschat.chatstyle.R;
import dalnotro.textstyle.whatschat.chatstyle.SplashExit.parser.StoreUtils;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * The constructor replaces this list with the caller's list, so the adapter reads that list
     * directly and sees any later changes made to it.
     */
    ArrayList<AppItem> items=new ArrayList<>();
    LayoutInflater inflater;
    Context context;
    /**
     * Holds only the row inflated most recently.
     */
    View rowView;



    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {

        holder.nameText.setText(items.get(position).getName().split(",")[0]);  // app name is the text before the first comma

        // The launcher icon shows while the bitmap loads.
        Glide.with(context).asBitmap()
                .load(items.get(position).getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                .into(holder.logoImage);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        rowView = inflater.inflate(R.layout.s_list_appstore_splash1, viewGroup, false);
        return new AppViewHolder(rowView);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView logoImage;
        CardView cardView;


        public AppViewHolder(View rowView) {
            super(rowView);
            nameText = rowView.findViewById(R.id.txtName);
            // Selecting the text lets a marquee ellipsize scroll, if the layout sets one.
            nameText.setSelected(true);
            logoImage = rowView.findViewById(R.id.imgLogo);
            cardView = rowView.findViewById(R.id.card_view);
            // The listener is attached once for each holder and reads getAdapterPosition when
            // tapped, so it acts on whichever item is bound to the row at that moment.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A name such as "label,url" counts as a link, and the part after the
                        // first comma is parsed as the URI.
                        if (items.get(getAdapterPosition()).getName().split(",").length > 1) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(items.get(getAdapterPosition()).getName().split(",")[1])));
                        } else {
                            if (StoreUtils.isAppInstalled(context, items.get(getAdapterPosition()).getPackageName())) {
                                PackageManager manager = context.getPackageManager();
                                // A null launch intent means the package has no launchable
                                // activity, and the tap then does nothing.
                                Intent i = manager.getLaunchIntentForPackage(items.get(getAdapterPosition()).getPackageName());
                                if (i != null) {
                                    context.startActivity(i);
                                }
                            } else {
                                // StoreUtils turns the package name into the store URL that is
                                // opened.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreUtils.getStoreUrl(items.get(getAdapterPosition()).getPackageName()))));
                            }
                        }
                    } catch (ActivityNotFoundException anfe) {
                        // The same message appears whichever of the three intents found no
                        // activity to handle it.
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}

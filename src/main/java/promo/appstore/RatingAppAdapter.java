/*
 * Fills an exit list with AppItem rows that carry a name, an icon, an action label and a random
 * rating shown as text and a star image. Rows are recycled through a holder kept in the view tag.
 * The label, Visit, Open or Install, follows the same tests as the tap handler. The rating is
 * drawn again each time a row is bound, so a row can show a different rating when it is scrolled
 * back into view.
 */
package promo.appstore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import com.bumptech.glide.request.RequestOptions;

import dalnotro.textstyle.whatschat.chatstyle.R;
import dalnotro.textstyle.whatschat.chatstyle.SplashExit.parser.StoreUtils;

public class RatingAppAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The constructor swaps in the caller's list, so the adapter reads that list directly.
     */
    private ArrayList<AppItem> apps=new ArrayList<>();
    /**
     * Shared by every row and overwritten on each draw, so it only holds the most recent value.
     */
    private double currentRating;
    /**
     * Bounds for the random rating. nextDouble is in [0, 1), so values fall in [4.3, 4.85) and
     * print as "4.3" to "4.8", each with its star image.
     */
    private double maxRating=4.85;
    private double minRating=4.3;

    public RatingAppAdapter(Activity a, ArrayList<AppItem> apps){
        this.activity = a;
        this.apps =apps;
    }
    @Override
    public int getCount() {
        return apps.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position and not the AppItem.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class RatingRowHolder{
        ImageView  logoView,starView;
        TextView nameView,installView,ratingView;
        CardView cardView;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent){
        RatingRowHolder holder = null;

        // A null row is inflated from its own layout, which adds the star and rating views, and
        // its holder is stored in the tag.
        if (row == null) {

            row = LayoutInflater.from(activity).inflate(R.layout.s_list_appstore_exit22, parent, false);
            holder = new RatingRowHolder();
            holder.cardView = row.findViewById(R.id.card_view1);
            holder.logoView = row.findViewById(R.id.imglogo);
            holder.starView = row.findViewById(R.id.ivStar);
            holder.nameView = row.findViewById(R.id.txtname);
            holder.ratingView = row.findViewById(R.id.txtRating);
            holder.installView = row.findViewById(R.id.txtInstall);
            holder.installView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.s_blink));

            row.setTag(holder);
        } else {
            // On a recycled row the holder comes back from the tag. The name, label and icon are
            // all reset below.
            holder = (RatingRowHolder) row.getTag();
        }
        // The label before any ",link" part is shown, as in the other exit lists.
        holder.nameView.setText(apps.get(position).getName().split(",")[0]);
        // A comma in the name marks a link, and the order of checks matches onClick.
        if (apps.get(position).getName().split(",").length > 1) {
            holder.installView.setText("Visit");
        } else if (StoreUtils.isAppInstalled(activity, apps.get(position).getPackageName())) {
            holder.installView.setText("Open");
        } else {
            holder.installView.setText("Install");
        }
        Glide.with(activity).load(apps.get(position).getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                .into(holder.logoView);





        // A new unseeded Random on each bind means the values do not repeat from one bind to the
        // next.
        Random r = new Random();
        // The loop runs once for each app in the list, but every pass writes to this same holder,
        // so only the last draw stays visible. With five apps, five ratings are drawn and the row
        // shows the fifth.
        for (int i=0;i<apps.size();i++) {
            currentRating = minRating + (maxRating - minRating) * r.nextDouble();
            // Locale.US keeps a dot as the decimal mark so the equals checks below can match. For
            // example, 4.567 formats as "4.6" and is then shown with the 4.6 star image.
            String rating = String.format(Locale.US, "%.1f", currentRating);

            // A rating matching none of these leaves the text and star as they were, which on a
            // recycled row is left from its earlier item.
            if (rating.equals("4.8")){
                holder.ratingView.setText("4.8");
                holder.starView.setImageResource(R.drawable.s_fstar4_8);
            }else if (rating.equals("4.7")){
                holder.ratingView.setText("4.7");
                holder.starView.setImageResource(R.drawable.s_fstar4_7);
            }else if (rating.equals("4.6")){
                holder.ratingView.setText("4.6");
                holder.starView.setImageResource(R.drawable.s_fstar4_6);
            }else if (rating.equals("4.5")){
                holder.ratingView.setText("4.5");
                holder.starView.setImageResource(R.drawable.s_fstar4_5);
            }else if (rating.equals("4.4")){
                holder.ratingView.setText("4.4");
                holder.starView.setImageResource(R.drawable.s_fstar4_4);
            }else if (rating.equals("4.3")){
                holder.ratingView.setText("4.3");
                holder.starView.setImageResource(R.drawable.s_fstar4_3);
            }


        }

        // The listener is replaced on every bind and captures this call's position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The text after the first comma is opened as a URI. Otherwise an installed
                    // app is launched, or the store page is opened when it is not installed.
                    if (apps.get(position).getName().split(",").length > 1) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(apps.get(position).getName().split(",")[1])));
                    } else {
                        if (StoreUtils.isAppInstalled(activity, apps.get(position).getPackageName())) {
                            PackageManager manager = activity.getPackageManager();
                            Intent i = manager.getLaunchIntentForPackage(apps.get(position).getPackageName());
                            // The launch intent is null when the package has no launchable
                            // activity, and the tap then does nothing.
                            if (i != null) {
                                activity.startActivity(i);
                            }
                        } else {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreUtils.getStoreUrl(apps.get(position).getPackageName()))));
                        }
                    }
                }catch (ActivityNotFoundException anfe) {
                    // The message is the same for any of the three intents that has no handler.
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        System.gc();
        return row;
    }


}

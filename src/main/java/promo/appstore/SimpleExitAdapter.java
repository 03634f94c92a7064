/*
 * Fills a list with AppItem rows, each showing a name, an icon and a blinking action label, and
 * uses its own row layout. Views are found once per inflated row and cached in a holder on the
 * view's tag. Every bind resets the text, the label and the icon. The label, Visit, Open or
 * Install, comes from the same checks that the card's click handler uses to pick its action.
 */
package promo.appstore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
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

import com.bumptech.glide.request.RequestOptions;

import dalnotro.textstyle.whatschat.chatstyle.R;
import dalnotro.textstyle.whatschat.chatstyle.SplashExit.parser.StoreUtils;

public class SimpleExitAdapter extends BaseAdapter {
    // Declare Variables
    private Activity activity;
    /**
     * The caller's list is assigned in the constructor, and getCount and getView read it directly.
     */
    ArrayList<AppItem> apps=new ArrayList<>();
    private LayoutInflater inflater = null;
    int screenWidth;

    public SimpleExitAdapter(Activity a, ArrayList<AppItem> apps){
        activity = a;
        this.apps =apps;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return apps.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the AppItem at that position.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class SimpleExitRowHolder{
        ImageView  logoView;
        TextView nameView,installView;
        CardView cardView;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent){
        SimpleExitRowHolder holder = null;
        DisplayMetrics displayMetrics =activity.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        // Only new rows are inflated and have the blink animation attached, and recycled rows
        // reuse the views already found.
        if (row == null) {

            row = LayoutInflater.from(activity).inflate(R.layout.s_list_appstore_exit1, parent, false);
            holder = new SimpleExitRowHolder();
            holder.cardView = row.findViewById(R.id.card_view1);
            holder.logoView = row.findViewById(R.id.imglogo);
            holder.nameView = row.findViewById(R.id.txtname);
            holder.installView = row.findViewById(R.id.txtInstall);
            holder.installView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.s_blink));
            row.setTag(holder);
        } else {
            // Every holder field is rewritten below, so a recycled row carries nothing over from
            // its earlier item.
            holder = (SimpleExitRowHolder) row.getTag();
        }
        // A name of the form "label,url" shows only "label".
        holder.nameView.setText(apps.get(position).getName().split(",")[0]);
        // The link test comes first, then the installed test, in the same order as in onClick.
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
        // Each bind installs a fresh listener that captures this position, replacing the one from
        // the previous item.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // When the name has a comma, the text after it is opened as the URI, and the
                    // install state is not checked.
                    if (apps.get(position).getName().split(",").length > 1) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(apps.get(position).getName().split(",")[1])));
                    } else {
                        if (StoreUtils.isAppInstalled(activity, apps.get(position).getPackageName())) {
                            PackageManager manager = activity.getPackageManager();
                            Intent i = manager.getLaunchIntentForPackage(apps.get(position).getPackageName());
                            // A package with no launchable activity has a null launch intent, and
                            // the tap then does nothing.
                            if (i != null) {
                                activity.startActivity(i);
                            }
                        } else {
                            // For an app that is not installed, StoreUtils maps the package name
                            // to the store URL.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreUtils.getStoreUrl(apps.get(position).getPackageName()))));
                        }
                    }
                }catch (ActivityNotFoundException anfe) {
                    // The same message appears when the link, the launch or the store intent has
                    // no handler.
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        System.gc();
        return row;
    }
}

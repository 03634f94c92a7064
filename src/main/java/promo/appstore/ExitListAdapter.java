/*
 * Fills a ListView-style list with AppItem rows. Each row is inflated once and its views are kept
 * in a holder stored in the row's tag. On every bind the name, icon and action label are reset.
 * The label, Visit, Open or Install, follows the same tests as the tap handler, which opens a
 * link, launches the installed app or opens its store page.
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

public class ExitListAdapter extends BaseAdapter {
    // Declare Variables
    private Activity activity;
    /**
     * The constructor assigns the caller's list here, so any changes to that list show up in
     * getCount and getView.
     */
    ArrayList<AppItem> apps=new ArrayList<>();
    private LayoutInflater inflater = null;
    int screenWidth;


    public ExitListAdapter(Activity a, ArrayList<AppItem> apps){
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
        // getItem returns the boxed position and not the AppItem, so callers must index the list
        // themselves.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    // Create a holder class to contain inflated xml file elements
    static class ExitRowHolder{
        ImageView  logoView;
        TextView nameView, installView;
        CardView cardView;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent){
        ExitRowHolder holder = null;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        // A new row gets its views looked up and its blink animation attached only once, and
        // recycled rows skip this step.
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.s_list_appstore_exit, parent, false);
            holder = new ExitRowHolder();
            holder.cardView = row.findViewById(R.id.card_view1);
            holder.logoView = row.findViewById(R.id.imglogo);
            holder.nameView = row.findViewById(R.id.txtname);
            holder.installView = row.findViewById(R.id.txtInstall);
            holder.installView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.s_blink));
            row.setTag(holder);
        } else {

            // A recycled row reuses its holder, and every field set below is overwritten, so no
            // text from the earlier item remains.
            holder = (ExitRowHolder) row.getTag();
        }

        // Only the part before the first comma is shown, so "label,url" displays as "label".
        holder.nameView.setText(apps.get(position).getName().split(",")[0]);
        // The three labels are checked in the same order as the branches in onClick, so the label
        // always names the action that a tap performs.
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
        // A new listener replaces the one from the previous bind, so the captured position always
        // matches the row's current item.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap starts one activity; an installed app without a launch intent does nothing.
                try {
                    {
                        // A link in the name is checked first, so a linked entry never launches or
                        // installs anything, even when its package is installed.
                        if (apps.get(position).getName().split(",").length > 1) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(apps.get(position).getName().split(",")[1])));
                        } else {
                            if (StoreUtils.isAppInstalled(activity, apps.get(position).getPackageName())) {
                                PackageManager manager = activity.getPackageManager();
                                Intent i = manager.getLaunchIntentForPackage(apps.get(position).getPackageName());
                                if (i != null) {
                                    activity.startActivity(i);
                                }
                            } else {
                                // Without the app installed, StoreUtils builds the store URL from
                                // the package name.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreUtils.getStoreUrl(apps.get(position).getPackageName()))));
                            }
                        }
                    }
                }catch (ActivityNotFoundException anfe) {
                    // Any ActivityNotFoundException from the three branches ends here, including
                    // the plain link case.
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });
        System.gc();
        return row;
    }
}

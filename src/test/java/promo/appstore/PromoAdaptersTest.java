/*
 * Checks that four promo adapters render the same three AppItems and start the right activity on
 * each tap. setUp installs one package with a launcher activity, so the items cover three cases: a
 * label with a link after a comma, an installed app, and an app that is missing. checkRows holds
 * the shared assertions. Each adapter's rows are obtained either by laying out a RecyclerView or
 * by calling getView directly.
 */
package promo.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dalnotro.textstyle.whatschat.chatstyle.R;
import dalnotro.textstyle.whatschat.chatstyle.ScreenHelper;

@RunWith(RobolectricTestRunner.class)
public class PromoAdaptersTest {

    private static final String INSTALLED = "com.example.installed";
    private AppCompatActivity activity;
    /**
     * The first name holds "label,link": the row must show only "Site", and a tap must open the
     * link.
     */
    private final ArrayList<AppItem> apps = new ArrayList<>(List.of(
            new AppItem("Site,https://example.org", "com.example.site", "http://127.0.0.1/icon.png"),
            new AppItem("Installed App", INSTALLED, "http://127.0.0.1/icon.png"),
            new AppItem("New App", "com.example.missing", "http://127.0.0.1/icon.png")));

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PackageInfo installed = new PackageInfo();
        installed.packageName = INSTALLED;
        // Installing the package alone is not enough. It also needs an activity with a
        // MAIN/LAUNCHER filter, so that a launch intent for it can resolve.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        ComponentName main = new ComponentName(INSTALLED, INSTALLED + ".Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** Checks each row's label, icon placeholder and the one activity a tap starts. */
    private void checkRows(List<View> rows, int nameId, int logoId, int cardId, int installId) {
        String[] labels = {"Site", "Installed App", "New App"};
        String[] actions = {"Visit", "Open", "Install"};
        String[] opened = {"https://example.org", INSTALLED, "market://details?id=com.example.missing"};
        for (int i = 0; i < 3; i++) {
            View row = rows.get(i);
            assertEquals(labels[i], ((TextView) row.findViewById(nameId)).getText().toString());
            // The icon URLs point to the loopback address, so only the presence of some drawable
            // is checked, not the image.
            assertNotNull(((ImageView) row.findViewById(logoId)).getDrawable());
            if (installId != 0) {
                assertEquals(actions[i], ((TextView) row.findViewById(installId)).getText().toString());
            }
            row.findViewById(cardId).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i], i == 1 ? started.getComponent().getPackageName() : started.getDataString());
            // Each tap must start exactly one activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        // With activity checks on, Robolectric throws when no activity resolves an intent. The
        // store link then fails, and the adapter must answer with the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        rows.get(2).findViewById(cardId).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    private List<View> rowsOf(BaseAdapter adapter) {
        FrameLayout parent = new FrameLayout(activity);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a new row for each position. The
            // FrameLayout is only the parent it is inflated against.
            rows.add(adapter.getView(i, null, parent));
        }
        return rows;
    }

    @Test
    public void appListRowsShowLabelsAndOpenLinkAppOrStore() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AppListAdapter(activity, apps));
        // Called only to force a layout so every row is bound. The texts it returns are ignored.
        ScreenHelper.rowTexts(list, R.id.txtName);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(ScreenHelper.row(list, i));
        }
        checkRows(rows, R.id.txtName, R.id.imgLogo, R.id.card_view, 0);
    }

    @Test
    public void exitListRowsStartOneActivityPerTap() {
        checkRows(rowsOf(new ExitListAdapter(activity, apps)), R.id.txtname, R.id.imglogo, R.id.card_view1, R.id.txtInstall);
    }

    @Test
    public void simpleExitRowsShowLabelsAndOpenLinkAppOrStore() {
        checkRows(rowsOf(new SimpleExitAdapter(activity, apps)), R.id.txtname, R.id.imglogo, R.id.card_view1, R.id.txtInstall);
    }

    @Test
    public void ratingRowsShowLabelAndARatingWithItsStar() {
        List<View> rows = rowsOf(new RatingAppAdapter(activity, apps));
        String rating = ((TextView) rows.get(0).findViewById(R.id.txtRating)).getText().toString();
        // Any value from 4.3 to 4.8 in tenths passes, and the failure message shows the value
        // actually found.
        assertTrue(rating, List.of("4.3", "4.4", "4.5", "4.6", "4.7", "4.8").contains(rating));
        assertNotNull(((ImageView) rows.get(0).findViewById(R.id.ivStar)).getDrawable());
        checkRows(rows, R.id.txtname, R.id.imglogo, R.id.card_view1, R.id.txtInstall);
    }
}

/*
 * Checks the app's entry flow in Robolectric. The launcher intent must resolve first to the home
 * activity, each home button must start its own screen, and back on home must finish it.
 */
package dalnotro.textstyle.whatschat.chatstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import dalnotro.textstyle.whatschat.chatstyle.AppContent.FontStyle_EmoticonGridActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_DecorationFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_EmojiFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_FontFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_HomeFraActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_NumberStyleFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_RepeatFragActivity;
import dalnotro.textstyle.whatschat.chatstyle.AppContent.fragments.FontStyle_TextDesignFragActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenEachScreenAndBackFinishes() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Restricting the query to the app's own package keeps other launcher entries out of
        // found.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(FontStyle_HomeFraActivity.class.getName(), found.get(0).activityInfo.name);

        FontStyle_HomeFraActivity home = Robolectric.buildActivity(FontStyle_HomeFraActivity.class).setup().get();
        // buttons and screens are parallel: the button at index i must start the screen at index
        // i.
        int[] buttons = {R.id.item1, R.id.item2, R.id.item3, R.id.item6, R.id.item7, R.id.item8, R.id.item11};
        List<Class<? extends Activity>> screens = List.of(FontStyle_FontFragActivity.class,
                FontStyle_DecorationFragActivity.class, FontStyle_EmoticonGridActivity.class,
                FontStyle_RepeatFragActivity.class, FontStyle_EmojiFragActivity.class,
                FontStyle_TextDesignFragActivity.class, FontStyle_NumberStyleFragActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // The shadow only records the started intent, so the test checks its component class
            // rather than a running activity.
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // Building each screen from the recorded intent and running setup shows the screen can
            // be created from that intent; the test fails if its creation throws.
            Robolectric.buildActivity(screens.get(i), started).setup();
        }
        // Home's back press must leave the activity finishing.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

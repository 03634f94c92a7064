package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds toasts for callers to show.
 */
public class Toaster {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeTextFromResource(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}

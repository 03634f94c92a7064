/*
 * Checks whether a package is installed by asking the package manager for it, and builds a store
 * details link from a package name.
 */
package dalnotro.textstyle.whatschat.chatstyle.SplashExit.parser;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package-manager and store-link helpers for the promo lists.
 */
public class StoreUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // The result is unused; a missing package throws NameNotFoundException, which maps to
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getStoreUrl(String packageName) {
        return "market://details?id=" + packageName;
    }
}

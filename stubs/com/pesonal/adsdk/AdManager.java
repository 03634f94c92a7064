/*
 * Stand-in for the ad SDK's AdManager, which no registry serves. No ad is ever shown: the
 * interstitial calls report a close at once, and the native and load calls report a failure.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class AdManager {

    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface AdLoadListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial(int icon, Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showInterstitialAd(int icon, Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showBackInterstitial(int icon, Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showNativeAd(Activity activity, FrameLayout container, NativeAdListener listener) {
        listener.onAdFailed();
    }

    public void loadAds(Activity activity, AdLoadListener listener) {
        listener.onAdFailed();
    }

    public void refreshAds(Activity activity, AdLoadListener listener) {
        listener.onAdFailed();
    }

    public void refreshHomeAds(Activity activity, AdLoadListener listener) {
        listener.onAdFailed();
    }
}

package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the StartApp SDK's interstitial (an ad service, not to be had here): a load after
 * StartAppSDK.init with an app id answers received, one before fails; showing a received ad answers
 * displayed, then hidden. It has no splash or back ad.
 */
public class StartAppAd {
    public interface AdEventListener {
        void onReceiveAd();

        void onFailedToReceiveAd();
    }

    public interface AdDisplayListener {
        void adDisplayed();

        void adClicked();

        void adHidden();
    }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(AdEventListener listener) {
        loaded = StartAppSDK.isInitialized();
        if (loaded) {
            listener.onReceiveAd();
        } else {
            listener.onFailedToReceiveAd();
        }
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.adDisplayed();
        listener.adHidden();
        return true;
    }
}

package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Stand-in for the StartApp SDK's banner (an ad service, not to be had here): after
 * StartAppSDK.init it is a plain blue placeholder; before, it fails and stays empty.
 */
public class Banner extends TextView {
    public interface BannerListener {
        void onFailedToReceiveAd();
    }

    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        if (!StartAppSDK.isInitialized()) {
            listener.onFailedToReceiveAd();
            return;
        }
        setBackgroundColor(Color.BLUE);
        setTextColor(Color.WHITE);
        setText("StartApp");
    }
}

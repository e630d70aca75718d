package com.appnext.banners;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;

/**
 * Stand-in for the Appnext SDK's banner (an ad service, not to be had here): with a placement id it
 * is a plain green placeholder; without one it errs and stays empty.
 */
public class BannerView extends TextView {
    private final String placementId;
    private final Interstitial.Callbacks callbacks;

    public BannerView(Context context, String placementId, Interstitial.Callbacks callbacks) {
        super(context);
        this.placementId = placementId;
        this.callbacks = callbacks;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            callbacks.adError("No placement id");
            return;
        }
        setBackgroundColor(0xFF2E7D32);
        setTextColor(Color.WHITE);
        setText("Appnext " + placementId);
        callbacks.adLoaded();
    }
}

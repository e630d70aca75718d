package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's interstitial (an ad service, not to be had here): a load with an ad
 * unit id answers loaded, one without answers failed; showing a loaded ad answers opened, then
 * closed.
 */
public final class InterstitialAd {
    private final String adUnitId;
    private final AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd() {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(1);
        }
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}

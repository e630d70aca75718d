package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's interstitial (an ad service, not to be had here): a load
 * with a placement id answers loaded, one without answers an error; showing a loaded ad answers
 * displayed, then dismissed.
 */
public final class InterstitialAd {
    private final String placementId;
    private final InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId, InterstitialAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onError();
        }
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed();
        listener.onInterstitialDismissed();
        return true;
    }
}

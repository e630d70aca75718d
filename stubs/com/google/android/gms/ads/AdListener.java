package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (an ad service, not to be had here): the listener of its ads. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}

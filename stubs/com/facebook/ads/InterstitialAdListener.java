package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (an ad service, not to be had here): the listener of its
 * interstitials.
 */
public abstract class InterstitialAdListener extends AdListener {
    public void onInterstitialDisplayed() {
    }

    public void onInterstitialDismissed() {
    }
}

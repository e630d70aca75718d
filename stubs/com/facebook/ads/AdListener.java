package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (an ad service, not to be had here): the listener of its
 * ads.
 */
public abstract class AdListener {
    public void onError() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}

package com.appnext.ads.interstitial;

import android.content.Context;

/**
 * Stand-in for the Appnext SDK's interstitial (an ad service, not to be had here): a load with a
 * placement id answers loaded, one without answers an error; showing a loaded ad answers opened,
 * then closed.
 */
public class Interstitial {
    public abstract static class Callbacks {
        public void adLoaded() {
        }

        public void adError(String error) {
        }

        public void adOpened() {
        }

        public void adClicked() {
        }

        public void onAdClosed() {
        }
    }

    private final String placementId;
    private final Callbacks callbacks;
    private boolean loaded;

    public Interstitial(Context context, String placementId, Callbacks callbacks) {
        this.placementId = placementId;
        this.callbacks = callbacks;
    }

    public void loadAd() {
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded) {
            callbacks.adLoaded();
        } else {
            callbacks.adError("No placement id");
        }
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            callbacks.adOpened();
            callbacks.onAdClosed();
        }
    }
}

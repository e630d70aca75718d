/*
 * Drives AdMob. A load builds an InterstitialAd for the entry's adId, with a listener that turns
 * SDK events into the activity's callbacks. The ad is kept in the shared ads map and then started,
 * and a show looks it up by the same Interstitial. A banner is an AdView added to the given
 * container before it loads.
 */
package com.valvafen.celular.numero.network;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvafen.celular.numero.blogger.Interstitial;

public class AdmobNetwork extends NetworkAdapter {
    @Override
    protected void load(Activity activity, final Interstitial interstitial) {
        // Load results go through loaded and failed, which set answered so the 15-second timeout
        // stays silent; later events go straight to listener.
        InterstitialAd ad = new InterstitialAd(activity, interstitial.getAdId(), new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded(interstitial);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed(interstitial);
            }

            @Override
            public void onAdOpened() {
                listener.onInterstitialShowed(interstitial);
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app is reported as a click, which marks the entry OPENED.
                listener.onInterstitialClicked(interstitial);
            }
        });
        ads.put(interstitial, ad);
        ad.loadAd();
    }

    /**
     * The map is keyed only by the Interstitial, so this finds the ad that any AdMob adapter
     * loaded for that entry.
     */
    @Override
    public void showInterstitial(Interstitial interstitial) {
        ((InterstitialAd) ads.get(interstitial)).show();
    }

    @Override
    public void loadBanner(Activity activity, String bannerId, ViewGroup container) {
        AdView adView = new AdView(activity, bannerId, new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onBannerFailed();
            }
        });
        // The view is added to the container before its load starts.
        container.addView(adView);
        adView.loadAd();
    }
}

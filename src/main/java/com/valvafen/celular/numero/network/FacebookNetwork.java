/*
 * Drives the Facebook ads SDK. A load builds an InterstitialAd for the entry's adId, keeps it in
 * the shared ads map and starts it. Its listener turns load, display, click and dismiss events
 * into the activity's callbacks. A show finds the same object by the Interstitial, and banners are
 * AdViews added to the given container.
 */
package com.valvafen.celular.numero.network;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.valvafen.celular.numero.blogger.Interstitial;

public class FacebookNetwork extends NetworkAdapter {
    @Override
    protected void load(Activity activity, final Interstitial interstitial) {
        // onAdLoaded and onError go through loaded and failed, which set answered for the timeout;
        // displayed, clicked and dismissed map to showed, clicked and closed.
        InterstitialAd ad = new InterstitialAd(activity, interstitial.getAdId(), new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                loaded(interstitial);
            }

            @Override
            public void onError() {
                failed(interstitial);
            }

            @Override
            public void onInterstitialDisplayed() {
                listener.onInterstitialShowed(interstitial);
            }

            @Override
            public void onAdClicked() {
                listener.onInterstitialClicked(interstitial);
            }

            @Override
            public void onInterstitialDismissed() {
                listener.onInterstitialClosed(interstitial);
            }
        });
        ads.put(interstitial, ad);
        ad.loadAd();
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        ((InterstitialAd) ads.get(interstitial)).show();
    }

    @Override
    public void loadBanner(Activity activity, String bannerId, ViewGroup container) {
        AdView adView = new AdView(activity, bannerId, new AdListener() {
            @Override
            public void onError() {
                listener.onBannerFailed();
            }
        });
        // Added before loading; onError reports a banner failure to listener.
        container.addView(adView);
        adView.loadAd();
    }
}

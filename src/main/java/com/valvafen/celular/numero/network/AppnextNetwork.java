/*
 * Drives Appnext the same way as the other adapters. The SDK Interstitial is built with the
 * entry's adId and callbacks, kept in the shared ads map under the entry, then loaded, and showAd
 * later finds it there. The SDK class is named in full because the app's own Interstitial is
 * imported.
 */
package com.valvafen.celular.numero.network;

import android.app.Activity;
import android.view.ViewGroup;

import com.appnext.banners.BannerView;
import com.valvafen.celular.numero.blogger.Interstitial;

public class AppnextNetwork extends NetworkAdapter {
    @Override
    protected void load(Activity activity, final Interstitial interstitial) {
        // adLoaded and adError go through loaded and failed, which set the timeout flag; opened,
        // clicked and closed go straight to listener, and a click marks the entry OPENED.
        com.appnext.ads.interstitial.Interstitial ad = new com.appnext.ads.interstitial.Interstitial(activity, interstitial.getAdId(), new com.appnext.ads.interstitial.Interstitial.Callbacks() {
            @Override
            public void adLoaded() {
                loaded(interstitial);
            }

            @Override
            public void adError(String error) {
                failed(interstitial);
            }

            @Override
            public void adOpened() {
                listener.onInterstitialShowed(interstitial);
            }

            @Override
            public void adClicked() {
                listener.onInterstitialClicked(interstitial);
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialClosed(interstitial);
            }
        });
        ads.put(interstitial, ad);
        ad.loadAd();
    }

    @Override
    public void showInterstitial(Interstitial interstitial) {
        ((com.appnext.ads.interstitial.Interstitial) ads.get(interstitial)).showAd();
    }

    @Override
    public void loadBanner(Activity activity, String bannerId, ViewGroup container) {
        // The banner takes the interstitial Callbacks type; only adError is overridden, and it
        // reports onBannerFailed.
        BannerView bannerView = new BannerView(activity, bannerId, new com.appnext.ads.interstitial.Interstitial.Callbacks() {
            @Override
            public void adError(String error) {
                listener.onBannerFailed();
            }
        });
        container.addView(bannerView);
        bannerView.loadAd();
    }
}

/*
 * Drives StartApp, unlike the other adapters. The ad is built from the activity alone and loads
 * with a listener passed to loadAd. Display events come from a second listener, handed over only
 * when the ad is shown.
 */
package com.valvafen.celular.numero.network;

import android.app.Activity;
import android.view.ViewGroup;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.valvafen.celular.numero.blogger.Interstitial;

/** StartApp ads need only the app id given to StartAppSDK.init; ad ids are not used. */
public class StartAppNetwork extends NetworkAdapter {
    @Override
    protected void load(Activity activity, final Interstitial interstitial) {
        StartAppAd ad = new StartAppAd(activity);
        // Stored before the load starts, so a later show through any StartApp adapter finds it.
        ads.put(interstitial, ad);
        // Only receipt and failure are reported here; both set answered so the timeout does not
        // fire.
        ad.loadAd(new StartAppAd.AdEventListener() {
            @Override
            public void onReceiveAd() {
                loaded(interstitial);
            }

            @Override
            public void onFailedToReceiveAd() {
                failed(interstitial);
            }
        });
    }

    /**
     * Showed, clicked and closed are reported only for shows made through this method, because
     * their listener is attached here; a click marks the entry OPENED.
     */
    @Override
    public void showInterstitial(final Interstitial interstitial) {
        ((StartAppAd) ads.get(interstitial)).showAd(new StartAppAd.AdDisplayListener() {
            @Override
            public void adDisplayed() {
                listener.onInterstitialShowed(interstitial);
            }

            @Override
            public void adClicked() {
                listener.onInterstitialClicked(interstitial);
            }

            @Override
            public void adHidden() {
                listener.onInterstitialClosed(interstitial);
            }
        });
    }

    /**
     * The banner is built from the activity alone and reports only failures.
     */
    @Override
    public void loadBanner(Activity activity, String bannerId, ViewGroup container) {
        Banner banner = new Banner(activity, new Banner.BannerListener() {
            @Override
            public void onFailedToReceiveAd() {
                listener.onBannerFailed();
            }
        });
        container.addView(banner);
        banner.loadAd();
    }
}

package com.valvafen.celular.numero.network;

import com.valvafen.celular.numero.blogger.Interstitial;

/** What a NetworkAdapter reports about the ads it drives. */
public interface InterstitialListener {
    void onInterstitialLoaded(Interstitial interstitial);
    void onInterstitialFailed(Interstitial interstitial);
    void onInterstitialShowed(Interstitial interstitial);
    void onInterstitialClosed(Interstitial interstitial);
    void onInterstitialClicked(Interstitial interstitial);
    /** The load did not answer within the adapter's time limit. */
    void onInterstitialTimeout(Interstitial interstitial);
    void onBannerFailed();
}

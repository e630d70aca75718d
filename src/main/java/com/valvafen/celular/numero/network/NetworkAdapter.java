package com.valvafen.celular.numero.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.valvafen.celular.numero.blogger.Interstitial;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives one ad network's SDK and reports to listener. The SDK's ad objects are kept per
 * interstitial for all adapters, so any adapter of a network can show what another one loaded.
 */
public abstract class NetworkAdapter {
    /** Milliseconds a load may take before onInterstitialTimeout is reported. */
    private static final int LOAD_TIMEOUT = 15000;
    protected static final Map<Interstitial, Object> ads = new HashMap<Interstitial, Object>();
    private boolean answered;
    public InterstitialListener listener;

    public void loadInterstitial(final Activity activity, final Interstitial interstitial) {
        answered = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!answered) {
                    listener.onInterstitialTimeout(interstitial);
                }
            }
        }, LOAD_TIMEOUT);
        load(activity, interstitial);
    }

    /** Creates the SDK's ad for the interstitial, keeps it in ads and starts its load. */
    protected abstract void load(Activity activity, Interstitial interstitial);

    public abstract void showInterstitial(Interstitial interstitial);

    /** Adds the network's banner with this id to the container and loads it. */
    public abstract void loadBanner(Activity activity, String bannerId, ViewGroup container);

    protected void loaded(Interstitial interstitial) {
        answered = true;
        listener.onInterstitialLoaded(interstitial);
    }

    protected void failed(Interstitial interstitial) {
        answered = true;
        listener.onInterstitialFailed(interstitial);
    }
}

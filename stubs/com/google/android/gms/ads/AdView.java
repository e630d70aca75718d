package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's banner (an ad service, not to be had here): a loaded banner is a
 * plain yellow placeholder naming its ad unit; one without an ad unit id fails and stays empty.
 */
public final class AdView extends TextView {
    private final String adUnitId;
    private final AdListener listener;

    public AdView(Context context, String adUnitId, AdListener listener) {
        super(context);
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(1);
            return;
        }
        setBackgroundColor(Color.YELLOW);
        setTextColor(Color.BLACK);
        setText("AdMob " + adUnitId);
        listener.onAdLoaded();
    }
}

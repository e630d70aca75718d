package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for Facebook Audience Network's banner (an ad service, not to be had here): with a
 * placement id it is a plain dark blue placeholder; without one it errs and stays empty.
 */
public final class AdView extends TextView {
    private final String placementId;
    private final AdListener listener;

    public AdView(Context context, String placementId, AdListener listener) {
        super(context);
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError();
            return;
        }
        setBackgroundColor(0xFF3B5998);
        setTextColor(Color.WHITE);
        setText("Facebook " + placementId);
        listener.onAdLoaded();
    }
}

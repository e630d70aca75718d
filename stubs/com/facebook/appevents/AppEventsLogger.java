package com.facebook.appevents;

import android.content.Context;

/** Stand-in for the Facebook SDK's app events (activateApp); it only lets the app run. */
public final class AppEventsLogger {
    public static void a(Context context) {
    }
}

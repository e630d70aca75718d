package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK's start-up call (sdkInitialize); it only lets the app run. */
public final class d {
    public static void a(Context context) {
    }
}

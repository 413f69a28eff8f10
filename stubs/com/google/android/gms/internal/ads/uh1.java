package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's log (no ad service here). */
public final class uh1 {

    private static final String TAG = "Ads";

    public static void L(String message) {
        Log.i(TAG, message);
    }

    public static void Q(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void U(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's flags (no ad service here): every flag is off. */
public final class AdFlags {

    /** Whether the start may leave the calling thread. */
    public static final Object initializeOnBackgroundThread = Boolean.FALSE;

    /** Loads the flags for a context; here they are fixed. */
    public static void load(Context context) {
    }
}

package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's start flags (no ad service here): both are off. */
public final class ti {

    /** Start on a background thread, or on the SDK's second executor. */
    public static final ti a = new ti();
    public static final ti b = new ti();

    public Object k() {
        return Boolean.FALSE;
    }
}

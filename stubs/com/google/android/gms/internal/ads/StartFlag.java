package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's start flags (no ad service here): both are off. */
public final class StartFlag {

    /** Start on a background thread, or on the SDK's second executor. */
    public static final StartFlag backgroundThread = new StartFlag();
    public static final StartFlag secondaryExecutor = new StartFlag();

    public Object value() {
        return Boolean.FALSE;
    }
}

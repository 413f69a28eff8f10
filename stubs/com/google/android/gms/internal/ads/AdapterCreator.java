package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's mediation adapter creator (no ad service here). */
public final class AdapterCreator {
}

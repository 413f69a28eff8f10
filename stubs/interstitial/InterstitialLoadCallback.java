package interstitial;

import adcore.AdLoadError;

/** Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (no ad service here). */
public abstract class InterstitialLoadCallback {

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError adError);
}

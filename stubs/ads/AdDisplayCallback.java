package ads;

/** Stand-in for the Mobile Ads SDK's FullScreenContentCallback (no ad service here). */
public abstract class AdDisplayCallback {

    public AdDisplayCallback(Object unused) {
    }

    public abstract void onAdClicked();

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow();

    public abstract void onAdImpression();

    public abstract void onAdShown();
}

package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import adcore.AdLoadError;
import adcore.AdRequestData;

import ads.AdDisplayCallback;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd (no ad service here). Like the real SDK it
 * answers on the main looper after the call returns: an ad loads for a well-formed unit id
 * ("ca-app-pub-" digits "/" digits) and fails otherwise; show() reports shown, impression, then
 * dismissed to the callback set at that time, or a failure to show when the activity has left the
 * foreground by then.
 */
public final class Interstitial {

    private AdDisplayCallback displayCallback;

    public static void load(Context context, String adUnitId, AdRequestData request, InterstitialLoadCallback callback) {
        boolean wellFormed = adUnitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wellFormed) {
                callback.onAdLoaded(new Interstitial());
            } else {
                callback.onAdFailedToLoad(new AdLoadError(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }

    public void setDisplayCallback(AdDisplayCallback callback) {
        displayCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdDisplayCallback callback = displayCallback;
            boolean foreground = !(activity instanceof LifecycleOwner) || ((LifecycleOwner) activity)
                    .getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            // With no callback set, nothing happens here, while the SDK still shows the ad.
            if (callback == null) {
                return;
            }
            if (!foreground) {
                callback.onAdFailedToShow();
                return;
            }
            // All three come at once here, where the SDK waits for the user to close the ad before
            // reporting it dismissed.
            callback.onAdShown();
            callback.onAdImpression();
            callback.onAdDismissed();
        });
    }
}

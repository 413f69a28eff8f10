/*
 * Handles interstitial display events for three callers, chosen by eventType: 0 for an ad that has
 * just loaded, 1 for the exit control, and any other value for the activity itself. The type
 * decides how target is cast, so target must be an AdLoadCallback, a ControlClickListener or a
 * MainActivity to match. Only type 0 logs events.
 */
package ui;

import android.util.Log;

import adcore.AdRequestData;
import adcore.RequestBuilder;

import ads.AdDisplayCallback;

import com.video.power.MainActivity;

import interstitial.Interstitial;

public final class AdCallback extends AdDisplayCallback {
  public final Object target;
  public final int eventType;

  public AdCallback(int eventType, Object target) {
    super(null);
    this.eventType = eventType;
    this.target = target;
  }

  @Override
  public final void onAdClicked() {
    switch(eventType) {
      case 0:
        Log.d("Exoplayer_Video", "Ad was clicked.");
        break;
    }
  }

  @Override
  public final void onAdDismissed() {
    switch(eventType) {
      // After a type 0 ad closes, the ad is cleared and a new one is requested with a fresh
      // AdLoadCallback, so another ad is loading for the next show.
      case 0: {
        Log.d("Exoplayer_Video", "Ad dismissed fullscreen content.");
        final MainActivity activity = ((AdLoadCallback)target).activity;
        activity.interstitialAd = null;
        activity.adLoaded = false;
        final RequestBuilder adRequest = new RequestBuilder();
        Interstitial.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequestData(adRequest), new AdLoadCallback(activity));
        break;
      }
      // Type 1 comes from the exit control; once the ad is gone, the exit goes through the
      // activity's back-press handling.
      case 1: {
        final MainActivity activity = ((ControlClickListener)target).activity;
        activity.interstitialAd = null;
        MainActivity.handleOnBackPressed(activity);
        break;
      }
      default:
        final MainActivity activity = (MainActivity)target;
        activity.interstitialAd = null;
        MainActivity.afterAdDismissed(activity);
    }
  }

  @Override
  public final void onAdFailedToShow() {
    switch(eventType) {
      // A type 0 failure only clears the ad; unlike a dismissal, it starts no new load.
      case 0:
        Log.e("Exoplayer_Video", "Ad failed to show fullscreen content.");
        ((AdLoadCallback)target).activity.interstitialAd = null;
        break;
      // The held-back exit or back goes on without the ad, as after a dismissal.
      default:
        onAdDismissed();
    }
  }

  @Override
  public final void onAdImpression() {
    switch(eventType) {
      case 0:
        Log.d("Exoplayer_Video", "Ad recorded an impression.");
        break;
    }
  }

  @Override
  public final void onAdShown() {
    switch(eventType) {
      case 0:
        Log.d("Exoplayer_Video", "Ad showed fullscreen content.");
        break;
    }
  }
}

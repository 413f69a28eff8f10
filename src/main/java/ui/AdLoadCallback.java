/*
 * Receives the result of an interstitial load for one activity, storing the ad on success and
 * clearing it on failure; adLoaded is left as it was on failure.
 */
package ui;

import android.util.Log;

import adcore.AdLoadError;

import com.video.power.MainActivity;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

public final class AdLoadCallback extends InterstitialLoadCallback {

  public final MainActivity activity;

  public AdLoadCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdFailedToLoad(AdLoadError adError) {
    Log.d("Exoplayer_Video", adError.toString());
    activity.interstitialAd = null;
  }

  @Override
  public final void onAdLoaded(Object ad) {
    activity.interstitialAd = (Interstitial) ad;
    Log.i("Exoplayer_Video", "onAdLoaded");
    activity.adLoaded = true;
    // Registers a type 0 AdCallback with this object as its target, which AdCallback casts back to
    // reach the activity.
    activity.interstitialAd.setDisplayCallback(new AdCallback(0, this));
  }
}

/*
 * Drives MainActivity under Robolectric through consent, ad loading, ad showing on exit and on
 * back, and the ads countdown, advancing the main looper's clock so that posted work runs. Each
 * case starts a fresh screen with Screen.launch and checks fields of the activity, the
 * MobileAdsSettingManager instance and the log.
 */
package com.video.power;

import static com.video.power.Screen.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import consent.ConsentError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ads.MobileAdsSettingManager;

import ui.ConsentErrorHandler;
import ui.ConsentFailureListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Runs the main looper's clock second by second. */
    private static void idleFor(long seconds) {
        // idle() first runs whatever is already due, so idleFor(0) only flushes pending tasks
        // without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        for (long second = 0; second < seconds; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static String logged(String tag) {
        // Joins all entries under the tag into one string, used both for searching and as the
        // failure message, so a miss shows what was logged.
        return ShadowLog.getLogsForTag(tag).toString();
    }

    @Test
    public void consentStartsAdsAndDismissedAdIsReloaded() {
        MainActivity activity = launch().get();
        idleFor(0);
        assertTrue(activity.consentInformation.canRequestAds());
        assertTrue(MobileAdsSettingManager.getInstance().isInitialized);
        assertTrue(activity.adLoaded);
        // The shown ad is dismissed and a new one is loaded; its unit id is malformed, so none is left.
        activity.interstitialAd.show(activity);
        idleFor(0);
        assertNull(activity.interstitialAd);
        assertFalse(activity.adLoaded);
        assertTrue(logged("Exoplayer_Video"), logged("Exoplayer_Video").contains("AdLoadError"));
    }

    @Test
    public void mobileAdsStartOnlyOnce() {
        MainActivity activity = launch().get();
        idleFor(0);
        MobileAdsSettingManager settings = MobileAdsSettingManager.getInstance();
        // With the flag cleared, a second initMobileAds must not set it again; the flag is
        // restored afterwards so that later cases see it set, as a started launch leaves it.
        settings.isInitialized = false;
        activity.initMobileAds();
        assertFalse(settings.isInitialized);
        settings.isInitialized = true;
    }

    @Test
    public void consentErrorIsLoggedAndAdsStillStart() {
        MainActivity activity = launch().get();
        idleFor(0);
        ShadowLog.clear();
        // A null result counts as no error, so nothing is logged.
        new ConsentErrorHandler(activity).handleConsentResult(null);
        assertTrue(ShadowLog.getLogsForTag("ConsentError").isEmpty());
        new ConsentErrorHandler(activity).handleConsentResult(new ConsentError(3, "timeout"));
        // The handler and the listener both log in the "code: message" form.
        new ConsentFailureListener().onConsentInfoUpdateFailure(new ConsentError(2, "offline"));
        assertTrue(logged("ConsentError"), logged("ConsentError").contains("3: timeout"));
        assertTrue(logged("ConsentError"), logged("ConsentError").contains("2: offline"));
        // Errors do not stop ads from starting.
        assertTrue(activity.isInitializingAds.get());
    }

    @Test
    public void exitShowsLoadedAdThenLeaves() {
        MainActivity activity = launch().get();
        idleFor(0);
        assertNotNull(activity.interstitialAd);
        // The click only shows the ad; the screen finishes once the looper has run the dismissal.
        activity.findViewById(R.id.back).performClick();
        assertFalse(activity.isFinishing());
        idleFor(0);
        assertTrue(activity.isFinishing());
        // An ad that fails to show (the screen left the foreground first) lets the exit go on.
        ActivityController<MainActivity> left = launch();
        idleFor(0);
        left.get().findViewById(R.id.back).performClick();
        // Pausing before the looper runs makes the show fail, which still ends in finishing and
        // drops the ad.
        left.pause();
        idleFor(0);
        assertTrue(left.get().isFinishing());
        assertNull(left.get().interstitialAd);
        // With no ad it leaves at once.
        MainActivity noAd = launch().get();
        noAd.interstitialAd = null;
        noAd.findViewById(R.id.back).performClick();
        assertTrue(noAd.isFinishing());
    }

    @Test
    public void backShowsLoadedAdThenGoesBackAndStopsCountdown() {
        MainActivity activity = launch().get();
        idleFor(0);
        // Back with an ad waits just as exit does; five seconds later the screen has finished, and
        // the counter still reads 60 because the countdown stopped before its next step.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idleFor(5);
        assertTrue(activity.isFinishing());
        assertEquals("60", activity.counterText.getText().toString());
        MainActivity noAd = launch().get();
        noAd.interstitialAd = null;
        noAd.onBackPressed();
        assertTrue(noAd.isFinishing());
    }

    @Test
    public void countdownShowsSecondsLeftThenHidesAdsLayout() {
        MainActivity activity = launch().get();
        // No idle is run here: the first countdown step has already run during launch.
        assertEquals("60", activity.counterText.getText().toString());
        idleFor(1);
        assertEquals("59", activity.counterText.getText().toString());
        // 58 more steps reach 1; the layout stays visible until the step that shows 0.
        idleFor(58);
        assertEquals("1", activity.counterText.getText().toString());
        assertEquals(View.VISIBLE, activity.adsLayout.getVisibility());
        idleFor(1);
        assertEquals("0", activity.counterText.getText().toString());
        assertEquals(View.GONE, activity.adsLayout.getVisibility());
    }
}

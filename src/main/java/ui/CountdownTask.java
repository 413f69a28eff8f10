/*
 * Counts down through fields shared with MainActivity: each run shows countdownSeconds, then
 * lowers it and reposts itself on the activity's handler.
 */
package ui;

import android.view.View;

import com.video.power.MainActivity;

/**
 * One step of the ads countdown: shows the seconds left in txtCounter and runs again a second
 * later on the activity's handler; at zero it stops and hides showAdsLayout.
 */
public final class CountdownTask implements Runnable {

    public final MainActivity activity;

    public CountdownTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The value is shown before the check, so 0 appears at the moment the layout is hidden;
        // starting from 60, the text runs from 60 down to 0 over 60 seconds.
        activity.counterText.setText(String.valueOf(activity.countdownSeconds));
        if (activity.countdownSeconds <= 0) {
            activity.adsLayout.setVisibility(View.GONE);
            return;
        }
        activity.countdownSeconds--;
        activity.handler.postDelayed(this, 1000);
    }
}

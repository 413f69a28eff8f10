/*
 * Listens for system UI visibility changes on behalf of MainActivity. When the reported flags are
 * all cleared (0), it writes a fixed flag set back to the activity's decor view.
 */
package ui;

import android.view.View;

import com.video.power.MainActivity;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final MainActivity activity;

    public SystemUiListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Re-apply the immersive fullscreen flags when the system bars become visible
        if (visibility == 0) {
            final View decorView = activity.decorView;
            decorView.setSystemUiVisibility(5894);
        }
    }
}

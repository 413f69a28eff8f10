/*
 * Drives MainActivity through a scripted session. run copies the named system properties into the
 * shared intent, and launch builds the activity through resume and window focus into the
 * controller field. Each step acts on controller.get(), and show then prints fixed views, the
 * activity's player and window state. Every step except wait is followed by half a second of
 * looper time, so its posted work lands before show reads the screen. launch must run before any
 * step or show, since both read the controller; relaunch replaces the controller with a new
 * activity built from the same intent.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ui.PlayerView;
import com.video.power.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part for MainActivity under Robolectric. The Intent's extras come
 * from the -D properties uri, name, eps, save, width, height, referer, mail and photo; the main
 * looper runs for -Dseconds (default 5), then the comma-separated -Dsteps run in order:
 * tap:ID, pick:N, pick:cancel, back, wait:S, restart, relaunch. Run by the README's start command,
 * not by its test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String[] EXTRAS = {"uri", "name", "eps", "save", "width", "height", "referer", "mail", "photo"};

    private Intent intent;
    private ActivityController<MainActivity> controller;

    @Test
    public void run() throws InterruptedException {
        // Routes android.util.Log output to stdout, so the activity's logs interleave with what
        // show prints.
        ShadowLog.stream = System.out;
        intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (String extra : EXTRAS) {
            // An unset property adds no extra at all, and every extra that is added is a String.
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        launch();
        runLooper(Double.parseDouble(System.getProperty("seconds", "5")));
        show("start");
        // With no -Dsteps the split gives one empty string, which the blank check skips, so only
        // the start state is shown.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.isBlank()) {
                step(step.trim());
                show(step.trim());
            }
        }
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().visible()
                .windowFocusChanged(true);
    }

    private void step(String step) throws InterruptedException {
        MainActivity activity = controller.get();
        // The limit of 2 keeps everything after the first colon as the argument; a step given
        // without one, such as "tap", fails on parts[1].
        String[] parts = step.split(":", 2);
        switch (parts[0]) {
            case "tap":
                // getIdentifier returns 0 for an unknown id, findViewById then gives null and
                // performClick throws.
                activity.findViewById(activity.getResources().getIdentifier(parts[1], "id", activity.getPackageName()))
                        .performClick();
                break;
            case "pick": {
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                if (parts[1].equals("cancel")) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                } else {
                    int item = Integer.parseInt(parts[1]);
                    // Passes the index as both position and id, with no item view.
                    dialog.getListView().performItemClick(null, item, item);
                }
                break;
            }
            case "back":
                // Both halves are sent because Activity acts on Back when the key comes up, not
                // when it goes down.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                runLooper(Double.parseDouble(parts[1]));
                // Returns early so a wait is not padded with the extra half second below.
                return;
            case "restart":
                // Cycles the same activity instance through pause, stop, restart and resume.
                controller.pause().stop().restart().resume();
                break;
            case "relaunch":
                // The old activity is destroyed first; launch then builds a new one from the
                // unchanged intent.
                controller.pause().stop().destroy();
                launch();
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + step);
        }
        runLooper(0.5);
    }

    /** Runs the main looper's clock for the given seconds, letting real loading threads keep pace. */
    private static void runLooper(double seconds) throws InterruptedException {
        // One tick per 10 ms: 5 seconds gives 500 ticks and 0.5 gives 50. A zero or negative value
        // gives none.
        for (long step = 0; step < seconds * 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The real sleep gives background threads wall-clock time matching the looper time
            // just advanced.
            Thread.sleep(10);
        }
    }

    private void show(String step) {
        MainActivity a = controller.get();
        System.out.println("== " + step);
        System.out.println("video_title=" + text(a, R("video_title")) + " videoEpisode=" + text(a, R("videoEpisode"))
                + " player_speed_text=" + text(a, R("player_speed_text")) + " txtCounter=" + text(a, R("txtCounter")));
        StringBuilder visible = new StringBuilder("visible:");
        for (String id : new String[] {"progress_bar", "frame_play", "root", "lock", "showAdsLayout"}) {
            // A missing id makes findViewById return null and this line throw.
            visible.append(' ').append(id).append('=').append(a.findViewById(R(id)).getVisibility() == View.VISIBLE);
        }
        System.out.println(visible);
        PlayerView playerView = a.findViewById(R("player_view"));
        System.out.println("resizeMode=" + playerView.getResizeMode() + (a.player == null ? " player=none"
                : " player: state=" + a.player.getPlaybackState() + " position=" + a.player.getCurrentPosition()
                + " speed=" + a.player.getPlaybackParameters().speed + " playWhenReady=" + a.player.getPlayWhenReady()));
        // Bit 128 of the window flags is printed as keepScreenOn; the toast text is null when no
        // toast was shown.
        System.out.println("keepScreenOn=" + ((a.getWindow().getAttributes().flags & 128) != 0)
                + " systemUiVisibility=" + a.getWindow().getDecorView().getSystemUiVisibility()
                + " toast=" + ShadowToast.getTextOfLatestToast() + " finishing=" + a.isFinishing());
    }

    private static int R(String id) {
        // Always looks in the com.video.power package and returns 0 for an unknown name, while the
        // tap step uses the activity's own package name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", "com.video.power");
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}

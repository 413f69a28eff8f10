/*
 * Plays media served by Screen's local server through MainActivity and checks what the screen and
 * its ExoPlayer show: the source type picked for each link, the buffering and error display,
 * request headers, size limits, the speed dialog, the lock and resize buttons, saved positions,
 * lifecycle handling and window flags. Screen.run advances the looper in small steps so the
 * player's loading threads can finish between assertions.
 */
package com.video.power;

import static com.video.power.Screen.launch;
import static com.video.power.Screen.run;
import static com.video.power.Screen.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.PlayerEventListener;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

    /**
     * The toast text the screen shows when the player falls idle; eachStateValueIsHandled expects
     * it only for state 1.
     */
    private static final String TRY_AGAIN = "لقد حدث خطأ المرجو إعادة محاولة مرة أخرى";

    @Test
    public void linkPlaysThroughTheSourceItsNameChooses() throws Exception {
        // Each link fails to load through any other source type; "dash/audio.m3u8" must be HLS.
        for (String path : new String[] {"/tone.wav", "/audio.m3u8", "/dash.mpd", "/dash/audio.m3u8"}) {
            ActivityController<MainActivity> controller = launch("uri", url(path), "name", "Tone", "eps", "Ep 2");
            MainActivity activity = controller.get();
            // Runs 1.5 s of looper time; READY and ENDED are both accepted because the served WAV
            // lasts one second and may already have finished.
            run(1500);
            int state = activity.player.getPlaybackState();
            assertTrue(path + " " + state, state == Player.STATE_READY || state == Player.STATE_ENDED);
            assertNull(path, activity.player.getPlayerError());
            assertEquals("Tone", activity.videoTitle.getText().toString());
            assertEquals("Ep 2", activity.videoEpisode.getText().toString());
            // Each screen is destroyed before the next link is launched.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void missingOrEmptyLinkShowsToastAndNoPlayer() {
        for (String uri : new String[] {null, ""}) {
            ShadowToast.reset();
            // launch puts the null extra as given, so a null link and an empty link are both
            // treated as missing, and no player is made.
            assertNull(launch("uri", uri).get().player);
            assertEquals("رابط الفيديو غير موجود", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void playbackStateShowsOnScreen() throws Exception {
        MainActivity activity = launch("uri", url("/audio.m3u8")).get();
        // After one second the stream is ready: the spinner is gone and the frame is back.
        run(1000);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.playFrame.getVisibility());
        // The player's play-when-ready events reach the listener.
        activity.player.setPlayWhenReady(false);
        assertFalse(activity.autoPlayed);
        activity.player.setPlayWhenReady(true);
        assertTrue(activity.autoPlayed);
        // A seek buffers again.
        activity.player.seekTo(20000);
        // Checked right after seekTo, before any looper time runs.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.playFrame.getVisibility());
        run(1000);
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        assertEquals(View.VISIBLE, activity.playFrame.getVisibility());
        // A link that fails leaves the player idle: the frame comes back with the "try again" toast.
        MainActivity failing = launch("uri", url("/junk")).get();
        run(1000);
        assertEquals(Player.STATE_IDLE, failing.player.getPlaybackState());
        assertEquals(View.VISIBLE, failing.playFrame.getVisibility());
        assertEquals(TRY_AGAIN, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStateValueIsHandled() throws Exception {
        MainActivity activity = launch("uri", url("/tone.wav")).get();
        // Calling the listener directly with states 1 to 4 reaches each branch, whatever state the
        // real player is in.
        PlayerEventListener listener = new PlayerEventListener(activity);
        for (int state = 1; state <= 4; state++) {
            ShadowToast.reset();
            // Reset to false on each round, so the check below shows whether the listener turned
            // play-when-ready on; every state but 2 does.
            activity.player.setPlayWhenReady(false);
            listener.onPlaybackStateChanged(state);
            boolean buffering = state == 2;
            assertEquals(buffering ? View.VISIBLE : View.GONE, activity.progressBar.getVisibility());
            assertEquals(buffering ? View.GONE : View.VISIBLE, activity.playFrame.getVisibility());
            assertEquals(!buffering, activity.player.getPlayWhenReady());
            // ShadowToast.reset above means a null here proves that no toast was shown for this
            // state.
            assertEquals(state == 1 ? TRY_AGAIN : null, ShadowToast.getTextOfLatestToast());
        }
        assertTrue(activity.playerView.getKeepScreenOn());
    }

    @Test
    public void requestHeadersFollowTheRefererExtras() throws Exception {
        String site = "http://site.example/";
        // Each row of cases holds the extras after the uri; the matching row of expected holds the
        // Referer, Origin and Cookie headers. A referer alone sets Referer, adding photo also sets
        // Origin, adding mail sets only Cookie, and no extras send none of them.
        String[][] cases = {{}, {"referer", site}, {"referer", site, "photo", "x"}, {"referer", site, "mail", "x"}};
        String[][] expected = {{null, null, null}, {site, null, null}, {site, site, null}, {null, null, site}};
        for (int i = 0; i < cases.length; i++) {
            // The ?i query makes each case's URL distinct, so REQUESTS keeps one entry per case
            // while the server still serves tone.wav.
            List<String> extras = new ArrayList<>(List.of("uri", url("/tone.wav?" + i)));
            extras.addAll(List.of(cases[i]));
            launch(extras.toArray(new String[0]));
            run(300);
            Headers headers = Screen.REQUESTS.get("/tone.wav?" + i);
            // User-Agent is the app's user_agent string in every case.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_agent), headers.getFirst("User-Agent"));
            assertEquals(expected[i][0], headers.getFirst("Referer"));
            assertEquals(expected[i][1], headers.getFirst("Origin"));
            assertEquals(expected[i][2], headers.getFirst("Cookie"));
        }
    }

    @Test
    public void sizeExtrasLimitTheVideoSize() throws Exception {
        MainActivity activity = launch("uri", url("/tone.wav"), "width", "640", "height", "360").get();
        // The width and height extras, given as strings, become both the maximum and the minimum
        // video size.
        DefaultTrackSelector.Parameters parameters = ((DefaultTrackSelector) activity.player.core.trackSelector).getParameters();
        assertEquals(640, parameters.maxVideoWidth);
        assertEquals(360, parameters.maxVideoHeight);
        assertEquals(640, parameters.minVideoWidth);
        assertEquals(360, parameters.minVideoHeight);
    }

    @Test
    public void speedDialogSetsSpeedAndLabel() throws Exception {
        MainActivity activity = launch("uri", url("/tone.wav")).get();
        activity.findViewById(R.id.playback_speed_btt).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // There are six speeds; item 2, which the loop below maps to 1x, is checked at first.
        assertEquals(6, items.getCount());
        assertEquals(2, items.getCheckedItemPosition());
        // Picks item 4, which is 1.5x: the speed is applied and the label reads "Speed 1.5x".
        items.performItemClick(null, 4, 4);
        run(100);
        assertEquals(1.5f, activity.player.getPlaybackParameters().speed, 0f);
        assertEquals("Speed 1.5x", activity.speedText.getText().toString());
        // Opened again, the last pick is checked and cancel changes nothing.
        activity.findViewById(R.id.playback_speed_btt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(100);
        assertFalse(dialog.isShowing());
        assertEquals(1.5f, activity.player.getPlaybackParameters().speed, 0f);
        // Every index maps to its speed and label.
        float[] speeds = {.25f, .5f, 1f, 1.25f, 1.5f, 2f};
        String[] labels = {"0.25x", "0.5x", "1x", "1.25x", "1.5x", "2x"};
        // Each pass opens the dialog again and picks one index.
        for (int index = 0; index < speeds.length; index++) {
            activity.findViewById(R.id.playback_speed_btt).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
            run(50);
            assertEquals(speeds[index], activity.player.getPlaybackParameters().speed, 0f);
            assertEquals("Speed " + labels[index], activity.speedText.getText().toString());
        }
    }

    @Test
    public void lockHidesControlsAndUnlockBringsThemBack() throws Exception {
        MainActivity activity = launch("uri", url("/tone.wav")).get();
        // The sources button locks the screen here: the controls root is hidden and only the lock
        // button shows, and tapping lock reverses both.
        activity.findViewById(R.id.sources_btt).performClick();
        assertEquals(View.INVISIBLE, activity.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.lockButton.getVisibility());
        activity.lockButton.performClick();
        assertEquals(View.VISIBLE, activity.rootLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.lockButton.getVisibility());
    }

    @Test
    public void resizeAlternatesBetweenModesZeroAndThree() throws Exception {
        MainActivity activity = launch("uri", url("/tone.wav")).get();
        // Each click flips the resize mode, the first click landing on 0.
        for (int mode : new int[] {0, 3, 0, 3}) {
            activity.resizeButton.performClick();
            assertEquals(mode, activity.playerView.getResizeMode());
        }
        // The player's scaling mode is 1 after the clicks.
        assertEquals(1, activity.player.core.videoScalingMode);
    }

    @Test
    public void stopSavesPositionAndNextStartRestoresIt() throws Exception {
        // The save extra names the preference key, here ep1, under which the position is stored.
        ActivityController<MainActivity> controller = launch("uri", url("/audio.m3u8"), "save", "ep1");
        // Plays for 2.5 s, so the saved position must exceed 1000 ms.
        run(2500);
        controller.pause().stop();
        SharedPreferences preferences = controller.get().getSharedPreferences("ExoPlayerState", 0);
        long saved = preferences.getLong("ep1", 0);
        assertTrue(String.valueOf(saved), saved > 1000);
        // The player was stopped after a pause, so isPlaying is saved as false; true is the
        // default, so a missing key makes this check fail.
        assertFalse(preferences.getBoolean("isPlaying", true));
        controller.destroy();
        // The next start seeks there, paused as it was saved; onResume then plays.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, controller.getIntent()).create().start().get();
        assertEquals(saved, next.player.getCurrentPosition());
        assertFalse(next.player.getPlayWhenReady());
        // Without the "save" extra nothing is stored.
        launch("uri", url("/audio.m3u8")).pause().stop();
        // The file still holds only ep1 and isPlaying: the run without the save extra added no
        // key.
        assertEquals(2, preferences.getAll().size());
    }

    @Test
    public void lifecyclePausesPlaysAndReleases() throws Exception {
        ActivityController<MainActivity> controller = launch("uri", url("/audio.m3u8"));
        MainActivity activity = controller.get();
        run(500);
        // pause and stop clear play-when-ready, while resume and restart set it again.
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
        controller.resume();
        assertTrue(activity.player.getPlayWhenReady());
        controller.pause().stop();
        assertFalse(activity.player.getPlayWhenReady());
        controller.restart();
        assertTrue(activity.player.getPlayWhenReady());
        controller.pause().stop().destroy();
        // After destroy and a short run the player is back in the idle state, and the core's own
        // recorded state is checked too.
        run(100);
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        assertEquals(1, activity.player.core.playbackState.playbackState);
    }

    @Test
    public void screenStaysOnAndFullscreen() throws Exception {
        MainActivity activity = launch("uri", url("/tone.wav")).get();
        assertTrue((activity.getWindow().getAttributes().flags & 128) != 0);
        View decor = activity.getWindow().getDecorView();
        assertEquals(5894, decor.getSystemUiVisibility());
        // When the bars come back (visibility 0) the flags are applied again.
        decor.setSystemUiVisibility(0);
        // The flags were cleared first, so the final check proves the listener set them again
        // after the dispatched change.
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5894, decor.getSystemUiVisibility());
    }
}

/*
 * Mirrors player events onto MainActivity's views and flags. Only three callbacks act: the
 * play-when-ready and auto-play callbacks copy their flag into activity.autoPlayed, and the
 * playback-state callback switches the loading spinner, the play frame and the keep-screen-on
 * setting. Every other callback is empty.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import com.video.power.MainActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import playback.PlayerListener;

public final class PlayerEventListener implements PlayerListener {

    public final MainActivity activity;

    public PlayerEventListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Empty, as are most callbacks here; the events that reach them change nothing.
     */
    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onMediaItemChanged(MediaItem mediaItem) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onPlaybackSuppressionChanged(int reason) {
    }

    /**
     * The flag arrives as the second argument, after the reason. This callback and
     * onAutoPlayChanged write the same field, so the latest call wins.
     */
    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        activity.autoPlayed = playWhenReady;
    }

    @Override
    public final void onAutoPlayChanged(boolean autoPlay) {
        activity.autoPlayed = autoPlay;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onShuffleModeChanged(int shuffleMode) {
    }

    @Override
    public final void onPlaybackStateChanged(final int playbackState) {
        switch (playbackState) {
            // Idle is treated like ready (the spinner is hidden, playback is requested and the
            // play frame is shown), with a short toast message added.
            case Player.STATE_IDLE:
                activity.progressBar.setVisibility(View.GONE);
                activity.player.setPlayWhenReady(true);
                activity.playFrame.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "لقد حدث خطأ المرجو إعادة محاولة مرة أخرى", Toast.LENGTH_SHORT).show();
                break;

            // Buffering shows the spinner, hides the play frame and keeps the screen on; nothing
            // in this listener turns keep-screen-on back off.
            case Player.STATE_BUFFERING:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.playerView.setKeepScreenOn(true);
                activity.playFrame.setVisibility(View.GONE);
                break;

            // Ready and any other state, such as ended, hide the spinner, request playback and
            // show the play frame.
            case Player.STATE_READY:
            default:
                activity.progressBar.setVisibility(View.GONE);
                activity.player.setPlayWhenReady(true);
                activity.playFrame.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * SpeedDialogListener applies the speed and updates the label itself, so nothing is done here.
     */
    @Override
    public final void onPlaybackSpeedChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onTrackGroupsChanged(TrackGroupArray tracks) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    /**
     * Errors are not handled here; the toast appears only in the idle branch.
     */
    @Override
    public final void onPlayerError(PlaybackException playerError) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onErrorReported(PlaybackException errorInfo) {
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }

    @Override
    public final void onTrackSelectionChanged(TrackSelectionArray trackSelections) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onSkipSilenceChanged(boolean skipSilence) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    /**
     * onEvents is empty too, so batched events have no effect.
     */
    @Override
    public final void onEvents(Player.Events events) {
    }

    @Override
    public final void onCueGroup(CueGroup cueGroup) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }
}

package ui;

import android.view.View;
import android.widget.Toast;

import com.video.power.MainActivity;

import java.util.List;

import playback.ErrorInfo;
import playback.MediaItemInfo;
import playback.MediaMetadataInfo;
import playback.MediaTimeline;
import playback.PlaybackSpeed;
import playback.PlayerError;
import playback.PlayerEvents;
import playback.PlayerListener;
import playback.PositionInfo;
import playback.TrackInfo;

import selection.TrackSelectionInfo;

import source.TrackGroupInfo;

import text.SubtitleGroup;

import video.FrameSize;

/**
 * Only the play-when-ready, auto-play and playback-state callbacks act; all other callbacks are
 * empty.
 */
public final class PlayerEventListener implements PlayerListener {

    public final MainActivity activity;

    public PlayerEventListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onErrorChanged(ErrorInfo error) {
    }

    @Override
    public final void onMediaItemChanged(MediaItemInfo mediaItem) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onPlaybackSuppressionChanged(int i) {
    }

    /**
     * The boolean argument is stored and the int ignored. This and onAutoPlayChanged both write
     * autoPlayed, so whichever fires last wins.
     */
    @Override
    public final void onPlayWhenReadyChanged(int playWhenReady, boolean playbackState) {
        activity.autoPlayed = playbackState;
    }

    @Override
    public final void onAutoPlayChanged(boolean autoPlay) {
        activity.autoPlayed = autoPlay;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onShuffleModeChanged(int shuffleModeEnabled) {
    }

    @Override
    public final void onPlaybackStateChanged(final int playbackState) {
        switch (playbackState) {
            // State 1 hides the spinner, requests playback, shows the play frame and shows a short
            // toast asking the user to try again.
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                activity.player.setPlayWhenReady(true);
                activity.playFrame.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "لقد حدث خطأ المرجو إعادة محاولة مرة أخرى", Toast.LENGTH_SHORT).show();
                break;

            // State 2 shows the spinner, keeps the screen on and hides the play frame.
            case 2:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.playerView.setKeepScreenOn(true);
                activity.playFrame.setVisibility(View.GONE);
                break;

            // State 3 and any unknown value get the same handling as state 1, without the toast.
            case 3:
            default:
                activity.progressBar.setVisibility(View.GONE);
                activity.player.setPlayWhenReady(true);
                activity.playFrame.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onPlaybackSpeedChanged(PlaybackSpeed playbackParameters) {

    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onTrackGroupsChanged(TrackGroupInfo tracks) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public final void onPlayerError(PlayerError playerError) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onErrorReported(ErrorInfo errorInfo) {
    }

    @Override
    public final void onSizeChanged(int reason, int newRepeatMode) {
    }

    @Override
    public final void onTrackSelectionChanged(TrackSelectionInfo trackSelections) {
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int reason) {
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onSkipSilenceChanged(boolean z) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onEvents(PlayerEvents events) {
    }

    @Override
    public final void onCueGroup(SubtitleGroup cueGroup) {
    }

    @Override
    public final void onVideoSizeChanged(FrameSize videoSize) {
    }

    @Override
    public final void onTracksChanged(TrackInfo tracks) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadataInfo mediaMetadata) {
    }
}

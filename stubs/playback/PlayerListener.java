package playback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Stand-in for the player's listener as ui/ names it: ExoPlayer's Player.Listener, plus the
 * callbacks that have no twin there. The real player calls only Player.Listener's methods;
 * onPlayWhenReadyChanged is bridged to the form with its arguments swapped.
 */
public interface PlayerListener extends Player.Listener {

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        onPlayWhenReadyChanged(reason, playWhenReady);
    }

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onErrorChanged(PlaybackException error);

    void onMediaItemChanged(MediaItem mediaItem);

    void onPlaybackSuppressionChanged(int reason);

    void onAutoPlayChanged(boolean autoPlay);

    void onShuffleModeChanged(int shuffleMode);

    void onPlaybackSpeedChanged(PlaybackParameters playbackParameters);

    void onSeekProcessed();

    void onTrackGroupsChanged(TrackGroupArray trackGroups);

    void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition);

    void onErrorReported(PlaybackException error);

    void onSizeChanged(int width, int height);

    void onTrackSelectionChanged(TrackSelectionArray trackSelections);

    void onPlayerReset();

    void onSkipSilenceChanged(boolean skipSilence);

    void onEvents(Player.Events events);

    void onCueGroup(CueGroup cueGroup);
}

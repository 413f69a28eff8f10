package playback;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

/**
 * Stand-in for ExoPlayer's internal PlaybackInfo: the player core's copy of the playback state.
 * Each change returns a copy.
 */
public final class PlaybackState implements Cloneable {

    public PlaylistTimeline timeline;
    public MediaPeriodId periodId;
    /** The Player.STATE_* value. */
    public int playbackState;
    public boolean sleepingForOffload;
    public long bufferedPositionUs, totalBufferedDurationUs, positionUs;
    public PlaybackParameters speed = PlaybackParameters.DEFAULT;

    public PlaybackState(PlaylistTimeline timeline) {
        this.timeline = timeline;
        // ExoPlayer's PlaybackInfo.createDummy shares one static placeholder period id, but here
        // each new state gets a period id with its own uid.
        periodId = new MediaPeriodId(new Object());
        playbackState = 1;
    }

    private PlaybackState copy() {
        try {
            return (PlaybackState) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** A copy that no longer sleeps for offload. */
    public PlaybackState withoutSleepingForOffload() {
        PlaybackState state = copy();
        state.sleepingForOffload = false;
        return state;
    }

    /** A copy loading the given period, which is here the period being played. */
    public PlaybackState withLoadingPeriod(MediaPeriodId periodId) {
        PlaybackState state = copy();
        state.periodId = periodId;
        return state;
    }

    /** A copy in the given Player.STATE_* value. */
    public PlaybackState withPlaybackState(int playbackState) {
        PlaybackState state = copy();
        state.playbackState = playbackState;
        return state;
    }

    public PlaybackState withSpeed(PlaybackParameters speed) {
        PlaybackState state = copy();
        state.speed = speed;
        return state;
    }
}

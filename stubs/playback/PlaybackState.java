package playback;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import i2.j2_2;

/**
 * Stand-in for ExoPlayer's internal PlaybackInfo: the player core's copy of the playback state.
 * Each change returns a copy.
 */
public final class PlaybackState implements Cloneable {

    /** The playlist timeline. */
    public j2_2 a;
    /** The period being played. */
    public MediaPeriodId b;
    /** The Player.STATE_* value. */
    public int e;
    /** Whether playback sleeps for audio offload. */
    public boolean o;
    /** Buffered position, total buffered duration and current position, in microseconds. */
    public long p, q, r;
    public PlaybackParameters speed = PlaybackParameters.DEFAULT;

    public PlaybackState(j2_2 timeline) {
        a = timeline;
        b = new MediaPeriodId(new Object());
        e = 1;
    }

    private PlaybackState copy() {
        try {
            return (PlaybackState) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** A copy that no longer sleeps for offload. */
    public PlaybackState a() {
        PlaybackState state = copy();
        state.o = false;
        return state;
    }

    /** A copy loading the given period, which is here the period being played. */
    public PlaybackState b(MediaPeriodId periodId) {
        PlaybackState state = copy();
        state.b = periodId;
        return state;
    }

    /** A copy in the given Player.STATE_* value. */
    public PlaybackState g(int playbackState) {
        PlaybackState state = copy();
        state.e = playbackState;
        return state;
    }

    public PlaybackState withSpeed(PlaybackParameters speed) {
        PlaybackState state = copy();
        state.speed = speed;
        return state;
    }
}

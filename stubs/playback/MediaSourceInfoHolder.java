package playback;

import com.google.android.exoplayer2.Timeline;

/** Stand-in for ExoPlayer's internal MediaSourceInfoHolder: a playlist entry's uid and timeline. */
public final class MediaSourceInfoHolder {

    public final Timeline timeline;
    public final Object uid;

    public MediaSourceInfoHolder(Timeline timeline, Object uid) {
        this.timeline = timeline;
        this.uid = uid;
    }
}

package i2;

import com.google.android.exoplayer2.Timeline;

/** Stand-in for ExoPlayer's internal MediaSourceInfoHolder: a playlist entry's uid and timeline. */
public final class f0_2 {

    public final Timeline timeline;
    public final Object uid;

    public f0_2(Timeline timeline, Object uid) {
        this.timeline = timeline;
        this.uid = uid;
    }
}

package i2;

import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

/** Stand-in for ExoPlayer's internal MediaSourceList.MediaSourceHolder: a playlist entry. */
public final class t1_2 {

    /** The entry's source, which the real player masks itself, and its mask here. */
    public final MediaSource mediaSource;
    public final MaskingMediaSource a;
    public final Object b = new Object();

    public t1_2(MediaSource mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        a = new MaskingMediaSource(mediaSource, useLazyPreparation);
    }
}

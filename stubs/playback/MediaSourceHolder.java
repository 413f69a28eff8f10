package playback;

import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

/** Stand-in for ExoPlayer's internal MediaSourceList.MediaSourceHolder: a playlist entry. */
public final class MediaSourceHolder {

    /** The entry's source, which the real player masks itself, and its mask here. */
    public final MediaSource mediaSource;
    public final MaskingMediaSource maskingMediaSource;
    public final Object uid = new Object();

    public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        maskingMediaSource = new MaskingMediaSource(mediaSource, useLazyPreparation);
    }
}

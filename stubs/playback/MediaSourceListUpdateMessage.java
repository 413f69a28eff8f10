package playback;

import java.util.List;

/** Stand-in for ExoPlayer's internal MediaSourceListUpdateMessage: the playlist to play. */
public final class MediaSourceListUpdateMessage {

    public final List<MediaSourceHolder> holders;
    public final DefaultShuffleOrder shuffleOrder;
    public final int startIndex;
    public final long startPositionUs;

    public MediaSourceListUpdateMessage(List<MediaSourceHolder> holders, DefaultShuffleOrder shuffleOrder, int startIndex, long startPositionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.startIndex = startIndex;
        this.startPositionUs = startPositionUs;
    }
}

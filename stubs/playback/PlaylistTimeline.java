package playback;

import java.util.List;

/** Stand-in for ExoPlayer's internal PlaylistTimeline: the windows of all playlist entries. */
public final class PlaylistTimeline {

    public final List<MediaSourceInfoHolder> holders;
    public final DefaultShuffleOrder shuffleOrder;
    public final int windowCount;

    public PlaylistTimeline(List<MediaSourceInfoHolder> holders, DefaultShuffleOrder shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        int windows = 0;
        for (MediaSourceInfoHolder holder : holders) {
            windows += holder.timeline.getWindowCount();
        }
        windowCount = windows;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    /** The first window index in playback order, or -1 when the timeline is empty. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        if (!shuffleModeEnabled) {
            return 0;
        }
        // Unlike ExoPlayer's, the entry's own first shuffled window is not asked for; the entry's
        // window 0 is taken.
        int entry = shuffleOrder.shuffled[0];
        int window = 0;
        for (int index = 0; index < entry; index++) {
            window += holders.get(index).timeline.getWindowCount();
        }
        return window;
    }
}

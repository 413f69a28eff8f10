package i2;

import java.util.List;

import l3.s0_2;

/** Stand-in for ExoPlayer's internal PlaylistTimeline: the windows of all playlist entries. */
public final class j2_2 {

    public final List<f0_2> holders;
    public final s0_2 shuffleOrder;
    /** The number of windows. */
    public final int G;

    public j2_2(List<f0_2> holders, s0_2 shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        int windows = 0;
        for (f0_2 holder : holders) {
            windows += holder.timeline.getWindowCount();
        }
        G = windows;
    }

    /** Whether the timeline is empty. */
    public boolean q() {
        return G == 0;
    }

    /** The first window index in playback order, or -1 when the timeline is empty. */
    public int a(boolean shuffleModeEnabled) {
        if (q()) {
            return -1;
        }
        if (!shuffleModeEnabled) {
            return 0;
        }
        int entry = shuffleOrder.b[0];
        int window = 0;
        for (int index = 0; index < entry; index++) {
            window += holders.get(index).timeline.getWindowCount();
        }
        return window;
    }
}

package i2;

import java.util.List;

import l3.s0_2;

/** Stand-in for ExoPlayer's internal MediaSourceListUpdateMessage: the playlist to play. */
public final class i0_2 {

    public final List<t1_2> holders;
    public final s0_2 shuffleOrder;
    public final int startIndex;
    public final long startPositionUs;

    public i0_2(List<t1_2> holders, s0_2 shuffleOrder, int startIndex, long startPositionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.startIndex = startIndex;
        this.startPositionUs = startPositionUs;
    }
}

package playback;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer, whose constructor from an ExoPlayer.Builder is not
 * public: a real Player over the ExoPlayer that the builder builds, with the player core that
 * MainActivity and ui/ reach into.
 */
public final class PlayerWrapper extends ForwardingPlayer {

    public final PlayerCore core;

    public PlayerWrapper(Context context, ExoPlayer.Builder builder) {
        this(context, builder.build());
    }

    private PlayerWrapper(Context context, ExoPlayer player) {
        super(player);
        core = new PlayerCore(context, player);
    }

    public void verifyThread() {
        core.verifyThread();
    }
}

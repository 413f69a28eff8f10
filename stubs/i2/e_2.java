package i2;

import com.google.android.exoplayer2.ExoPlayer;

/** Stand-in for ExoPlayer's internal AudioFocusManager, handing on to the real player. */
public final class e_2 {

    private final ExoPlayer exoPlayer;
    /** The listener told of focus changes. */
    public Object c;

    public e_2(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    /** Releases the audio focus: the real player stops handling it. */
    public void a() {
        exoPlayer.setAudioAttributes(exoPlayer.getAudioAttributes(), false);
    }
}

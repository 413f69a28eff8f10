package playback;

import com.google.android.exoplayer2.ExoPlayer;

/** Stand-in for ExoPlayer's internal AudioFocusManager, handing on to the real player. */
public final class AudioFocusManager {

    private final ExoPlayer exoPlayer;
    /** The listener told of focus changes. */
    public Object listener;

    public AudioFocusManager(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    /** Releases the audio focus: the real player stops handling it. */
    public void release() {
        exoPlayer.setAudioAttributes(exoPlayer.getAudioAttributes(), false);
    }
}

package playback;

import com.google.android.exoplayer2.ExoPlayer;

/** Stand-in for ExoPlayer's internal AudioBecomingNoisyManager, handing on to the real player. */
public final class NoisyManager {

    private final ExoPlayer exoPlayer;

    public NoisyManager(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    /** Whether playback pauses when the audio output becomes noisy. */
    public void setEnabled(boolean enabled) {
        exoPlayer.setHandleAudioBecomingNoisy(enabled);
    }
}

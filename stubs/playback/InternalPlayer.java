package playback;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;
/**
 * Stand-in for ExoPlayer's internal ExoPlayerImplInternal: its handler hands the core's messages
 * on to the real ExoPlayer as they are sent, so they keep their order with the player's other
 * calls; the real player carries them out on its own playback thread.
 */
public final class InternalPlayer {

    public static final int MSG_SET_PLAYBACK_PARAMETERS = 4;
    public static final int MSG_SET_MEDIA_SOURCES = 17;

    private final ExoPlayer exoPlayer;
    public final Handler handler;

    public InternalPlayer(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
        handler = new Handler(exoPlayer.getApplicationLooper(), this::handleMessage) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                // Runs the message at once on the caller's thread and ignores uptimeMillis,
                // whereas a Handler queues it on its looper for that time.
                dispatchMessage(message);
                return true;
            }
        };
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_SET_PLAYBACK_PARAMETERS:
                exoPlayer.setPlaybackParameters((PlaybackParameters) message.obj);
                return true;
            case MSG_SET_MEDIA_SOURCES: {
                MediaSourceListUpdateMessage sources = (MediaSourceListUpdateMessage) message.obj;
                List<MediaSource> mediaSources = new ArrayList<>();
                for (MediaSourceHolder holder : sources.holders) {
                    mediaSources.add(holder.mediaSource);
                }
                exoPlayer.setMediaSources(mediaSources, sources.startIndex, Util.usToMs(sources.startPositionUs));
                return true;
            }
            default:
                return false;
        }
    }

    /** Releases the real player; true once it is released. */
    public boolean release() {
        // Always returns true here; the library's internal release can return false when it times
        // out.
        exoPlayer.release();
        return true;
    }
}

package playback;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Random;

/**
 * Stand-in for ExoPlayer's internal ExoPlayerImpl, the core of a player: the playlist, shuffle
 * order and playback state that MainActivity sets up and releases, over a real ExoPlayer 2.19.1
 * to which every act is handed (see InternalPlayer).
 */
public final class PlayerCore {

    private final ExoPlayer exoPlayer;
    public final InternalPlayer internalPlayer;
    public PlaybackState playbackState;
    public int pendingAcks;
    /** The playlist: a snapshot of each media source holder. */
    public final ArrayList<MediaSourceInfoHolder> mediaSourceHolderSnapshots = new ArrayList<>();
    public DefaultShuffleOrder shuffleOrder = new DefaultShuffleOrder(new int[0], new Random());
    /** Lazy preparation of the media sources, ExoPlayer.Builder's default. */
    public final boolean useLazyPreparation = true;
    public boolean shuffleModeEnabled;
    public final TrackSelector trackSelector;
    public final ListenerSet<Player.Listener> listeners;
    public final HandlerWrapper playbackInfoUpdateHandler;
    public final BandwidthMeter bandwidthMeter;
    public final AnalyticsCollector analyticsCollector;
    public final NoisyManager audioBecomingNoisyManager;
    public final LockManager wakeLockManager = new LockManager();
    public final LockManager wifiLockManager = new LockManager();
    public final AudioFocusManager audioFocusManager;
    public AudioTrack keepSessionIdAudioTrack;
    public Surface ownedSurface;
    public CueGroup currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
    public int videoScalingMode;

    public PlayerCore(Context context, ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
        Looper looper = exoPlayer.getApplicationLooper();
        internalPlayer = new InternalPlayer(exoPlayer);
        playbackState = new PlaybackState(new PlaylistTimeline(mediaSourceHolderSnapshots, shuffleOrder));
        trackSelector = exoPlayer.getTrackSelector();
        // The iteration-finished callback does nothing here, whereas ExoPlayer's player calls each
        // listener's onEvents with the collected flags.
        listeners = new ListenerSet<>(looper, Clock.DEFAULT, (listener, flags) -> {});
        playbackInfoUpdateHandler = Clock.DEFAULT.createHandler(looper, null);
        // The same meter and collector as ExoPlayer.Builder's defaults in the real player.
        bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        analyticsCollector = exoPlayer.getAnalyticsCollector();
        audioBecomingNoisyManager = new NoisyManager(exoPlayer);
        audioFocusManager = new AudioFocusManager(exoPlayer);
    }

    public void verifyThread() {
        if (Looper.myLooper() != exoPlayer.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The current window index. */
    public int getCurrentWindowIndexInternal(PlaybackState state) {
        // Only the state's emptiness is read here; unlike ExoPlayer's, the index comes from the
        // wrapped player and not from the state's period uid.
        return state.timeline.isEmpty() ? 0 : exoPlayer.getCurrentMediaItemIndex();
    }

    /** The current position in milliseconds. */
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    /** The position of a state in microseconds. */
    public long getCurrentPositionUsInternal(PlaybackState state) {
        // Returns the stored period position as it is, with no masking and no conversion to a
        // window position as ExoPlayer's does.
        return state.positionUs;
    }

    /**
     * The period uid and position in microseconds of a window position in timeline, or null when
     * the timeline has no such window. C.TIME_UNSET asks for the window's default position.
     */
    public Pair<Object, Long> getPeriodPositionUsAfterTimelineChanged(PlaylistTimeline timeline, int windowIndex, long positionMs) {
        for (MediaSourceInfoHolder holder : timeline.holders) {
            Timeline child = holder.timeline;
            if (windowIndex < child.getWindowCount()) {
                Timeline.Window window = child.getWindow(windowIndex, new Timeline.Window());
                // Unlike ExoPlayer's, the window position is used as the period position without
                // adding the window's offset in its first period.
                long positionUs = positionMs == C.TIME_UNSET ? window.defaultPositionUs : Util.msToUs(positionMs);
                return Pair.create(Pair.create(holder.uid, child.getUidOfPeriod(window.firstPeriodIndex)), positionUs);
            }
            windowIndex -= child.getWindowCount();
        }
        return null;
    }

    /** A copy of state on timeline, at the period position from getPeriodPositionUsAfterTimelineChanged. */
    public PlaybackState maskTimelineAndPosition(PlaybackState state, PlaylistTimeline timeline, Pair<Object, Long> periodPosition) {
        PlaybackState masked = state.withLoadingPeriod(new MediaPeriodId(periodPosition == null ? new Object() : periodPosition.first));
        masked.timeline = timeline;
        masked.positionUs = periodPosition == null ? 0 : periodPosition.second;
        masked.bufferedPositionUs = masked.positionUs;
        masked.totalBufferedDurationUs = 0;
        return masked;
    }

    /** Takes the new state; the real player reports its own changes to the listeners. */
    public void updatePlaybackState(PlaybackState state, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
            int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        // Every argument but state is ignored, so no listener is told of the change here.
        playbackState = state;
    }

    /** Sends a message to each renderer of the track type. */
    public void sendRendererMessage(int trackType, Object payload, int messageType) {
        for (int index = 0; index < exoPlayer.getRendererCount(); index++) {
            if (exoPlayer.getRendererType(index) == trackType) {
                exoPlayer.createMessage(exoPlayer.getRenderer(index)).setType(messageType).setPayload(payload).send();
            }
        }
    }

    /** The real player drops its surface callbacks in its own release; this core holds none. */
    public void removeSurfaceCallbacks() {
    }
}

/*
 * Plays one video from the URL in the launching intent in an ExoPlayer view, alongside consent,
 * Mobile Ads and interstitial handling. onCreate reads the intent extras, queues the consent
 * request, may start ad initialization and loads an interstitial. It then builds the player,
 * optionally pins the video size, picks an HLS, DASH or progressive source from the URL text, and
 * installs that source as the only playlist item by working directly on the player core. The
 * lifecycle callbacks pause and resume the player, save and restore its position in shared
 * preferences under the "save" extra, and release the core in onDestroy. Back presses show the
 * interstitial when the interstitialAd field is set.
 */
package com.video.power;

import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import adcore.AdRequestData;
import adcore.RequestBuilder;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.StartFlag;

import playback.MediaSourceHolder;
import playback.MediaSourceInfoHolder;
import playback.PlaylistTimeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import interstitial.Interstitial;

import ads.InitializationListener;
import ads.InitializationTask;
import ads.MobileAdsSettingManager;
import ads.RequestConfigurationParcel;

import playback.InternalPlayer;
import playback.PlaybackState;
import playback.PlayerCore;
import playback.PlayerWrapper;

import ui.AdCallback;
import ui.AdLoadCallback;
import ui.ConsentErrorHandler;
import ui.ConsentFailureListener;
import ui.ControlClickListener;
import ui.CountdownTask;
import ui.PlayerEventListener;
import ui.SystemUiListener;

import consent.ConsentRequestParameters;
import consent.ConsentRequestService;
import consent.ConsentComponents;
import consent.ConsentInformation;
import consent.ConsentForm;

public class MainActivity extends AppCompatActivity {
    public String url;
    public PlayerView playerView;
    public PlayerWrapper player;
    public float playbackSpeed;
    public Interstitial interstitialAd;
    public boolean adLoaded;
    public boolean autoPlayed;
    public DefaultTrackSelector trackSelector;
    public ProgressBar progressBar;
    public View decorView;
    /**
     * Preference key for this video's position; when it is null or empty, onStart and onStop
     * neither read nor write preferences.
     */
    public String saveKey;
    public TextView speedText;

    public ImageView lockButton;
    public CardView source;
    public CardView resizeButton;
    public FrameLayout rootLayout;
    public LinearLayout adsLayout;
    /**
     * Raw strings from the intent; they are parsed with Integer.parseInt only when both are
     * non-empty, so a non-numeric value throws NumberFormatException inside onCreate.
     */
    public String width, height;
    public ConsentInformation consentInformation;

    public boolean adsPending;
    public CountdownTask countdownTask;
    public boolean adsRequested = false;

    public TextView counterText;
    public int countdownSeconds = 60;

    public int retryLimit = 2;

    public TextView videoTitle;
    public TextView videoEpisode;
    public String videoName;
    public String videoEps;
    public static final int DEFAULT_INDEX = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity;
     * onBackPressed removes countdownTask from its queue.
     */
    public final Handler handler = new Handler();

    public FrameLayout playFrame;

    /**
     * A single-element array starting at index 2, so holders of this final reference can still
     * change the stored value.
     */
    public final int[] checkedSpeedIndex = new int[]{2};

    /**
     * Set on the first call to initMobileAds and never cleared, so later calls on this instance
     * return at once, even when the first call stopped early or failed.
     */
    public final AtomicBoolean isInitializingAds = new AtomicBoolean(false);


    /** Initializes the Mobile Ads SDK once, on a background or the calling thread depending on flags. */
    public final void initMobileAds() {
        if (isInitializingAds.getAndSet(true)) {
            return;
        }
        MobileAdsSettingManager adsSettings = MobileAdsSettingManager.getInstance();
        // The shared settings lock makes the check and the setting of isInitializing one step, so
        // a call from another activity instance also stops here once initialization has started or
        // finished.
        synchronized (adsSettings.lock) {
            if (adsSettings.isInitializing || adsSettings.isInitialized) {
                return;
            }
            adsSettings.isInitializing = true;
        }
        // Client creation, listener wiring and the choice of initialization thread all run under
        // initializationLock, so they do not interleave with other holders of that lock.
        synchronized (adsSettings.initializationLock) {
            try {
                adsSettings.createClient(this);
                adsSettings.client.setInitializationListener(new InitializationListener(adsSettings));
                adsSettings.client.setAdapterCreator(new AdapterCreator());
                ads.RequestConfiguration requestConfiguration = adsSettings.requestConfiguration;
                // -1 is the value both tags are compared against; a configuration that leaves both
                // at -1 is not sent to the client.
                if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                    try {
                        adsSettings.client.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                    } catch (RemoteException e) {
                        AdsLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                // A RemoteException from client creation or setup is only logged; flag loading and
                // the initialization choice below still run.
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            AdFlags.load(this);
            // Both thread branches need the initializeOnBackgroundThread registry flag; the start
            // flags then prefer the background executor (task mode 0) over the secondary executor
            // (mode 1). The casts unbox, so a null flag value throws NullPointerException.
            // Otherwise initialization runs synchronously on the calling thread, which is the UI
            // thread when called from onCreate.
            if ((Boolean) StartFlag.backgroundThread.value() && (Boolean) ads.FlagRegistry.instance.flags.get(AdFlags.initializeOnBackgroundThread)) {
                AdsLog.info("Initializing on bg thread");
                ads.AdExecutors.backgroundExecutor.execute(new InitializationTask(adsSettings, this, 0));
            } else if ((Boolean) StartFlag.secondaryExecutor.value() && (Boolean) ads.FlagRegistry.instance.flags.get(AdFlags.initializeOnBackgroundThread)) {
                ads.AdExecutors.secondaryExecutor.execute(new InitializationTask(adsSettings, this, 1));
            } else {
                AdsLog.info("Initializing on calling thread");
                adsSettings.initialize(this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exoplayer_stream);

        getWindow().addFlags(128);

        // All extras are optional strings; a missing one leaves its field null, and
        // TextView.setText(null) then shows empty text for the title and episode.
        videoName = getIntent().getStringExtra("name");
        videoEps = getIntent().getStringExtra("eps");


        saveKey = getIntent().getStringExtra("save");
        width = getIntent().getStringExtra("width");
        height = getIntent().getStringExtra("height");


        playFrame = findViewById(R.id.frame_play);
        adsLayout = findViewById(R.id.showAdsLayout);
        counterText = findViewById(R.id.txtCounter);

        ConsentRequestParameters parametersBuilder = new ConsentRequestParameters();
        // Nothing is set on the first parameters object in this method, so the copy made from it
        // carries only its defaults.
        ConsentRequestParameters params = new ConsentRequestParameters(parametersBuilder);
        this.consentInformation = ConsentComponents.getInstance(this).consentInformationProvider.get();
        ConsentFailureListener failureListener = new ConsentFailureListener();
        ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = () -> ConsentForm.loadAndShowConsentFormIfRequired(this, new ConsentErrorHandler(this)::handleConsentResult);
        synchronized (consentInformation.lock) {
            // requested is set under the consent lock before the task is queued, so other holders
            // of that lock see the request as started even before the executor runs it.
            consentInformation.requested = true;
        }
        ConsentRequestService consentRequestService = consentInformation.service;
        // getClass() on a null reference throws NullPointerException, so these calls act as
        // explicit null checks before the value is used.
        consentRequestService.getClass();
        // On success the task loads and shows the consent form when required and passes the result
        // to ConsentErrorHandler; failures go to ConsentFailureListener.
        consentRequestService.executor.execute(new consent.ConsentRequestTask(consentRequestService, this, params, successListener, failureListener));

        // canRequestAds is read right after the request is queued, not after it completes, so it
        // reflects the consent state already held at this moment; only a true result starts ad
        // initialization here.
        if (consentInformation.canRequestAds()) initMobileAds();

        RequestBuilder adRequest = new RequestBuilder();
        // The interstitial load starts whatever the consent outcome above; its result is delivered
        // to AdLoadCallback, which is given this activity.
        Interstitial.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequestData(adRequest), new AdLoadCallback(this));

        countdownTask = new CountdownTask(this);
        // run() is called directly, so the countdown's first step executes synchronously during
        // onCreate.
        countdownTask.run();


        speedText = findViewById(R.id.player_speed_text);
        CardView playbackRateView = findViewById(R.id.playback_speed_btt);
        // The clickable controls here share ControlClickListener, told apart by an integer code: 0
        // speed, 1 lock, 2 sources, 3 back, 4 resize and 5 for fullscreenListener.
        playbackRateView.setOnClickListener(new ControlClickListener(this, 0));

        // getSupportActionBar() returns null when the theme provides no action bar, and hide()
        // would then throw NullPointerException.
        ActionBar actionBar = getSupportActionBar();
        // The action bar is changed only once; hide() does nothing when it is already hidden.
        actionBar.hide();

        playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progress_bar);
        url = getIntent().getStringExtra("uri");
        // With a missing or empty "uri" extra no player is built and player stays null.
        // Every lifecycle method therefore checks it for null before use.
        if (this.url == null || url.isEmpty()) {
            Toast.makeText(this, "رابط الفيديو غير موجود", Toast.LENGTH_SHORT).show();
        } else {

            // Uri.parse does not validate its input, so a malformed URL only fails when the player
            // tries to load it.
            Uri videoUri = Uri.parse(url);
            trackSelector = new DefaultTrackSelector(this);
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            DefaultTrackSelector selector = trackSelector;
            // Each setter checks that the player is not built yet; build() in PlayerWrapper marks it built.
            selector.getClass();
            playerBuilder.setTrackSelector(selector);
            // Both seek increments are 10000 ms, so the seek back and seek forward controls jump
            // 10 seconds.
            long seekBackIncrementMs = 10000;
            long seekForwardIncrementMs = 10000;
            playerBuilder.setSeekBackIncrementMs(seekBackIncrementMs);
            playerBuilder.setSeekForwardIncrementMs(seekForwardIncrementMs);
            // PlayerWrapper builds the player from this builder, so every builder setting has to
            // be applied before this line.
            player = new PlayerWrapper(this, playerBuilder);
            playerView.setPlayer(player);
            // Limit the selected video size to the requested width and height
            if (width != null && !width.isEmpty() && height != null && !height.isEmpty()) {
                player.verifyThread();
                player.core.verifyThread();
                // The selector is read back from the core and cast, which relies on it still being
                // the DefaultTrackSelector set on the builder above.
                DefaultTrackSelector currentSelector = (DefaultTrackSelector) player.core.trackSelector;
                DefaultTrackSelector.Parameters parameters = currentSelector.getParameters();
                parameters.getClass();
                DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
                int maxWidth = Integer.parseInt(width);
                int maxHeight = Integer.parseInt(height);
                builder.setMaxVideoSize(maxWidth, maxHeight);
                int minWidth = Integer.parseInt(width);
                int minHeight = Integer.parseInt(height);
                builder.setMinVideoSize(minWidth, minHeight);
                builder.setMinVideoBitrate(Integer.MAX_VALUE);
                builder.setMaxVideoBitrate(Integer.MAX_VALUE);
                DefaultTrackSelector.Parameters newParameters = builder.build();
                player.verifyThread();
                player.core.verifyThread();
                TrackSelector trackSelector = player.core.trackSelector;
                // Parameters are applied, and the change event sent, only when they differ from
                // the current ones, so unchanged settings trigger no listener callback.
                if (!newParameters.equals(((DefaultTrackSelector) trackSelector).getParameters())) {
                    DefaultTrackSelector defaultSelector = (DefaultTrackSelector) trackSelector;
                    defaultSelector.setParameters(newParameters);
                    // parameters3 already holds newParameters, so its builder needs no copy of them.
                    DefaultTrackSelector.Parameters parameters3 = defaultSelector.getParameters();
                    DefaultTrackSelector.Parameters.Builder builder2 = parameters3.buildUpon();
                    defaultSelector.setParameters(builder2.build());
                    ListenerSet.Event<Player.Listener> listener = eventListener -> eventListener.onTrackSelectionParametersChanged(newParameters);
                    // ListenerSet.sendEvent queues and flushes at once, so only listeners already
                    // registered get this event; PlayerEventListener is added later in onCreate
                    // and never sees it.
                    player.core.listeners.sendEvent(Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED, listener);
                }
                System.out.println("width : " + width);
                System.out.println("height : " + height);
            }
            String userAgent = getResources().getString(R.string.user_agent);
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            // Cross-protocol redirects let a URL that redirects between HTTP and HTTPS still load;
            // the user agent comes from a string resource.
            dataSourceFactory.setAllowCrossProtocolRedirects(true);
            dataSourceFactory.setUserAgent(userAgent);
            String cookies = getIntent().getStringExtra("mail");
            String referer = getIntent().getStringExtra("referer");
            String origin = getIntent().getStringExtra("photo");
            // Headers are set only when "referer" is present. "mail" and "photo" are only tested
            // for null and choose which header names carry the referer value: Cookie when "mail"
            // is present, Referer alone when "photo" is absent, otherwise Referer and Origin.
            if (referer != null) {
                if (cookies != null) {
                    HashMap headers = new HashMap();
                    headers.put("Cookie", referer);
                    dataSourceFactory.setDefaultRequestProperties(headers);
                    Log.d("referer2", "Cookie header set");
                } else if (origin == null) {
                    HashMap headers = new HashMap();
                    headers.put("Referer", referer);
                    dataSourceFactory.setDefaultRequestProperties(headers);
                    Log.d("referer", referer);
                } else {
                    HashMap headers = new HashMap();
                    headers.put("Referer", referer);
                    headers.put("Origin", referer);
                    dataSourceFactory.setDefaultRequestProperties(headers);
                    Log.d("referer3", referer);
                }
            }
            Log.d("LINK", url);
            MediaSource mediaSource;
            // The source type is chosen by substring anywhere in the URL, query included: "m3u8"
            // means HLS, else "dash" means DASH, else progressive. HLS is tested first, so a URL
            // containing both is played as HLS.
            if (url.contains("m3u8")) {
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(videoUri);
                MediaItem mediaItem = mediaItemBuilder.build();
                mediaItem.localConfiguration.getClass();
                HlsPlaylistParserFactory playlistParserFactory = new DefaultHlsPlaylistParserFactory();
                List streamKeys = mediaItem.localConfiguration.streamKeys;
                // The parser factory is wrapped only when the media item carries stream keys,
                // so only those streams are loaded.
                if (!streamKeys.isEmpty()) {
                    playlistParserFactory = new FilteringHlsPlaylistParserFactory(playlistParserFactory, streamKeys);
                }
                mediaSource = hlsFactory.setPlaylistParserFactory(playlistParserFactory).createMediaSource(mediaItem);
            } else if (url.contains("dash")) {
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dataSourceFactory);
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(videoUri);
                MediaItem mediaItem = mediaItemBuilder.build();
                mediaItem.localConfiguration.getClass();
                DashManifestParser manifestParser = new DashManifestParser();
                List streamKeys = mediaItem.localConfiguration.streamKeys;
                // The parser is typed as the generic Parser so the filtering wrapper can replace
                // it when stream keys exist, as in the HLS branch.
                ParsingLoadable.Parser<? extends DashManifest> parser = manifestParser;
                if (!streamKeys.isEmpty()) {
                    parser = new FilteringManifestParser<>(manifestParser, streamKeys);
                }
                mediaSource = dashFactory.setManifestParser(parser).createMediaSource(mediaItem);
            } else {
                DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                // Each call of this factory wraps the same DefaultExtractorsFactory in a new
                // BundledExtractorsAdapter, which tries the bundled extractors on the stream.
                ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractors);
                DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(videoUri);
                MediaItem mediaItem = mediaItemBuilder.build();
                mediaItem.localConfiguration.getClass();
                // The last argument, 1048576 bytes (1 MiB), is the continue-loading check
                // interval: how many bytes are loaded between checks on whether loading should go
                // on.
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory, drmSessionManagerProvider, loadErrorHandlingPolicy, 1048576).createMediaSource(mediaItem);
            }
            // Replace the player's playlist with the single media source
            List<MediaSource> mediaSources = Collections.singletonList(mediaSource);
            // From here to prepare() the playlist is replaced by acting directly on the core's
            // fields; each step uses state left by the one before, so the order has to be kept.
            player.verifyThread();
            PlayerCore playerImpl = player.core;
            playerImpl.verifyThread();
            playerImpl.verifyThread();
            playerImpl.verifyThread();
            // The unset time, Long.MIN_VALUE + 1 in ExoPlayer, makes playback start at the
            // timeline's default position rather than a fixed offset.
            long startPositionMs = C.TIME_UNSET;
            playerImpl.getCurrentWindowIndexInternal(playerImpl.playbackState);
            playerImpl.getCurrentPosition();
            playerImpl.pendingAcks++;
            ArrayList playlist = playerImpl.mediaSourceHolderSnapshots;
            // The playlist is cleared from the end, so each removal leaves the indices still to be
            // removed unchanged.
            if (!playlist.isEmpty()) {
                int size = playlist.size();
                for (int index = size - 1; index >= 0; index--) {
                    playlist.remove(index);
                }
                playback.DefaultShuffleOrder shuffleOrder = playerImpl.shuffleOrder;
                int[] shuffled = shuffleOrder.shuffled;
                // Removed indices 0 to size-1 are dropped and higher ones shift down by size,
                // while negative values are kept as they are. For example shuffled [2, 0, 3, 1]
                // with size 2 keeps 2 and 3 as 0 and 1, giving [0, 1].
                int[] newShuffled = new int[shuffled.length - size];
                int removedCount = 0;
                for (int index = 0; index < shuffled.length; index++) {
                    int value = shuffled[index];
                    if (value >= 0 && value < size) {
                        removedCount++;
                    } else {
                        newShuffled[index - removedCount] = value >= 0 ? value - size : value;
                    }
                }
                // The new order is seeded from the old order's Random, so its random sequence
                // continues from the old one.
                playerImpl.shuffleOrder = new playback.DefaultShuffleOrder(newShuffled, new Random(shuffleOrder.random.nextLong()));
            }
            ArrayList newHolders = new ArrayList();
            for (int index = 0; index < mediaSources.size(); index++) {
                MediaSource source = mediaSources.get(index);
                // Each source gets a holder, and the playlist gets a snapshot of that holder's
                // masking timeline and uid at the same index, so holders and snapshots line up one
                // to one.
                boolean lazyPreparation = playerImpl.useLazyPreparation;
                MediaSourceHolder holder = new MediaSourceHolder(source, lazyPreparation);
                newHolders.add(holder);
                playlist.add(index, new MediaSourceInfoHolder(holder.maskingMediaSource.getTimeline(), holder.uid));
            }
            playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(newHolders.size());
            playback.DefaultShuffleOrder updatedShuffleOrder = playerImpl.shuffleOrder;
            PlaylistTimeline timeline = new PlaylistTimeline(playlist, updatedShuffleOrder);
            // On this path the start index is the timeline's first window for the current shuffle
            // mode; on the other path an IllegalSeekPositionException is thrown with an empty
            // timeline and the unset start position.
            if (timeline.isEmpty() || -1 < timeline.windowCount) {
                int startMediaIndex = timeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled);
                PlaybackState maskedInfo = playerImpl.maskTimelineAndPosition(playerImpl.playbackState, timeline, playerImpl.getPeriodPositionUsAfterTimelineChanged(timeline, startMediaIndex, startPositionMs));
                int playbackState = maskedInfo.playbackState;
                // When a start window exists and the masked state is not 1, the state becomes 4 if
                // the timeline is empty or the index is past its last window, otherwise 2; a state
                // of 1 is kept.
                if (startMediaIndex != -1 && playbackState != 1) {
                    playbackState = timeline.isEmpty() || startMediaIndex >= timeline.windowCount ? 4 : 2;
                }
                PlaybackState newPlaybackInfo = maskedInfo.withPlaybackState(playbackState);
                // Util.msToUs returns C.TIME_UNSET unchanged instead of multiplying it by 1000, so
                // the unset marker survives the conversion.
                long startPositionUs = Util.msToUs(startPositionMs);
                playback.DefaultShuffleOrder currentShuffleOrder = playerImpl.shuffleOrder;
                // The switch reaches the internal player as a message on its handler, so it is
                // applied asynchronously, after updatePlaybackState below has already installed
                // the masked state.
                playerImpl.internalPlayer.handler.obtainMessage(InternalPlayer.MSG_SET_MEDIA_SOURCES, new playback.MediaSourceListUpdateMessage(newHolders, currentShuffleOrder, startMediaIndex, startPositionUs)).sendToTarget();
                // The period counts as changed only when the old timeline was non-empty and the
                // period uid differs.
                boolean periodChanged = !playerImpl.playbackState.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !playerImpl.playbackState.timeline.isEmpty();
                playerImpl.updatePlaybackState(newPlaybackInfo, 0, 1, periodChanged, 4, playerImpl.getCurrentPositionUsInternal(newPlaybackInfo), -1, false);
                // prepare and setPlayWhenReady come after the source is installed, so loading
                // starts on the new source; the listener is added last and so misses events raised
                // by these two calls.
                player.prepare();
                player.setPlayWhenReady(true);
                player.addListener(new PlayerEventListener(this));
            } else {
                throw new IllegalSeekPositionException(Timeline.EMPTY, -1, startPositionMs);
            }
        }
        decorView = getWindow().getDecorView();
        // SystemUiListener reacts to visibility changes of the decor view, whose flags
        // onWindowFocusChanged also sets whenever the window regains focus.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
        lockButton = findViewById(R.id.lock);
        source = findViewById(R.id.sources_btt);
        rootLayout = findViewById(R.id.root);
        lockButton.setOnClickListener(new ControlClickListener(this, 1));
        source.setOnClickListener(new ControlClickListener(this, 2));

        resizeButton = findViewById(R.id.resize_player);
        resizeButton.setOnClickListener(resizeListener);

        videoTitle = findViewById(R.id.video_title);
        videoEpisode = findViewById(R.id.videoEpisode);
        videoTitle.setText(videoName);
        videoEpisode.setText(videoEps);

        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ControlClickListener(this, 3));

    }


    /**
     * Field initializers run during construction, before onCreate, so this listener already exists
     * when onCreate attaches it to the resize button.
     */
    public final ControlClickListener resizeListener = new ControlClickListener(this, 4);

    public final ControlClickListener fullscreenListener = new ControlClickListener(this, 5);

    @Override
    public final void onDestroy() {
        // With a player, the core is released step by step: log, drop the audio, wake and Wi-Fi
        // locks and audio focus, stop the internal player, then reset the playback state and free
        // the selector, surface and cues. The player field keeps its reference after this.
        if (this.player != null) {
            PlayerWrapper playerInstance = this.player;
            playerInstance.verifyThread();
            PlayerCore playerImpl = playerInstance.core;
            playerImpl.getClass();
            // The log line names the core by its identity hash in hex, followed by the library
            // tag, device info and registered modules.
            StringBuilder message = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [ExoPlayerLib/2.19.1] [").append(Util.DEVICE_DEBUG_INFO).append("] [");
            String registeredModules;
            synchronized (ExoPlayerLibraryInfo.class) {
                registeredModules = ExoPlayerLibraryInfo.registeredModules();
            }
            com.google.android.exoplayer2.util.Log.i("ExoPlayerImpl", message.append(registeredModules).append("]").toString());
            playerImpl.verifyThread();
            // Below API level 21, the AudioTrack held in keepSessionIdAudioTrack is released and
            // the field cleared.
            if (Util.SDK_INT < 21) {
                AudioTrack audioTrack = playerImpl.keepSessionIdAudioTrack;
                if (audioTrack != null) {
                    audioTrack.release();
                    playerImpl.keepSessionIdAudioTrack = null;
                }
            }
            playerImpl.audioBecomingNoisyManager.setEnabled(false);
            playerImpl.wakeLockManager.setStayAwake(false);
            playerImpl.wifiLockManager.setStayAwake(false);
            playback.AudioFocusManager audioFocusManager = playerImpl.audioFocusManager;
            // The focus listener is cleared before release, so no focus callback reaches the core
            // through it afterwards.
            audioFocusManager.listener = null;
            audioFocusManager.release();
            // The listener event is queued only when the call to internalPlayer.release() returns false. The
            // listeners are flushed right after.
            if (!playerImpl.internalPlayer.release()) {
                playerImpl.listeners.sendEvent(Player.EVENT_PLAYER_ERROR, listener -> listener.onPlayerError(ExoPlaybackException.createForUnexpected(
                        new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), PlaybackException.ERROR_CODE_TIMEOUT)));
            }
            playerImpl.listeners.release();
            // Passing null removes every pending callback and message on this handler, so no
            // playback-info update arrives after release.
            playerImpl.playbackInfoUpdateHandler.removeCallbacksAndMessages(null);
            BandwidthMeter bandwidthMeter = playerImpl.bandwidthMeter;
            AnalyticsCollector analyticsCollector = playerImpl.analyticsCollector;
            // The collector is unregistered from the bandwidth meter before it is released below.
            bandwidthMeter.removeEventListener(analyticsCollector);
            PlaybackState playbackInfo = playerImpl.playbackState;
            if (playbackInfo.sleepingForOffload) {
                playerImpl.playbackState = playbackInfo.withoutSleepingForOffload();
            }
            // The state is forced to 1, the loading period reset to the playing period, the
            // buffered position set to the current position and the total buffered duration to 0,
            // so no buffered data is reported any more.
            PlaybackState idleInfo = playerImpl.playbackState.withPlaybackState(1);
            playerImpl.playbackState = idleInfo;
            PlaybackState resetInfo = idleInfo.withLoadingPeriod(idleInfo.periodId);
            playerImpl.playbackState = resetInfo;
            resetInfo.bufferedPositionUs = resetInfo.positionUs;
            playerImpl.playbackState.totalBufferedDurationUs = 0;
            // release() posts the collector's release on its own handler.
            analyticsCollector.release();
            playerImpl.trackSelector.release();
            playerImpl.removeSurfaceCallbacks();
            // Only a surface the core owns is released, and the field is cleared so it cannot be
            // released twice.
            Surface surface = playerImpl.ownedSurface;
            if (surface != null) {
                surface.release();
                playerImpl.ownedSurface = null;
            }
            // Cues are reset to the empty group, so no subtitles remain.
            playerImpl.currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
        } else {
            Log.e("ExoPlayer", "player is null in onDestroy");
        }
        // super.onDestroy() runs last in both branches, after the player's resources are freed.
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A key never saved yields position 0. "isPlaying" is one fixed key shared by every save
        // key, so it holds whatever the last saved video stored.
        if (saveKey != null && !saveKey.isEmpty()) {
            SharedPreferences prefs = getSharedPreferences("ExoPlayerState", 0);
            long savedPosition = prefs.getLong(saveKey, 0);
            boolean wasPlaying = prefs.getBoolean("isPlaying", false);
            if (player != null) {
                // The seek stays in the current media item and only moves the position, in the
                // milliseconds that onStop stored.
                player.seekTo(player.getCurrentMediaItemIndex(), savedPosition);
                player.setPlayWhenReady(wasPlaying);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        } else {
            Log.e("ExoPlayer", "player is null in onStop");
        }
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background; nothing is written when the player is null.
        if (this.saveKey != null && !this.saveKey.isEmpty()) {
            SharedPreferences.Editor editor = getSharedPreferences("ExoPlayerState", 0).edit();

            if (this.player != null) {
                editor.putLong(this.saveKey, this.player.getCurrentPosition());
                editor.putBoolean("isPlaying", this.player.getPlayWhenReady());
                editor.apply();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With an interstitial set, the ad is shown instead of leaving, and AdCallback with code 2
        // and this activity becomes its display callback; without one the default back handling
        // runs.
        if (interstitialAd != null) {
            interstitialAd.show(this);

            interstitialAd.setDisplayCallback(new AdCallback(2, this));
        } else {
            super.onBackPressed();
        }

        // Runs in both branches, so a pending countdown step posted to handler does not run after
        // a back press.
        handler.removeCallbacks(countdownTask);
    }

    // Give listener classes access to the default back handling
    public static void handleOnBackPressed(MainActivity activity) {
        // Goes through the private helper because calling activity.onBackPressed() would re-enter
        // the override and show the interstitial again.
        activity.callSuperOnBackPressed();
    }

    public static void afterAdDismissed(MainActivity activity) {
        // Identical to handleOnBackPressed; both end in callSuperOnBackPressed.
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.player != null) {
            // Playback pauses whenever the activity leaves the foreground; onStop pauses again and
            // then saves the position.
            this.player.setPlayWhenReady(false);
            this.player.getPlaybackState();
        } else {
            Log.e("ExoPlayer", "player is null in onPause");
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart and onResume both resume playback, so returning from a stopped state calls
        // setPlayWhenReady(true) twice.
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
            this.player.getPlaybackState();
        } else {
            Log.e("ExoPlayer", "player is null in onRestart");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.player != null) {
            // Playback resumes on every resume, including the first one after onCreate, so the
            // play flag restored in onStart is overridden by true whenever a player exists.
            this.player.setPlayWhenReady(true);
            this.player.getPlaybackState();
        } else {
            Log.e("ExoPlayer", "player is null in onResume");
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View view = this.decorView;
            // The visibility flags are set again each time the window gains focus, so they return
            // after another window or dialog had focus.
            view.setSystemUiVisibility(5894);
        }
    }

    private void callSuperOnBackPressed() {
        // Calls AppCompatActivity.onBackPressed() directly, skipping this class's override, for
        // the static helpers above.
        super.onBackPressed();
    }
}

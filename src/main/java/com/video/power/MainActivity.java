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

import androidx.activity.e_2;
import androidx.cardview.widget.CardView;

import c4.h_2;
import c4.i_2;
import c4.q_2;
import c4.w_2;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.b0_2;
import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.uh1;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.x5_2;

import e4.a0_2;
import e4.q0_2;
import e4.x_2;

import f.j0_2;
import f.o_2;

import i2.f0_2;
import i2.f1_2;
import i2.g0_2;
import i2.j2_2;
import i2.m0_2;
import i2.p2_2;
import i2.s;
import i2.s0_2;
import i2.t1_2;
import i2.v_2;
import i2.y1_2;

import j2.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import l3.i0_2;

import m.n_2;

import p4.l2_2;
import p4.m2_2;
import p4.n2_2;
import p4.z2_2;

import q3.m_2;

import ui.AdCallback;
import ui.AdLoadCallback;
import ui.ControlClickListener;
import ui.PlayerEventListener;
import ui.SystemUiListener;

import r3.p_2;

import u4.a_2;

import u6.b_2;

import v5.c1_2;
import v5.c_2;
import v5.y0_2;

public class MainActivity extends o_2 {
    public String url;
    public PlayerView simpleExoPlayerView;
    public p2_2 simpleExoPlayer;
    public float playbackSpeed;
    public a_2 mInterstitialAd;
    public q_2 trackSelector;
    public ProgressBar progressBar;
    public View decorView;
    public String name;
    public TextView playerSpeedText;

    public ImageView lock;
    public CardView source;
    public CardView resizeButton;
    public FrameLayout root;
    public LinearLayout adsLayout;
    public String width, height;
    public y0_2 adsSession;

    public boolean adsPending;
    public e_2 countdownTask;
    public boolean adsRequested = false;

    public TextView counterText;
    public int countdownSeconds = 60;

    public int retryLimit = 2;

    public TextView VideoTitle;
    public TextView videoEpisode;
    public String VideoName;
    public String videoEps;
    public static final int DEFAULT_INDEX = 0;
    public final Handler handler = new Handler();

    public FrameLayout playFrame;

    public final int[] playbackSpeeds = new int[]{2};

    public final AtomicBoolean isInitializingAds = new AtomicBoolean(false);


    /** Initializes the Mobile Ads SDK once, on a background or the calling thread depending on flags. */
    public final void initMobileAds() {
        // getAndSet lets only the first call on this activity go further. The flag is never reset,
        // even when the shared settings below return early.
        if (isInitializingAds.getAndSet(true)) {
            return;
        }
        n2_2 adsSettings = n2_2.d();
        synchronized (adsSettings.a) {
            // The shared settings object allows only one start, so a second activity instance also
            // returns here.
            if (adsSettings.c || adsSettings.d) {
                return;
            }
            adsSettings.c = true;
        }
        synchronized (adsSettings.e) {
            try {
                adsSettings.c(this);
                adsSettings.f.I2(new m2_2(adsSettings));
                adsSettings.f.z0(new jo());
                i4.o_2 requestConfiguration = adsSettings.g;
                // The request configuration is sent only when one of its two fields differs from
                // -1. A failure there is logged and initialization continues.
                if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                    try {
                        adsSettings.f.o2(new z2_2(requestConfiguration));
                    } catch (RemoteException e) {
                        uh1.Q("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                uh1.U("MobileAdsSettingManager initialization failed", e);
            }
            qh.a(this);
            // Both conditions must hold to leave the calling thread. Otherwise initialization runs
            // synchronously on the main thread.
            if ((Boolean) ti.a.k() && (Boolean) p4.q_2.d.c.a(qh.Ka)) {
                uh1.L("Initializing on bg thread");
                t4.b_2.a.execute(new l2_2(adsSettings, this, 0));
            } else if ((Boolean) ti.b.k() && (Boolean) p4.q_2.d.c.a(qh.Ka)) {
                t4.b_2.b.execute(new l2_2(adsSettings, this, 1));
            } else {
                uh1.L("Initializing on calling thread");
                adsSettings.b(this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_exoplayer_stream);

        // 128 is the platform flag that keeps the screen on while this activity's window is
        // visible.
        getWindow().addFlags(128);

        VideoName = getIntent().getStringExtra("name");
        videoEps = getIntent().getStringExtra("eps");


        name = getIntent().getStringExtra("save");
        width = getIntent().getStringExtra("width");
        height = getIntent().getStringExtra("height");


        playFrame = findViewById(R.id.frame_play);
        adsLayout = findViewById(R.id.showAdsLayout);
        counterText = findViewById(R.id.txtCounter);

        b_2 consentRequestParameters = new b_2();
        b_2 params = new b_2(consentRequestParameters);
        this.adsSession = (y0_2) c_2.a(this).h.a();
        d_2 consentManager = new d_2(26);
        f7.a_2 updateListener = new f7.a_2(17, this);
        y0_2 consentInformation = this.adsSession;
        // The flag is set under the same lock the consent object uses. Only then is the request
        // queued on the service's executor.
        synchronized (consentInformation.c) {
            consentInformation.d = true;
        }
        c1_2 consentInformationService = consentInformation.b;
        consentInformationService.getClass();
        consentInformationService.c.execute(new f2.q_2(consentInformationService, this, params, updateListener, consentManager));

        if (adsSession.a())  initMobileAds();

        i4.e_2 adRequest = new i4.e_2();
        a_2.a(this, "ca-app-pub-0000000000000000/0000000000", new i4.f_2(adRequest), new AdLoadCallback(this));

        countdownTask = new e_2(27, this);
        // The first countdown step runs synchronously during onCreate. onBackPressed removes
        // pending repeats from handler.
        countdownTask.run();


        playerSpeedText = findViewById(R.id.player_speed_text);
        CardView playbackRateView = findViewById(R.id.playback_speed_btt);
        playbackRateView.setOnClickListener(new ControlClickListener(this, 0));

        j0_2 actionBar = m();
        // The action bar is changed only once; T guards against repeating t(false).
        if (!actionBar.T) {
            actionBar.T = true;
            actionBar.t(false);
        }

        simpleExoPlayerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progress_bar);
        url = getIntent().getStringExtra("uri");
        // With a missing or empty "uri" extra no player is built and simpleExoPlayer stays null.
        // Every lifecycle method therefore checks it for null before use.
        if (this.url == null || url.isEmpty()) {
            Toast.makeText(this, "رابط الفيديو غير موجود", Toast.LENGTH_SHORT).show();
        } else {

            Uri videoUri = Uri.parse(url);
            trackSelector = new q_2(this);
            v_2 playerBuilder = new v_2(this);
            q_2 selector = trackSelector;
            x5_2.g(!playerBuilder.t);
            selector.getClass();
            playerBuilder.e = new s(0, selector);
            long loadDelay = 10000;
            long playDelay = 10000;
            x5_2.g(!playerBuilder.t);
            playerBuilder.n = loadDelay;
            x5_2.g(!playerBuilder.t);
            playerBuilder.o = playDelay;
            x5_2.g(!playerBuilder.t);
            playerBuilder.t = true;
            simpleExoPlayer = new p2_2(playerBuilder);
            simpleExoPlayerView.setPlayer(simpleExoPlayer);
            // Limit the selected video size to the requested width and height
            if (width != null && !width.isEmpty() && height != null && !height.isEmpty()) {
                p2_2 player = simpleExoPlayer;
                player.V();
                player.b.o0();
                q_2 currentSelector = (q_2) player.b.h;
                i_2 parameters = currentSelector.f();
                parameters.getClass();
                h_2 builder = new h_2(parameters);
                // Integer.parseInt throws NumberFormatException on a non-numeric width or height
                // extra. That aborts onCreate after the player has been created.
                int parseInt = Integer.parseInt(width);
                int parseInt2 = Integer.parseInt(height);
                builder.a = parseInt;
                builder.b = parseInt2;
                int parseInt3 = Integer.parseInt(width);
                int parseInt4 = Integer.parseInt(height);
                builder.e = parseInt3;
                builder.f = parseInt4;
                // Lifting these two limits to Integer.MAX_VALUE leaves only the width and height
                // set above as constraints.
                builder.h = Integer.MAX_VALUE;
                builder.d = Integer.MAX_VALUE;
                i_2 newParameters = new i_2(builder);
                player.V();
                player.b.o0();
                w_2 trackSelector = player.b.h;
                // The new parameters are applied and listeners notified only when they differ from
                // the selector's current ones.
                if (!newParameters.equals(((q_2) trackSelector).f())) {
                    q_2 defaultSelector = (q_2) trackSelector;
                    defaultSelector.l(newParameters);
                    i_2 parameters3 = defaultSelector.f();
                    h_2 builder2 = new h_2(parameters3);
                    builder2.a(newParameters);
                    defaultSelector.l(new i_2(builder2));
                    f7.a_2 listener = new f7.a_2(4, newParameters);
                    player.b.l.l(19, listener);
                }
                System.out.println("width : " + width);
                System.out.println("height : " + height);
            }
            String mediaType = getResources().getString(R.string.user_agent);
            x_2 dataSourceFactory = new x_2();
            dataSourceFactory.H = true;
            dataSourceFactory.E = mediaType;
            String cookies = getIntent().getStringExtra("mail");
            String referer = getIntent().getStringExtra("referer");
            String origin = getIntent().getStringExtra("photo");
            // Extra headers are sent only when the "referer" extra is present. The "mail" and
            // "photo" extras choose the branch, but their own values are never sent.
            if (referer != null) {
                if (cookies != null) {
                    HashMap headers = new HashMap();
                    headers.put("Cookie", referer);
                    dataSourceFactory.a(headers);
                    Log.d("referer2", "Cookie header set");
                } else if (origin == null) {
                    HashMap headers2 = new HashMap();
                    headers2.put("Referer", referer);
                    dataSourceFactory.a(headers2);
                    Log.d("referer", referer);
                } else {
                    HashMap headers3 = new HashMap();
                    headers3.put("Referer", referer);
                    headers3.put("Origin", referer);
                    dataSourceFactory.a(headers3);
                    Log.d("referer3", referer);
                }
            }
            Log.d("LINK", url);
            l3.a_2 mediaSource;
            // The source type is chosen by a case-sensitive substring check on the URL. A URL
            // containing both "m3u8" and "dash" is treated as HLS, and anything else as a
            // progressive stream.
            if (url.contains("m3u8")) {
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                s0_2 mediaItemBuilder = new s0_2();
                mediaItemBuilder.b = videoUri;
                f1_2 mediaItem = mediaItemBuilder.a();
                mediaItem.E.getClass();
                p_2 extractorsFactory = factory.c;
                List streamKeys = mediaItem.E.H;
                // The extractor factory is wrapped only when the media item carries stream keys,
                // so only those streams are loaded.
                if (!streamKeys.isEmpty()) {
                    extractorsFactory = new r4_2(extractorsFactory, streamKeys);
                }
                mediaSource = new m_2(mediaItem, factory.a, factory.b, factory.e, factory.f.c(mediaItem), factory.g, new r3.c_2(factory.a, factory.g, extractorsFactory), factory.j, factory.h, factory.i);
            } else if (url.contains("dash")) {
                DashMediaSource.Factory factory2 = new DashMediaSource.Factory(dataSourceFactory);
                s0_2 mediaItemBuilder2 = new s0_2();
                mediaItemBuilder2.b = videoUri;
                f1_2 mediaItem2 = mediaItemBuilder2.a();
                mediaItem2.E.getClass();
                p3.e_2 dashParserFactory = new p3.e_2();
                List streamKeys2 = mediaItem2.E.H;
                q0_2 parser = dashParserFactory;
                if (!streamKeys2.isEmpty()) {
                    parser = new e2.e_2(dashParserFactory, streamKeys2);
                }
                mediaSource = new o3.h_2(mediaItem2, factory2.b, parser, factory2.a, factory2.d, factory2.c.c(mediaItem2), factory2.e, factory2.f, factory2.g);
            } else {
                o2.i_2 extractors = new o2.i_2();
                f7.a_2 extractorsFactory2 = new f7.a_2(14, extractors);
                n_2 drmSessionManager = new n_2(1);
                a0_2 loadErrorHandlingPolicy = new a0_2(0);
                s0_2 mediaItemBuilder3 = new s0_2();
                mediaItemBuilder3.b = videoUri;
                f1_2 mediaItem3 = mediaItemBuilder3.a();
                mediaItem3.E.getClass();
                i0_2 mediaSource4 = new i0_2(mediaItem3, dataSourceFactory, extractorsFactory2, drmSessionManager.c(mediaItem3), loadErrorHandlingPolicy, 1048576);
                mediaSource = mediaSource4;
            }
            // Replace the player's playlist with the single media source
            List<l3.a_2> mediaSourceList = Collections.singletonList(mediaSource);
            p2_2 player4 = simpleExoPlayer;
            player4.V();
            g0_2 playerImpl = player4.b;
            playerImpl.o0();
            List<l3.a_2> mediaSources = mediaSourceList;
            playerImpl.o0();
            playerImpl.o0();
            // This is Long.MIN_VALUE + 1, ExoPlayer's unset-time value, so playback starts at the
            // timeline's default position rather than a fixed offset.
            long startPositionMs = -9223372036854775807L;
            playerImpl.b0(playerImpl.e0);
            playerImpl.K();
            playerImpl.F++;
            ArrayList playlist = playerImpl.o;
            if (!playlist.isEmpty()) {
                int size = playlist.size();
                // The old playlist is cleared from the end so the indices still to be removed stay
                // valid during the loop.
                for (int index = size - 1; index >= 0; index--) {
                    playlist.remove(index);
                }
                l3.s0_2 shuffleOrder = playerImpl.K;
                int[] shuffled = shuffleOrder.b;
                // The new array is exactly size entries shorter, one slot for each value dropped
                // below; when every entry is removed it is empty.
                int[] newShuffled = new int[shuffled.length - size];
                int removedCount = 0;
                for (int index = 0; index < shuffled.length; index++) {
                    int value = shuffled[index];
                    if (value >= 0 && value < size) {
                        removedCount++;
                    } else {
                        // Removing the first size entries drops shuffle values in [0, size) and
                        // shifts the rest down by size, keeping their order. For example, [2, 0,
                        // 3, 1] with size 2 becomes [0, 1].
                        newShuffled[index - removedCount] = value >= 0 ? value - size : value;
                    }
                }
                playerImpl.K = new l3.s0_2(newShuffled, new Random(shuffleOrder.a.nextLong()));
            }
            ArrayList newHolders = new ArrayList();
            for (int index = 0; index < mediaSources.size(); index++) {
                l3.a_2 mediaSource2 = mediaSources.get(index);
                boolean lazyPreparation = playerImpl.p;
                t1_2 holder = new t1_2(mediaSource2, lazyPreparation);
                newHolders.add(holder);
                // The playlist was emptied above, so the new entries go in from the front in the
                // same order as mediaSources.
                playlist.add(index + 0, new f0_2(holder.a.o, holder.b));
            }
            // The shuffle order is extended by one slot for each new holder so it matches the
            // rebuilt playlist length.
            playerImpl.K = playerImpl.K.a(newHolders.size());
            l3.s0_2 updatedShuffleOrder = playerImpl.K;
            j2_2 timeline = new j2_2(playlist, updatedShuffleOrder);
            if (timeline.q() || -1 < timeline.G) {
                int startMediaIndex2 = timeline.a(playerImpl.E);
                long positionMs = startPositionMs;
                y1_2 maskedInfo = playerImpl.d0(playerImpl.e0, timeline, playerImpl.e0(timeline, startMediaIndex2, positionMs));
                int playbackState = maskedInfo.e;
                // When a start index exists and the state is not 1, it becomes 4 for an empty
                // timeline or an index past the end, and 2 otherwise.
                if (startMediaIndex2 != -1 && playbackState != 1) {
                    playbackState = timeline.q() || startMediaIndex2 >= timeline.G ? 4 : 2;
                }
                y1_2 newPlaybackInfo = maskedInfo.g(playbackState);
                long startPositionUs = f4.i0_2.L(positionMs);
                l3.s0_2 currentShuffleOrder = playerImpl.K;
                playerImpl.k.K.a(17, new i2.i0_2(newHolders, currentShuffleOrder, startMediaIndex2, startPositionUs)).a();
                boolean periodChanged = !playerImpl.e0.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.e0.a.q();
                playerImpl.m0(newPlaybackInfo, 0, 1, periodChanged, 4, playerImpl.a0(newPlaybackInfo), -1, false);
                simpleExoPlayer.c();
                simpleExoPlayer.d(true);
                simpleExoPlayer.i(new PlayerEventListener(this));
            } else {
                // An empty or out-of-range timeline ends onCreate here with an exception, after
                // the player has already been attached to the view.
                throw new b0_2();
            }
        }
        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
        lock = (ImageView) findViewById(R.id.lock);
        source = (CardView) findViewById(R.id.sources_btt);
        root = (FrameLayout) findViewById(R.id.root);
        lock.setOnClickListener(new ControlClickListener(this, 1));
        source.setOnClickListener(new ControlClickListener(this, 2));

        resizeButton = findViewById(R.id.resize_player);
        resizeButton.setOnClickListener(resizeListener);

        VideoTitle = findViewById(R.id.video_title);
        videoEpisode = findViewById(R.id.videoEpisode);
        VideoTitle.setText(VideoName);
        videoEpisode.setText(videoEps);

        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ControlClickListener(this, 3));

    }


    public final ControlClickListener resizeListener = new ControlClickListener(this, 4);

    public final ControlClickListener secondaryClickListener = new ControlClickListener(this, 5);

    @Override
    public final void onDestroy() {
        if (this.simpleExoPlayer != null) {
            p2_2 playerInstance = this.simpleExoPlayer;
            playerInstance.V();
            g0_2 exoPlayer = playerInstance.b;
            exoPlayer.getClass();
            StringBuilder append = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [ExoPlayerLib/2.19.1] [").append(f4.i0_2.e).append("] [");
            HashSet hashSet = m0_2.a;
            String registeredModules;
            synchronized (m0_2.class) {
                registeredModules = m0_2.b;
            }
            f4.o_2.e("ExoPlayerImpl", append.append(registeredModules).append("]").toString());
            exoPlayer.o0();
            if (f4.i0_2.a < 21) {
                AudioTrack audioTrack = exoPlayer.N;
                if (audioTrack != null) {
                    audioTrack.release();
                    // Nulling the field after release keeps the track from being released twice.
                    exoPlayer.N = null;
                }
            }
            exoPlayer.y.e(false);
            exoPlayer.A.f(false);
            exoPlayer.B.f(false);
            i2.e_2 audioFocusManager = exoPlayer.z;
            audioFocusManager.c = null;
            audioFocusManager.a();
            // The listener event is queued only when the call to k.x() returns false. The
            // listeners are flushed right after.
            if (!exoPlayer.k.x()) {
                exoPlayer.l.l(10, new g7.j_2(10));
            }
            exoPlayer.l.k();
            exoPlayer.i.a.removeCallbacksAndMessages((Object) null);
            e4.e_2 bandwidthMeter = exoPlayer.s;
            j2.a_2 analyticsCollector = exoPlayer.q;
            ((e4.v_2) bandwidthMeter).b.P(analyticsCollector);
            y1_2 playbackInfo = exoPlayer.e0;
            if (playbackInfo.o) {
                exoPlayer.e0 = playbackInfo.a();
            }
            y1_2 idleInfo = exoPlayer.e0.g(1);
            exoPlayer.e0 = idleInfo;
            y1_2 resetInfo = idleInfo.b(idleInfo.b);
            exoPlayer.e0 = resetInfo;
            resetInfo.p = resetInfo.r;
            exoPlayer.e0.q = 0;
            j2.v_2 collector = (j2.v_2) analyticsCollector;
            f4.f0_2 handler = collector.K;
            x5_2.h(handler);
            handler.c(new androidx.activity.b_2(7, collector));
            exoPlayer.h.a();
            exoPlayer.g0();
            Surface surface = exoPlayer.P;
            if (surface != null) {
                surface.release();
                // Cleared after release for the same reason, so a later pass does not touch a
                // released surface.
                exoPlayer.P = null;
            }
            // super.onDestroy runs only after the whole player teardown, in both branches.
            exoPlayer.Z = s3.c_2.E;
        } else {
            Log.e("ExoPlayer", "simpleExoPlayer is null in onStop");
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Playback state is restored only for a non-empty "save" key. The position is stored per
        // key, but "isPlaying" is one shared key for all videos.
        if (name != null && !name.isEmpty()) {
            // Mode 0 is Context.MODE_PRIVATE; onStop writes to the same "ExoPlayerState" file.
            SharedPreferences prefs = getSharedPreferences("ExoPlayerState", 0);
            long savedPosition = prefs.getLong(name, 0);
            boolean wasPlaying = prefs.getBoolean("isPlaying", false);
            if (simpleExoPlayer != null) {
                // With no saved position the default of 0 seeks to the start.
                simpleExoPlayer.P(simpleExoPlayer.v(), 5, savedPosition, false);
                simpleExoPlayer.d(wasPlaying);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (simpleExoPlayer != null) {
            // Playback is paused before the position is read below, so the saved position is where
            // playback stopped.
            simpleExoPlayer.d(false);
            simpleExoPlayer.m();
        } else {
            Log.e("ExoPlayer", "simpleExoPlayer is null in onStop");
        }
        // State is written only when both the key and the player exist. apply() writes
        // asynchronously.
        if (this.name != null && !this.name.isEmpty()) {
            SharedPreferences.Editor editor = getSharedPreferences("ExoPlayerState", 0).edit();

            if (this.simpleExoPlayer != null) {
                editor.putLong(this.name, this.simpleExoPlayer.K());
                editor.putBoolean("isPlaying", this.simpleExoPlayer.k());
                editor.apply();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        a_2 interstitialAd = mInterstitialAd;

        // With an ad loaded, back navigation is handed to AdCallback instead of finishing here.
        if (interstitialAd != null) {
            interstitialAd.c(this);

            interstitialAd.b(new AdCallback(2, this));
        } else {
            super.onBackPressed();
        }

        // Pending countdown callbacks are removed on every back press, whether or not an
        // interstitial is shown.
        handler.removeCallbacks(countdownTask);
    }

    // Give listener classes access to the default back handling
    public static void superBackPressed(MainActivity activity) {
        activity.callSuperOnBackPressed();
    }

    public static void defaultBackPressed(MainActivity activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.simpleExoPlayer != null) {
            this.simpleExoPlayer.d(false);
            this.simpleExoPlayer.m();
        } else {
            Log.e("ExoPlayer", "simpleExoPlayer is null in onPause");
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart and onResume both resume playback, so returning from a stopped state calls
        // d(true) twice.
        if (this.simpleExoPlayer != null) {
            this.simpleExoPlayer.d(true);
            this.simpleExoPlayer.m();
        } else {
            Log.e("ExoPlayer", "simpleExoPlayer is null in onRestart");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.simpleExoPlayer != null) {
            this.simpleExoPlayer.d(true);
            this.simpleExoPlayer.m();
        } else {
            Log.e("ExoPlayer", "simpleExoPlayer is null in onResume");
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View view = this.decorView;
            // 5894 combines the platform's immersive-sticky, fullscreen and hide-navigation UI
            // flags. It is reapplied on every focus gain because the system bars can return while
            // focus is lost.
            view.setSystemUiVisibility(5894);
        }
    }

    /**
     * This lets the static helpers reach the platform back handling directly, skipping the
     * interstitial check in onBackPressed.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}

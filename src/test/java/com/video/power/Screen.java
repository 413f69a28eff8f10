package com.video.power;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: media served on 127.0.0.1, and MainActivity started as the app starts it. */
final class Screen {

    /**
     * Response bodies keyed by path without the query; a path not listed here gets a 404.
     */
    static final Map<String, byte[]> FILES = new HashMap<>();
    /** The request headers that each path and query last received. */
    static final Map<String, Headers> REQUESTS = new HashMap<>();
    /**
     * Started once by url and never stopped, so later cases reuse the same port.
     */
    private static HttpServer server;

    private Screen() {
    }

    static synchronized String url(String path) throws IOException {
        if (server == null) {
            FILES.put("/tone.wav", wav());
            // A body that no player source can read, used for the failing link.
            FILES.put("/junk", new byte[100]);
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0xC0;
            ByteArrayOutputStream segment = new ByteArrayOutputStream();
            for (int i = 0; i < 383; i++) {
                segment.write(frame);
            }
            // A fixed HLS playlist of three 10 s entries that all point at the same segment bytes;
            // EXT-X-ENDLIST marks it complete.
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
            for (int i = 0; i < 3; i++) {
                FILES.put("/seg" + i + ".mp3", segment.toByteArray());
                playlist.append("#EXTINF:10.0,\n/seg").append(i).append(".mp3\n");
            }
            FILES.put("/audio.m3u8", playlist.append("#EXT-X-ENDLIST\n").toString().getBytes());
            // The same playlist under a path containing dash, showing that the .m3u8 ending
            // decides the source type.
            FILES.put("/dash/audio.m3u8", FILES.get("/audio.m3u8"));
            FILES.put("/dash.mpd", ("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT10S\">"
                    + "<Period><AdaptationSet mimeType=\"audio/mp4\"><Representation id=\"a\" codecs=\"mp4a.40.2\" bandwidth=\"64000\">"
                    + "<BaseURL>a.mp4</BaseURL><SegmentBase indexRange=\"0-99\"/></Representation></AdaptationSet></Period></MPD>").getBytes());
            // Port 0 lets the system pick a free port, and url reads the real one back.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String requested = exchange.getRequestURI().getPath();
                // Keyed by the full URI with its query, so requests that differ only in the query
                // stay apart.
                REQUESTS.put(exchange.getRequestURI().toString(), exchange.getRequestHeaders());
                byte[] body = FILES.get(requested);
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** One second of 8 kHz 16-bit mono PCM. */
    private static byte[] wav() {
        int samples = 8000;
        // The buffer is 44 header bytes plus 2 bytes per sample; the samples stay zero, so the
        // sound is silence.
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the total less 8 (36 + data); the byte rate of 16000 is 8000 samples
        // times 2 bytes, and the block align is 2.
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        return wav.array();
    }

    /** Starts MainActivity with extras given as name, value pairs, as far as window focus. */
    static ActivityController<MainActivity> launch(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Each value pairs with the name before it; a trailing name with no value would throw.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().visible()
                .windowFocusChanged(true);
    }

    /** Runs the main looper's clock for ms, letting the player's real loading threads keep pace. */
    static void run(long ms) throws InterruptedException {
        // Each step runs 10 ms of looper time and then sleeps 5 ms of real time; ms is rounded up
        // to a multiple of 10, so run(1500) takes 150 steps.
        for (long step = 0; step < ms; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}

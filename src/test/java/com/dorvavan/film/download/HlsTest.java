/*
 * Tests the HLS side of downloading. DownloadManager fetches a playlist from a MockWebServer and
 * parses it into Tracks and a rewritten local playlist; HlsHelper decrypts AES-128 segments; and
 * Tracks assigns each segment its IV text. Callback results are collected in got in arrival order,
 * and load polls until a new entry arrives.
 */
package com.dorvavan.film.download;

import com.dorvavan.film.TestSupport;
import com.dorvavan.film.bean.VideoCacheBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.video.core.download.DownloadManager;
import f.d.a.g.download.HlsHelper;
import f.d.a.g.download.SimpleCallback;
import f.d.a.g.download.Tag;
import f.d.a.g.download.Tracks;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HlsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Shared by every load in a test, so entries from earlier loads remain and load reads only the
     * newest one.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Points the entry at a path on the local server and waits at most 100 × 20 ms = 2 s for the
     * callback to add an entry. It then returns the last entry, whatever its type.
     */
    private Object load(VideoCacheBean b, String path) throws Exception {
        b.url = server.url(path).toString();
        DownloadManager.getInstance().download(b, new SimpleCallback() {
            public void onTracksReady(Tracks t) { got.add(t); }
            public void onSuccess() { got.add("ok"); }
            public void onError(Throwable e) { got.add(e); }
        });
        int n = got.size();
        for (int i = 0; i < 100 && got.size() == n; i++) {
            TestSupport.idle(20);
        }
        return got.get(got.size() - 1);
    }

    @Test // DownloadManager reads the playlist into Tracks and writes the local playlist
    public void managerReadsPlaylist() throws Exception {
        // The base directory is /v/ and the key URI is relative, with no IV attribute. The first
        // segment has a subdirectory and a query string; the second has an integer duration.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\"\n#EXTINF:9.5,\ns/a.ts?t=1\n#EXTINF:4,\nb.ts\n#EXT-X-ENDLIST\n"));
        VideoCacheBean b = DownloadsTest.bean(1);
        Tracks t = (Tracks) load(b, "/v/i.m3u8");
        assertEquals("ok", got.get(0));
        // baseUrl is the playlist URL cut after its last slash, and the relative key resolves
        // against it to /v/k.key.
        assertEquals(server.url("/v/").toString(), t.baseUrl);
        assertEquals(server.url("/v/k.key").toString(), t.key);
        assertTrue(t.encrypted);
        // Without an IV attribute, t.iv stays null and segments are numbered by position starting
        // at 1, giving "1" and "2".
        assertNull(t.iv);
        assertEquals(2, t.items.size());
        Tag a = t.items.get(0);
        assertEquals("s/a.ts?t=1", a.name);
        assertEquals(9.5f, a.duration, 0);
        assertEquals("1", a.iv);
        assertEquals("2", t.items.get(1).iv);
        // The local playlist keeps the header and end tags and writes durations as floats, so 4
        // becomes 4.0. Each segment is renamed to md5 + "/" + its last path part without the
        // query, so s/a.ts?t=1 becomes md5/a.ts.
        String local = new String(Files.readAllBytes(new File(b.cachePath).toPath()), "UTF-8");
        assertTrue(local.startsWith("#EXTM3U\n#EXT-X-TARGETDURATION:10\n"));
        assertTrue(local.contains("#EXTINF:9.5,\n" + b.md5 + "/a.ts\n#EXTINF:4.0,\n" + b.md5 + "/b.ts\n"));
        assertTrue(local.endsWith("#EXT-X-ENDLIST\n"));

        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"/k\",IV=0x0a\n#EXTINF:2,\nc.ts\n"));
        t = (Tracks) load(DownloadsTest.bean(2), "/w/i.m3u8");
        // A key URI that starts with a slash resolves against the server root, not the playlist
        // directory. An explicit IV is copied to the segments as written.
        assertEquals(server.url("/k").toString(), t.key);
        assertEquals("0x0a", t.items.get(0).iv);
        assertEquals(server.url("/w/").toString(), t.baseUrl);
    }

    @Test // a missing or non-HLS playlist reaches the callback as an IOException, writing nothing
    public void managerReportsUnreadablePlaylist() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("<html>"));
        VideoCacheBean b = DownloadsTest.bean(1);
        // Both the 404 and the HTML body reach onError as an IOException. The same bean is used
        // for both, so the missing cachePath shows that neither attempt wrote a local playlist.
        assertTrue(load(b, "/a.m3u8") instanceof IOException);
        assertTrue(load(b, "/b.m3u8") instanceof IOException);
        assertFalse(new File(b.cachePath).exists());
    }

    @Test // AES-128-CBC segment decrypts with a numbered IV and with a 0x IV
    public void aesRoundTrip() throws Exception {
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        byte[] plain = new byte[1000];
        // 1000 bytes is not a multiple of 16, so PKCS5 padding adds 8 bytes, and decrypt must
        // strip them again.
        for (int i = 0; i < plain.length; i++) plain[i] = (byte) i;
        byte[] iv = new byte[16];
        // The numbered IV "1b" must expand to 16 bytes with only the last byte set to 0x1b, the
        // value right-aligned and zero-padded.
        iv[15] = 0x1b;
        assertArrayEquals(plain, decrypt(key, plain, iv, "1b"));
        iv[0] = (byte) 0xf0;
        // A 0x label carries all 32 hex digits in upper case. Setting byte 0 to 0xf0 checks that
        // the label is read in full, high byte first.
        assertArrayEquals(plain, decrypt(key, plain, iv, "0xF000000000000000000000000000001b"));
    }

    private static byte[] decrypt(byte[] key, byte[] plain, byte[] iv, String ivText) throws Exception {
        // The JCE cipher encrypts with the expected IV. HlsHelper.decrypt then has to derive the
        // same IV from ivText to get the plain bytes back.
        Cipher ci = Cipher.getInstance("AES/CBC/PKCS5Padding");
        ci.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        InputStream in = HlsHelper.decrypt(key, new ByteArrayInputStream(ci.doFinal(plain)), ivText);
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[64];
        // Reads in 64-byte chunks until read returns -1, so a decrypting stream that returns short
        // reads is still consumed in full.
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test // encrypted tracks number items in hex by position, or all take the label; plain ones none
    public void tracksNumbering() {
        Tracks t = new Tracks();
        t.encrypted = true;
        for (int i = 0; i < 10; i++) t.addItem(new Tag("s" + i, 1));
        // Encrypted items get their position plus one in lowercase hex: index 8 gives 9, and index
        // 9 gives 10, written "a".
        assertEquals("9", t.items.get(8).iv);
        assertEquals("a", t.items.get(9).iv);
        // Once t.iv is set, items added afterwards take that label instead of a number.
        t.iv = "0x99";
        t.addItem(new Tag("x", 1));
        assertEquals("0x99", t.items.get(10).iv);
        Tracks p = new Tracks();
        p.addItem(new Tag("y", 1));
        // A plain track list assigns no IV at all.
        assertNull(p.items.get(0).iv);
    }
}

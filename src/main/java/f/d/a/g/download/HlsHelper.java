package f.d.a.g.download;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The download code's HLS playlist reader and AES-128 segment decryption. */
public class HlsHelper {

    /** Reads the HLS media playlist at url and writes its local playlist (segments under md5/) to cachePath. */
    public static Tracks readPlaylist(String url, String cachePath, String md5) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // getResponseCode sends the request; any status but 200, e.g. 404 or 206, aborts before
        // the body is read.
        if (conn.getResponseCode() != 200) {
            throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
        }
        Tracks tracks = new Tracks();
        // Keeps everything through the last slash, e.g. "a/b/list.m3u8" gives "a/b/".
        tracks.baseUrl = url.substring(0, url.lastIndexOf('/') + 1);
        StringBuilder local = new StringBuilder();
        boolean header = false;
        // -1 means no pending segment: an #EXTINF line sets it and the next URI line consumes it,
        // so a URI without a preceding #EXTINF is skipped.
        float duration = -1;
        // Largest rounded-up segment length, written as EXT-X-TARGETDURATION, e.g. durations 9.2
        // and 10.0 give 10.
        double target = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("#EXTM3U")) {
                    header = true;
                } else if (line.startsWith("#EXT-X-KEY:") && "AES-128".equals(attr(line, "METHOD"))) {
                    tracks.encrypted = true;
                    tracks.key = new URL(new URL(url), attr(line, "URI")).toString();
                    tracks.iv = attr(line, "IV");
                } else if (line.startsWith("#EXTINF:")) {
                    // Text after the 8-character "#EXTINF:" prefix up to the first comma, e.g.
                    // "#EXTINF:9.009," gives 9.009; a malformed number throws
                    // NumberFormatException, which is not an IOException.
                    duration = Float.parseFloat(line.substring(8).split(",")[0].trim());
                } else if (duration >= 0 && !line.isEmpty() && !line.startsWith("#")) {
                    tracks.addItem(new Tag(line, duration));
                    // Drops any query string and directory, e.g. "seg/001.ts?t=1" becomes
                    // "001.ts", so two segments with the same file name get the same local entry.
                    String file = line.split("\\?")[0];
                    file = file.substring(file.lastIndexOf('/') + 1);
                    // The duration is written as Float's text, e.g. 9.009, and the path is
                    // relative to the local playlist's own folder.
                    local.append("#EXTINF:").append(duration).append(",\n").append(md5).append('/').append(file).append('\n');
                    target = Math.max(target, Math.ceil(duration));
                    duration = -1;
                }
            }
        }
        // The #EXTM3U check happens only after the whole body is read, and before anything is
        // written to cachePath.
        if (!header) {
            throw new IOException("Not an HLS playlist: " + url);
        }
        try (OutputStream out = new FileOutputStream(cachePath)) {
            // No EXT-X-KEY line is written, so players read the stored segments as plaintext;
            // EXT-X-ENDLIST marks the list as complete.
            String text = "#EXTM3U\n#EXT-X-TARGETDURATION:" + (int) target + "\n" + local + "#EXT-X-ENDLIST\n";
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return tracks;
    }

    /**
     * Finds NAME= after a colon or comma and returns its value without quotes, stopping at a quote
     * or comma, e.g. METHOD=AES-128,URI="k.bin" gives AES-128 and k.bin; null when the attribute
     * is absent.
     */
    private static String attr(String line, String name) {
        Matcher m = Pattern.compile("[:,]" + name + "=\"?([^\",]*)").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    /** Decrypts an AES-128-CBC segment stream; iv is hex (optional 0x), left-padded to 16 bytes. */
    public static InputStream decrypt(byte[] key, InputStream in, String iv) throws GeneralSecurityException {
        // e.g. "0x1A" becomes "1A", then is padded with thirty zeros in front to 32 digits.
        String hex = iv.startsWith("0x") || iv.startsWith("0X") ? iv.substring(2) : iv;
        while (hex.length() < 32) {
            hex = "0" + hex;
        }
        byte[] ivBytes = new byte[16];
        // Each pair of hex digits becomes one byte; only the first 32 digits are read, and a
        // non-hex digit throws NumberFormatException.
        for (int i = 0; i < 16; i++) {
            ivBytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        // PKCS5 padding matches HLS AES-128 segments, which are padded to the block size; the
        // stream strips it at the end.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivBytes));
        // Decryption happens as the returned stream is read, and closing it closes in as well.
        return new CipherInputStream(in, cipher);
    }
}

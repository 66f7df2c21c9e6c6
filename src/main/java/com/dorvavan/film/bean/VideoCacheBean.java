/*
 * Record of one episode's download: id, display name, source url, the id's MD5 hex, where the
 * local playlist and segment folder go, and whether the download finished. The constructor derives
 * name and both paths from the episode, so the same id always maps to the same files in the app's
 * files directory. cachePath is md5.m3u8 and tempPath the md5 folder beside it, matching the md5/
 * prefix that HlsHelper.readPlaylist writes before each segment name.
 */
package com.dorvavan.film.bean;

import com.dorvavan.film.App;

import app.video.core.json.JsonBean;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VideoCacheBean extends JsonBean {

    public int id;
    public String name;
    public String url;
    public String md5;
    public String cachePath;
    public String tempPath;
    public boolean downloadFinish;

    public VideoCacheBean(VideoDetailBean.DataBean.RowBean.EpisodeBean episode, String title) {
        id = episode.getId();
        // e.g. title "Film" and play name "Ep 1" give "Film Ep 1".
        name = title + " " + episode.getPlay_name();
        // Hashing the id's decimal text gives a stable 32-character file stem, e.g. id 42 hashes
        // the text "42".
        md5 = md5(String.valueOf(id));
        // Reads the static App.instance, so it must be set before any construction or this throws
        // NullPointerException.
        File dir = App.instance.getFilesDir();
        cachePath = new File(dir, md5 + ".m3u8").getPath();
        tempPath = new File(dir, md5).getPath();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros and signum 1 keeps it positive; %032x pads back, e.g.
            // a digest whose first byte is 0x0a would otherwise print only 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public boolean isDownloadFinish() {
        return downloadFinish;
    }

    public void setDownloadFinish(boolean downloadFinish) {
        this.downloadFinish = downloadFinish;
    }
}

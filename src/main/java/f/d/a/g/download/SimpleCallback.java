/*
 * Extends the base download listener with delivery of a parsed Tracks list.
 */
package f.d.a.g.download;

public interface SimpleCallback extends DownloadCallback {
    void onTracksReady(Tracks tracks);
}

/*
 * Extends the base download listener with byte counts, progress counts, and pause and cancel
 * notifications.
 */
package f.d.a.g.download;

public interface ProgressCallback extends DownloadCallback {
    void onBytesDownloaded(long downloadedBytes);

    void onProgress(long segmentSize, int totalCount, int completedCount);

    void onDownloadPaused();

    void onCancel();

}

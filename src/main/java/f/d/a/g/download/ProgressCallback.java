package f.d.a.g.download;

public interface ProgressCallback extends DownloadCallback {
    void onStart(long contentLength);

    void onProgress(long totalBytes, int progress, int downloaded);

    void onPause2();

    void onCancel();

}

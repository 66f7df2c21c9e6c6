/*
 * Base download listener: reports completion, or failure with its cause.
 */
package f.d.a.g.download;

public interface DownloadCallback {
    void onSuccess();

    void onError(Throwable throwable);
}

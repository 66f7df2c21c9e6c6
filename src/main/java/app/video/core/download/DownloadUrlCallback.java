/*
 * Receives the play-URL response for a pending download and writes the URL into the downloader's
 * cache bean. It then reports an error when the URL is null or empty, or otherwise starts the
 * download. Stream errors go straight to the downloader.
 */
package app.video.core.download;

import android.text.TextUtils;

import com.dorvavan.film.bean.PlayUrlBean;

import app.util.StringDecoder;

import rx.Subscriber;

public class DownloadUrlCallback extends Subscriber {
    public final VideoDownloader downloader;

    public DownloadUrlCallback(VideoDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this.downloader.onError(e);
    }

    @Override
    public void onNext(Object responseObject) {
        PlayUrlBean response = (PlayUrlBean) responseObject;
        this.downloader.getCacheBean().setUrl(response.getData().getPlay_url());
        if (TextUtils.isEmpty(response.getData().getPlay_url())) {
            this.downloader.onError(new Throwable(StringDecoder.decode("")));
        } else {
            this.downloader.startDownload(this.downloader.getCacheBean());
        }

    }
}

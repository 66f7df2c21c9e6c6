package app.video.core.download;

import android.text.TextUtils;

import com.dorvavan.film.bean.PlayUrlBean;

import app.util.StringDecoder;

import k.l;

public class DownloadUrlCallback extends l {
    public final VideoDownloader downloader;

    public DownloadUrlCallback(VideoDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void c() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(Object responseObject) {
        PlayUrlBean response = (PlayUrlBean) responseObject;
        this.downloader.getCacheBean().setUrl(response.getData().getPlay_url());
        if (TextUtils.isEmpty(response.getData().getPlay_url())) {
            this.downloader.onError(new Throwable(StringDecoder.decode("")));
        } else {
            this.downloader.startDownload(this.downloader.getCacheBean());
        }

    }
}

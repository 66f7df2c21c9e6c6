/*
 * Application subclass that runs once per process. It publishes itself in a static field,
 * initialises analytics and preferences, and installs global header and footer factories for every
 * SmartRefreshLayout. It also holds the single current VideoDownloader, which DownloadActivity
 * reads and replaces, and a static config that LauncherActivity fills in.
 */
package com.dorvavan.film;

import android.app.Application;

import com.dorvavan.film.bean.ConfigBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import app.util.StringDecoder;
import app.video.core.download.VideoDownloader;
import app.video.player.PrefsHelper;

public class App extends Application {

    public static App instance;
    public static ConfigBean config;
    /**
     * Null means no download is running; DownloadActivity refuses to start a second one while this
     * is set.
     */
    private VideoDownloader download;

    public VideoDownloader getDownload() {
        return download;
    }

    public void setDownload(VideoDownloader download) {
        this.download = download;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so anything later in onCreate that reads App.instance already sees this
        // object.
        instance = this;
        UMConfigure.init(this, StringDecoder.decode(""), StringDecoder.decode(""), UMConfigure.DEVICE_TYPE_PHONE, "");
        PrefsHelper.getInstance();
        // Every SmartRefreshLayout created afterwards gets a classic header tinted with these two
        // colours, unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.bg_transparent100, R.color.colorAccent);
            return new ClassicsHeader(context);
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context);
        });
    }
}

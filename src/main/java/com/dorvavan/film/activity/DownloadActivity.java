/*
 * Screen that lists cached videos and drives at most one download at a time. Tapping an item
 * creates a VideoDownloader only if App holds none, requests its play URL on an IO thread and
 * hands the result to DownloadUrlCallback on the main thread. The downloader is kept in App, so it
 * outlives this screen and is picked up again by the next visit. The activity acts as the
 * downloader's listener to update the name, progress bar and speed text, and detaches itself on
 * pause or destroy.
 */
package com.dorvavan.film.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.adapter.DownloadAdapter;
import com.dorvavan.film.base.BaseActivity;
import com.dorvavan.film.bean.PlayUrlBean;
import com.dorvavan.film.bean.VideoCacheBean;

import app.util.StringDecoder;
import app.video.core.download.VideoDownloader;
import app.video.core.download.DownloadUrlCallback;
import f.d.a.g.download.DownloadCallback;
import f.d.a.g.download.ProgressCallback;
import f.d.a.g.format.SizeFormatter;
import app.video.player.PlayerHelper;
import app.video.player.VideoCacheStore;
import f.d.a.network.RetrofitClient;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadActivity extends BaseActivity implements DownloadAdapter.OnDownloadItemClickListener, ProgressCallback {

    /**
     * Filled in by DownloadActivity_ViewBinding; null before binding and after unbind.
     */
    RecyclerView rvList;
    TextView tvHint;
    TextView tvName;
    TextView tvSpeed;
    ProgressBar progress;
    RelativeLayout rlDown;

    private DownloadAdapter adapter;
    private static String[] permissions = {StringDecoder.decode(""), StringDecoder.decode("")};
    /**
     * Byte count at the last speed update; onBytesDownloaded shows only the growth since then.
     */
    private long lastBytes = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void initView() {
        applyStatusBarColor(Color.WHITE);
        requestStoragePermission();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new DownloadAdapter(this, this);
        rvList.setAdapter(adapter);
        refreshList();
        // Reattaches to a download started on an earlier visit, because it lives in App rather
        // than in this activity.
        VideoDownloader download = App.instance.getDownload();
        if (download != null) {
            rlDown.setVisibility(View.VISIBLE);
            tvName.setText(StringDecoder.decode("") + download.getCacheBean().getName());
            download.listener = this;
        }
    }

    private void refreshList() {
        // Reads the shared cache list directly; the empty hint is shown only when it has no
        // entries.
        ArrayList<VideoCacheBean> cacheBeans = VideoCacheStore.getInstance().caches;
        tvHint.setVisibility(cacheBeans.size() == 0 ? View.VISIBLE : View.GONE);
        // Clearing before adding keeps repeated calls, such as the one from onCancel, from
        // duplicating rows.
        adapter.clear();
        adapter.addItems(cacheBeans);
    }

    @Override
    public void onDownloadItemClick(VideoCacheBean cacheBean) {
        // Only one download may exist; a tap while one is held just shows a toast and changes
        // nothing.
        if (App.instance.getDownload() != null) {
            UiHelper.showToast(StringDecoder.decode(""));
            return;
        } else {
            tvName.setText(StringDecoder.decode("") + cacheBean.getName());
        }
        VideoDownloader download = new VideoDownloader(cacheBean);
        download.listener = this;
        // The listener's onSuccess runs before the URL request is sent, which here makes the
        // progress row visible at once.
        if (!download.downloading) {
            DownloadCallback callback = download.listener;
            if (callback != null) {
                callback.onSuccess();
            }
            download.downloading = true;
            // Fetch the play URL first; the downloader continues from its result
            Observable<PlayUrlBean> observable = RetrofitClient.getService().getPlayUrl(download.cacheBean.getId());
            DownloadUrlCallback subscriber = new DownloadUrlCallback(download);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            download.onError(new Throwable(StringDecoder.decode("")));
        }
        // Stored on both branches, so the App slot is filled even when onError was reported.
        App.instance.setDownload(download);
    }

    /**
     * Bound to the pause icon. The listener is cleared before stop so this screen gets no further
     * callbacks, and the App slot is emptied so another item can be started.
     */
    public void pause() {
        VideoDownloader download = App.instance.getDownload();
        if (download != null) {
            download.listener = null;
            download.stop();
            rlDown.setVisibility(View.GONE);
            App.instance.setDownload(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The download is not stopped here; only the listener link is dropped so a destroyed
        // activity is not updated.
        VideoDownloader download = App.instance.getDownload();
        if (download != null) {
            download.listener = null;
        }
    }

    @Override
    public void onProgress(long segmentSize, int totalCount, int completedCount) {
        String format = StringDecoder.decode("") + totalCount + StringDecoder.decode("") + completedCount;
        PlayerHelper.prepare();
        // Integer percentage, with multiplication first to keep precision: 7 of 20 segments gives
        // 700 / 20 = 35. totalCount must be positive, since zero would divide by zero.
        progress.setProgress(completedCount * 100 / totalCount);
    }

    @Override
    public void onSuccess() {
        rlDown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable throwable) {
        tvSpeed.setText(StringDecoder.decode("") + throwable);
    }

    @Override
    public void onDownloadPaused() {
        rlDown.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        rlDown.setVisibility(View.GONE);
        refreshList();
    }

    @Override
    public void onBytesDownloaded(long bytes) {
        // Only growth is shown: reports of 1,500,000 then 2,000,000 bytes display the formatted
        // 500,000. The text is set through runOnUiThread, so this callback may come from any
        // thread.
        if (bytes - lastBytes > 0) {
            final String speed = SizeFormatter.getInstance().formatSize(bytes - lastBytes) + StringDecoder.decode("");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvSpeed.setText(speed);
                }
            });
            // Moves only on growth, so a smaller report leaves lastBytes unchanged and no text is
            // shown until the count passes it again.
            lastBytes = bytes;
        }
    }

    private void requestStoragePermission() {
        try {
            // Only one permission is checked, but both entries in permissions are requested under
            // request code 1, which onRequestPermissionsResult matches.
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array, as returned when the request is cancelled, is treated the
            // same as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                UiHelper.showToast(StringDecoder.decode(""));
            }
        }
    }
}

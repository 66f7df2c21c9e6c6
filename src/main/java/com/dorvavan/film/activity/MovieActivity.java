/*
 * Shows one movie's detail screen. The movie id comes from the intent, and initView builds the
 * player and then requests the detail record for that id. renderDetail fills the text views, a
 * grid of similar movies, two episode lists and a download grid. Picking an episode in either
 * list, or loading the page when episodes exist, requests a play URL through PlayUrlCallback,
 * which reaches the player through getPlayer. start records the movie at the head of a history
 * list capped at 50. The download grid adds episodes to a cache list with the same cap. Three
 * panels slide in and out on clicks.
 */
package com.dorvavan.film.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.util.helper.UiHelper;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.dorvavan.film.R;
import com.dorvavan.film.adapter.ChapterAdapter;
import com.dorvavan.film.adapter.ChapterDAdapter;
import com.dorvavan.film.adapter.MovieAdapter;
import com.dorvavan.film.base.BaseAbstractAdapter;
import com.dorvavan.film.base.BaseActivity;
import com.dorvavan.film.bean.VideoCacheBean;
import com.dorvavan.film.bean.VideoDetailBean;
import com.dorvavan.film.bean.VideoInfoBean;

import app.util.StringDecoder;
import app.video.core.listener.PlayUrlCallback;
import f.d.a.network.RetrofitClient;
import app.video.player.VideoCacheStore;
import app.video.player.VideoInfoStore;
import app.video.player.NoopCoverMapListener;
import app.video.player.EmptyVideoInfoListener;
import app.video.player.EmptyVideoWindowListener;

import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

public class MovieActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvDetail;
    public TextView tvDirector;
    public TextView tvActor;
    public TextView tvScore;
    public RecyclerView rvGuess;
    public RecyclerView rvChapter;
    public RecyclerView rvChapter2;
    public TextView tvTitle2;
    public LinearLayout llInfo;
    public LinearLayout llChapter;
    public LinearLayout llDownload;
    public TextView tvIntroInfo;
    public TextView tvTitle3;
    public RecyclerView rvDownload;
    public TextView tvFrom;
    public TextView tvTitle4;
    public ExoUserPlayer player;
    /**
     * Set by handleIntent; it is 0 when the intent has no id extra.
     */
    public int movieId;

    // Lets the play URL callback reach the player.
    public static ExoUserPlayer getPlayer(MovieActivity activity) {
        return activity.player;
    }

    /**
     * Only the id travels in the intent; the whole bean is kept in the history store.
     */
    public static void start(@NonNull Context context, VideoInfoBean infoBean) {
        Intent starter = new Intent(context, MovieActivity.class);
        starter.putExtra(StringDecoder.decode(""), infoBean.getId());
        context.startActivity(starter);
        //movie历史管理
        VideoInfoStore infoStore = VideoInfoStore.getInstance();
        // Removes at most one earlier entry with the same id, so reopening a movie moves it to the
        // front instead of listing it twice.
        Iterator<VideoInfoBean> iterator = infoStore.infos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == infoBean.getId()) {
                iterator.remove();
                break;
            }
        }
        // The store is saved once after the removal and again after the insert and trim.
        infoStore.save();
        infoStore.infos.add(0, infoBean);
        List<VideoInfoBean> infos = infoStore.infos;
        // Only index 50 is dropped. For example, 50 entries plus a new one make 51, and the
        // oldest, now at index 50, is removed. This keeps the list at 50 only if it held no more
        // than 50 before the insert.
        if (infos.size() > 50) {
            infos.remove(50);
        }
        infoStore.save();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        applyStatusBarColor(Color.BLACK);
        applyNavigationBarColor(Color.BLACK);
        VideoPlayerView videoView = findViewById(R.id.video_view);
        player = new VideoPlayerManager.Builder(
                1, videoView)
                .setPlayerGestureOnTouch(true)//这里是控制滑动的手势开关
                .addOnWindowListener(new EmptyVideoWindowListener())
                .addVideoInfoListener(new EmptyVideoInfoListener())
                .setOnCoverMapImage(new NoopCoverMapListener())
                .create();
        // An initial URI is set before the detail arrives; episode URLs are requested afterwards
        // in renderDetail.
        player.setPlayUri(StringDecoder.decode(""));

        // A raw Subscriber, so onNext casts to VideoDetailBean. A failed request only shows a
        // toast and leaves the views unfilled.
        subscribeObservable(RetrofitClient.getService().getDetail(movieId), new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                UiHelper.showToast(StringDecoder.decode(""));
            }

            @Override
            public void onNext(Object o) {
                renderDetail((VideoDetailBean) o);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player returns true from its back handling.
        if (player.onBackPressed()) {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        player.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // Releases the player before the activity's own teardown.
        player.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
    }

    /**
     * Writes the same title to all four title views, so each panel shows its own header.
     */
    public final void renderDetail(VideoDetailBean detail) {
        VideoDetailBean.DataBean data = detail.getData();
        VideoDetailBean.DataBean.RowBean row = data.getRow();
        tvTitle.setText(row.getTitle());
        tvTitle2.setText(row.getTitle());
        tvTitle3.setText(row.getTitle());
        tvTitle4.setText(row.getTitle());
        tvDetail.setText(row.getDetail());
        tvDirector.setText(row.getDirector_tagsName());
        tvActor.setText(row.getActor_tagsName());
        tvScore.setText(StringDecoder.decode("") + row.getScorenum() + StringDecoder.decode(""));
        tvIntroInfo.setText(row.getIntro());
        tvFrom.setText(StringDecoder.decode("") + row.getFrom_type());
        tvIntroInfo.setMovementMethod(ScrollingMovementMethod.getInstance());

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.offsetChildrenHorizontal(30);
        layoutManager.offsetChildrenVertical(30);
        rvGuess.setLayoutManager(layoutManager);
        BaseAbstractAdapter<VideoInfoBean> adapter = new MovieAdapter(this);
        rvGuess.setAdapter(adapter);
        adapter.addItems(data.getSimilar());
        // Nested scrolling is off so the grid scrolls with its enclosing container rather than on
        // its own.
        rvGuess.setNestedScrollingEnabled(false);

        List<VideoDetailBean.DataBean.RowBean.EpisodeBean> episodes = row.getEpisode();

        //章节选择
        ChapterAdapter.OnChapterSelectListener selectListener = (position, id) -> {
            subscribeObservable(RetrofitClient.getService().getPlayUrl(id), new PlayUrlCallback(this));
            rvChapter.smoothScrollToPosition(position);
            rvChapter2.smoothScrollToPosition(position);
        };
        // The same episode list feeds a horizontal strip here and a 5-column grid below.
        rvChapter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ChapterAdapter chapterAdapter1 = new ChapterAdapter(this);
        rvChapter.setAdapter(chapterAdapter1);
        chapterAdapter1.addItems(episodes);
        chapterAdapter1.setListener(selectListener);

        rvChapter2.setLayoutManager(new GridLayoutManager(this, 5));
        ChapterAdapter chapterAdapter2 = new ChapterAdapter(this);
        rvChapter2.setAdapter(chapterAdapter2);
        chapterAdapter2.addItems(episodes);
        chapterAdapter2.setListener(selectListener);

        //章节下载
        rvDownload.setLayoutManager(new GridLayoutManager(this, 5));
        ChapterDAdapter downloadAdapter = new ChapterDAdapter(this);
        rvDownload.setAdapter(downloadAdapter);
        downloadAdapter.addItems(episodes);
        // The download grid shows the same episodes, but a click queues a cache entry instead of
        // playing the episode.
        downloadAdapter.setListener(new ChapterDAdapter.OnChapterDownloadListener() {
            @Override
            public void onChapterDownload(VideoDetailBean.DataBean.RowBean.EpisodeBean chapter) {
                VideoCacheStore cacheStore = VideoCacheStore.getInstance();
                VideoCacheBean cacheBean = new VideoCacheBean(chapter, detail.getData().getRow().getTitle());
                // Duplicates are detected by md5. On a match a toast is shown and the method
                // returns before anything is added or saved.
                for (VideoCacheBean historyCache : cacheStore.caches) {
                    if (historyCache.getMd5().equals(cacheBean.getMd5())) {
                        UiHelper.showToast(StringDecoder.decode(""));
                        return;
                    }
                }
                UiHelper.showToast(StringDecoder.decode(""));
                // The newest download goes to the front, with the same 50-entry trim as the
                // history list in start.
                cacheStore.caches.add(0, cacheBean);
                if (cacheStore.caches.size() > 50) {
                    cacheStore.caches.remove(50);
                }
                cacheStore.save();
            }
        });

        //初次加载播放第一集
        if (!episodes.isEmpty()) {
            int firstId = episodes.get(0).getId();
            subscribeObservable(RetrofitClient.getService().getPlayUrl(firstId), new PlayUrlCallback(this));
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // The key must match the one start writes; 0 is used when it is missing.
        movieId = intent.getIntExtra(StringDecoder.decode(""), 0);
    }

    /**
     * Each panel has one id that opens it and one that closes it; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                hidePanel(llInfo);
                break;
            case R.id.tv_intro:
                showPanel(llInfo);
                break;
            case R.id.iv_close2:
                hidePanel(llChapter);
                break;
            case R.id.tv_chapter:
                showPanel(llChapter);
                break;
            case R.id.iv_close3:
                hidePanel(llDownload);
                break;
            case R.id.iv_download:
                showPanel(llDownload);
                break;
        }
    }

    /**
     * Animates the property named by the decoded key from 0 to the panel's height over 200 ms, the
     * reverse of showPanel. The height is read at call time, so a panel that has not been laid out
     * yet has height 0 and does not move.
     */
    public final void hidePanel(View panelView) {
        ObjectAnimator.ofFloat(panelView, StringDecoder.decode(""),
                new float[]{0, panelView.getHeight()}).setDuration(200).start();
    }

    /**
     * Runs from the panel's current height back to 0 over 200 ms, undoing hidePanel.
     */
    public final void showPanel(View panelView) {
        ObjectAnimator.ofFloat(panelView, StringDecoder.decode(""),
                new float[]{panelView.getHeight(), 0}).setDuration(200).start();
    }
}

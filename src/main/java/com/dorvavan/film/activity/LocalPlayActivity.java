/*
 * Plays one media path full screen, showing a title chosen by the caller. start puts the path and
 * the title into the intent. handleIntent copies them into playUri and title, and initView builds
 * the player from those fields, so they must be filled from the intent before initView runs. After
 * that, each lifecycle callback is forwarded to the player so playback follows the activity's
 * state.
 */
package com.dorvavan.film.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseActivity;

import app.util.StringDecoder;

public class LocalPlayActivity extends BaseActivity {
    public ExoUserPlayer player;
    public String playUri;
    public String title;

    /**
     * The two extra keys must match the ones handleIntent reads; a missing title is stored as null
     * and passed on to the player view.
     */
    public static void start(@NonNull Context context, @NonNull String path, String title) {
        Intent starter = new Intent(context, LocalPlayActivity.class);
        starter.putExtra(StringDecoder.decode(""), path);
        starter.putExtra(StringDecoder.decode(""), title);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        // Black bars on both edges frame the video.
        applyStatusBarColor(Color.BLACK);
        applyNavigationBarColor(Color.BLACK);
        // Touch gestures are turned on for the player bound to the video_view layout id.
        player = new VideoPlayerManager.Builder(this,
                1, R.id.video_view)
                .setPlayerGestureOnTouch(true)
                .create();
        player.getVideoPlayerView().setTitle(title);
        player.setPlayUri(playUri);
        player.startPlayer();
    }


    @Override
    public void onBackPressed() {
        // The activity closes only when the player returns true; on false it stays open and the
        // back press is left to the player.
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
        // The player is released before the activity's own teardown, while its views still exist.
        player.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Resume and pause call super first and then notify the player.
        super.onPause();
        player.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
    }

    @Override
    public void handleIntent(Intent intent) {
        playUri = intent.getStringExtra(StringDecoder.decode(""));
        title = intent.getStringExtra(StringDecoder.decode(""));
    }
}

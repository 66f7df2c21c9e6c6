/*
 * Launch screen that plays a logo animation while fetching remote config, then either opens
 * MainActivity directly or shows a launch ad with a countdown. Config is delivered on the main
 * thread with RetryWithDelay retries. If it still fails, one host lookup saves the returned URL,
 * clears the Retrofit client and requests config again, and any later failure only shows a toast.
 * Opening the ad's link defers the move to MainActivity until onResume, and the countdown label
 * becomes tappable for its last ticks.
 */
package com.dorvavan.film.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseActivity;
import com.dorvavan.film.bean.AdBean;
import com.dorvavan.film.bean.ConfigBean;
import com.dorvavan.film.bean.HostBean;
import com.dorvavan.film.widget.RatioImageView;

import app.util.StringDecoder;
import app.video.core.listener.LaunchAnimListener;
import app.video.player.AppConfig;
import app.video.player.PrefsHelper;
import f.d.a.network.RetrofitClient;
import f.d.a.network.RetryWithDelay;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LauncherActivity extends BaseActivity {

    RatioImageView ivLogo;
    LinearLayout llLoading;
    ImageView ivCover;
    TextView tvCount;
    FrameLayout flAd;
    /**
     * Makes the host fallback happen at most once per launch.
     */
    private boolean retried;
    /**
     * Set when the ad link is opened, so the next onResume leaves for MainActivity.
     */
    private boolean adClicked;
    private AdBean adBean;
    /**
     * Ticks remaining; countdownTask decrements it once per run.
     */
    private int countdown = 6;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Trace from 6: the first three runs show 5, 4 and 3, the next three show the fixed
            // label with the view clickable (counts 2, 1, 0), and the seventh run reaches -1 and
            // calls skipToMain, about 6.15 s after the first post.
            if (countdown-- > 3) {
                tvCount.setText(String.valueOf(countdown));
                tvCount.postDelayed(this, 1000L);
            } else if (countdown >= 0) {
                tvCount.setText(StringDecoder.decode(""));
                tvCount.setClickable(true);
                tvCount.postDelayed(this, 1000L);
            } else {
                skipToMain();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initView() {
        setTransparentStatusBar();
        // Both animators run on the logo together for 1200 ms; LaunchAnimListener gets the set's
        // lifecycle events.
        ObjectAnimator flare = ObjectAnimator.ofFloat(ivLogo, StringDecoder.decode(""), 0, 1).setDuration(1200);
        ObjectAnimator one = ObjectAnimator.ofFloat(ivLogo, StringDecoder.decode(""), 0, 1).setDuration(1200);
        AnimatorSet group = new AnimatorSet();
        group.playTogether(flare, one);
        group.addListener(new LaunchAnimListener(this));
        group.setInterpolator(new AccelerateInterpolator());
        group.start();
        // Config is requested at once, so the network call overlaps the animation.
        loadConfig();
    }

    private void loadConfig() {
        Observable<ConfigBean> observable = RetrofitClient.getService().getConfig();
        Subscriber<ConfigBean> subscriber = new Subscriber<ConfigBean>() {
            @Override
            public void onNext(ConfigBean bean) {
                // Stored in App before the branch, so it is set whether or not an ad is shown.
                adBean = bean.getData().getLaunch();
                App.config = bean;
                // An ad is shown only when it exists and has a non-empty image URL; otherwise the
                // app goes straight to MainActivity.
                if (adBean != null && !TextUtils.isEmpty(adBean.getImage())) {
                    llLoading.setVisibility(View.GONE);
                    flAd.setVisibility(View.VISIBLE);
                    UiHelper.loadImage(adBean.getImage(), ivCover);
                    // Stays untappable until countdownTask reaches its label phase.
                    tvCount.setClickable(false);
                    tvCount.postDelayed(countdownTask, 150L);
                } else {
                    MainActivity.start(LauncherActivity.this);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The first error after retrying gives up triggers loadHost; any later config
                // error only shows a toast.
                if (!retried) {
                    loadHost();
                    retried = true;
                } else {
                    UiHelper.showToast(StringDecoder.decode(""));
                }
            }

            @Override
            public void onCompleted() {
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 2000))
                .subscribe(subscriber);
        // Registered in the inherited disposables collection together with the subscription.
        disposables.add(subscriber);
    }

    private void skipToMain() {
        MainActivity.start(this);
        finish();
    }

    /**
     * A cover tap stops the countdown and, if an ad is loaded, opens its link, leaving the move to
     * MainActivity to onResume. A tap on the count label leaves immediately.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                tvCount.removeCallbacks(countdownTask);
                if (adBean != null) {
                    UiHelper.openUrl(this, adBean.getTargetUrl());
                    adClicked = true;
                }
                break;
            case R.id.tv_count:
                MainActivity.start(this);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adClicked) {
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so skipToMain cannot run after the activity is destroyed.
        tvCount.removeCallbacks(countdownTask);
    }

    private void loadHost() {
        Observable<HostBean> observable = RetrofitClient.getService().getHost(AppConfig.settingsName);
        Subscriber<HostBean> subscriber = new Subscriber<HostBean>() {
            @Override
            public void onNext(HostBean bean) {
                // The returned URL is saved both in AppConfig and in preferences; the client
                // instance is then cleared and config requested again.
                AppConfig.userToken = bean.getUrl();
                PrefsHelper.getInstance().putString(StringDecoder.decode(""), bean.getUrl());
                RetrofitClient.clearInstance();
                loadConfig();
            }

            @Override
            public void onError(Throwable e) {
                UiHelper.showToast(StringDecoder.decode(""));
            }

            @Override
            public void onCompleted() {
            }
        };
        // Subscribes through the base class helper, unlike the explicit scheduler setup in
        // loadConfig.
        subscribeObservable(observable, subscriber);
    }
}

/*
 * Profile tab that shows the app name with its version and an update prompt when the server config
 * reports a newer build. It also lists videos from VideoInfoStore in a horizontal strip and
 * handles the download, update, share and history entries. initView reads the version and sets up
 * the list, loadData fills the list, and onViewClicked dispatches taps by view id. App.config,
 * when present, feeds both the update prompt and the share text.
 */
package com.dorvavan.film.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.util.helper.UiHelper;

import app.util.StringDecoder;

import app.video.player.VideoInfoStore;

import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.activity.DownloadActivity;
import com.dorvavan.film.activity.HistoryActivity;
import com.dorvavan.film.adapter.MovieAdapter;
import com.dorvavan.film.base.BaseFragment;
import com.dorvavan.film.bean.ConfigBean;
import com.dorvavan.film.bean.VideoInfoBean;

import java.util.ArrayList;

public class MeFragment extends BaseFragment {
    public TextView tvName;
    public TextView tvUpdate;
    public RecyclerView rvHistory;

    public MovieAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void tryLoadData() {
        // The load waits for both the created view and visibility, so a page that is not shown
        // does not reload.
        if (viewCreated && visibleToUser) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        ArrayList<VideoInfoBean> items = VideoInfoStore.getInstance().infos;
        // Clearing first replaces the list instead of appending to it, so each load shows the
        // store's current contents only once.
        adapter.clear();
        adapter.addItems(items);
    }

    @Override
    public void initView() {
        // Version name of the installed package, or empty when it cannot be read
        String versionName = "";
        try {
            Context context = getContext();
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
            // After a failed lookup the label still shows, with an empty version.
            e.printStackTrace();
        }
        tvName.setText(getString(R.string.app_name) + StringDecoder.decode("") + versionName);
        ConfigBean configBean = App.config;
        // Offer the update only when the server reports a newer version code
        if (configBean != null && UiHelper.getVersionCode(getContext()) < configBean.getData().getVersionNo()) {
            // For example, an installed version code of 12 and a server versionNo of 13 show the
            // prompt with the server's version name.
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setText(StringDecoder.decode("") + configBean.getData().getVersion());
        }
        adapter = new MovieAdapter(getContext(), true);
        // The list scrolls horizontally and is not reversed, so items run left to right in store
        // order.
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvHistory.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                DownloadActivity.start(getContext());
                break;
            case R.id.tv_update:
                UiHelper.openUrl(getContext(), App.config.getData().getDownloadUrl());
                break;
            case R.id.tv_share:
                ConfigBean bean = App.config;
                // A missing config or empty share text only shows a toast, and nothing is copied.
                if (bean == null || TextUtils.isEmpty(bean.getData().getShareText())) {
                    UiHelper.showToast(StringDecoder.decode(""));
                } else {
                    // Copy the share text to the clipboard
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(StringDecoder.decode(""));
                    clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), App.config.getData().getShareText()));
                    UiHelper.showToast(StringDecoder.decode(""));
                }
                break;
            case R.id.tv_history:
                HistoryActivity.start(getContext());
                break;
            default:
                break;
        }
    }
}

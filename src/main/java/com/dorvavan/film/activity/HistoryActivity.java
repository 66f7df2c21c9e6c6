/*
 * Shows the entries of VideoInfoStore's infos list in a three-column grid of MovieAdapter cells.
 * The list is read once in initView, so entries added later appear only when the screen is created
 * again.
 */
package com.dorvavan.film.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.dorvavan.film.adapter.MovieAdapter;
import com.dorvavan.film.base.BaseAbstractAdapter;
import com.dorvavan.film.base.BaseActivity;
import com.dorvavan.film.bean.VideoInfoBean;

import app.video.player.VideoInfoStore;

import java.util.List;

public class HistoryActivity extends BaseActivity {
	/**
	 * Set by HistoryActivity_ViewBinding before initView uses it.
	 */
	RecyclerView rvList;

	public static void start(@NonNull Context context) {
		Intent intent = new Intent(context, HistoryActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_history;
	}

	@Override
	public void initView() {
		applyStatusBarColor(Color.WHITE);
		BaseAbstractAdapter<VideoInfoBean> adapter = new MovieAdapter(this);
		rvList.setLayoutManager(createLayoutManager());
		rvList.setAdapter(adapter);
		List<VideoInfoBean> infos = VideoInfoStore.getInstance().infos;
		adapter.addItems(infos);
	}

	/**
	 * Subclasses may override this to change the layout; the default grid puts 3 cells in each
	 * row.
	 */
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new GridLayoutManager(this, 3);
	}
}

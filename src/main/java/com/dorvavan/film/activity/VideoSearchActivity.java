/*
 * Video search screen with two panels, a hot-word list shown while there is no query and a
 * refreshable result list. initView wires up the list and requests hot searches. Pressing the
 * keyboard's search action with a non-blank query starts a refresh. Each refresh or load-more
 * calls loadPage, and its SearchCallback clears results on page 1, then adds one title section and
 * one grid section per non-empty group through showSearchResult. Emptying the search field brings
 * the hot panel back once hotList is set.
 */
package com.dorvavan.film.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorvavan.film.R;
import com.dorvavan.film.adapter.HotWordAdapter;
import com.dorvavan.film.adapter.VMovieAdapter;
import com.dorvavan.film.adapter.VSearchTitleAdapter;
import com.dorvavan.film.adapter.VTitleAdapter;
import com.dorvavan.film.base.BaseVRefreshActivity;
import com.dorvavan.film.bean.SearchResultBean;
import com.dorvavan.film.bean.VideoListBean;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import app.util.StringDecoder;
import app.video.core.listener.VideoSearchCallback;
import f.d.a.network.RetrofitClient;

public class VideoSearchActivity extends BaseVRefreshActivity {

    public EditText etSearch;

    public RecyclerView rvHot;

    public String keyword;

    public VideoListBean hotList;

    /**
     * SearchCallback uses this and the helper below to clear old results and append a page.
     */
    public static void refresh(VideoSearchActivity activity) {
        activity.clearAdapters();
    }

    public static void showSearchResult(VideoSearchActivity activity, SearchResultBean bean) {
        activity.showSearchResult(bean);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, VideoSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        applyStatusBarColor(Color.WHITE);
        // Refresh restarts the numbering: page becomes 0 and is then pre-incremented, so page 1 is
        // requested and SearchCallback clears the old results. Load-more then requests 2, 3 and so
        // on.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            loadPage(++page);
        });
        toggleHotPanel(true);
        // If a request fails, SearchCallback decrements page, so the next load-more asks for the
        // failed page again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(++page));
        // A shared pool keeping up to 10 recycled views of view type 0 lets item views be reused
        // across the adapter's sections.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        mRvList.setLayoutManager(manager);
        // With the second argument false, the DelegateAdapter keeps the view types of different
        // sub-adapters apart rather than sharing them by value.
        delegateAdapter = new DelegateAdapter(manager, false);
        mRvList.setAdapter(delegateAdapter);
        subscribeObservable(RetrofitClient.getService().getHotSearch(), new VideoSearchCallback(this));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text becomes the keyword for every later page request. autoRefresh
                // runs the refresh listener above, which loads page 1.
                keyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    refreshLayout.autoRefresh();
                }
                // The search action is consumed even when the query is blank and nothing is
                // searched. Other actions return false for default handling.
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field switches panels, and only after hot words have arrived.
                // Typing leaves the current panel as it is.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    if (hotList != null)
                        toggleHotPanel(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void loadPage(int page) {
        // hide the soft keyboard before showing results
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(StringDecoder.decode(""));
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Every page load switches to the results panel, not only the first.
        toggleHotPanel(false);
        // Requests 12 results per page for the current keyword. SearchCallback is given this page
        // number so it knows whether to clear first.
        subscribeObservable(RetrofitClient.getService().search(keyword, page, 12), new SearchCallback(this, page));
    }

    public final void showSearchResult(SearchResultBean bean) {
        // Groups with no items are skipped, so no empty title appears. Each other group adds a
        // title section and a three-column grid with 15-unit padding and gaps. For example, groups
        // of sizes 4, 0 and 2 add four sections after the existing ones.
        for (SearchResultBean.DataBean.ListBeanX group : bean.getData().getList()) {
            if (group.getList().size() == 0) {
                continue;
            }
            SingleLayoutHelper titleHelper = new SingleLayoutHelper();
            delegateAdapter.addAdapter(new VSearchTitleAdapter(this, group.getName(), titleHelper));
            GridLayoutHelper helper = new GridLayoutHelper(3);
            helper.setPadding(15, 0, 15, 0);
            helper.setVGap(15);
            helper.setHGap(15);
            helper.setAutoExpand(false);
            delegateAdapter.addAdapter(new VMovieAdapter(this, group.getList(), helper));
        }
    }

    public final void toggleHotPanel(boolean show) {
        // The two panels are always opposites: exactly one of the hot list and the refresh layout
        // is visible.
        rvHot.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the hot panel from scratch on each call, with a new pool, layout manager and
     * DelegateAdapter. The adapter holds a title section and a two-column grid of hot words.
     */
    public final void showHotWords(VideoListBean bean) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvHot.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        rvHot.setLayoutManager(manager);
        DelegateAdapter adapter = new DelegateAdapter(manager, false);
        rvHot.setAdapter(adapter);
        SingleLayoutHelper titleHelper = new SingleLayoutHelper();
        adapter.addAdapter(new VTitleAdapter(this, StringDecoder.decode(""), 0, titleHelper));
        GridLayoutHelper helper = new GridLayoutHelper(2);
        helper.setVGap(5);
        helper.setHGap(5);
        // With auto-expand on, a lone word in the last row stretches across both columns, unlike
        // the result grids.
        helper.setAutoExpand(true);
        adapter.addAdapter(new HotWordAdapter(this, bean.getData().getList(), helper));
    }


}

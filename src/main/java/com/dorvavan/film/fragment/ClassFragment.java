/*
 * Shows a filterable video grid: five TabLayouts offer filter values read from a JSON asset, and
 * selecting a tab stores its id in filters and asks the refresh layout to refresh. loadPage sends
 * the page number, a fixed value and all five filter ids to the filter API, and VideoListCallback
 * appends each returned page to delegateAdapter as a three-column grid section. Page 1 also clears
 * the existing adapters.
 */
package com.dorvavan.film.fragment;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.activity.VideoSearchActivity;
import com.dorvavan.film.adapter.VMovieAdapter;
import com.dorvavan.film.base.BaseRefreshFragment;
import com.dorvavan.film.base.BaseVRefreshFragment;
import com.dorvavan.film.bean.TagsBean;
import com.dorvavan.film.bean.VideoListBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.util.StringDecoder;
import f.d.a.network.ApiService;
import f.d.a.network.RetrofitClient;

import java.io.InputStreamReader;
import java.util.HashMap;

public class ClassFragment extends BaseVRefreshFragment {
    public TabLayout tab1;
    public TabLayout tab2;
    public TabLayout tab3;
    public TabLayout tab4;
    public TabLayout tab5;
    /**
     * Current selection per row, by index: 0 category, 1 area, 2 year, 3 language, 4 tag; initView
     * selects matching tabs and loadPage sends all five values.
     */
    public String[] filters = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    /**
     * Shared by all five tab rows; the type of the tab's tag object, not the TabLayout it came
     * from, decides which filters slot is written.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Object tag = tab.getTag();
            // Tabs without a tag, or with a tag of any other type, return early and cause no
            // refresh.
            if (tag == null) return;
            if (tag instanceof TagsBean.DataBean.CatesBean) {
                TagsBean.DataBean.CatesBean tagBean = (TagsBean.DataBean.CatesBean) tag;
                // The id is stored as is, so selecting the synthetic first tab puts its decoded id
                // back into the slot.
                filters[0] = tagBean.getCate_id();
            } else if (tag instanceof TagsBean.DataBean.AreasBean) {
                TagsBean.DataBean.AreasBean tagBean = (TagsBean.DataBean.AreasBean) tag;
                filters[1] = tagBean.getAreaid();
            } else if (tag instanceof TagsBean.DataBean.YearsBean) {
                TagsBean.DataBean.YearsBean tagBean = (TagsBean.DataBean.YearsBean) tag;
                filters[2] = tagBean.getYearid();
            } else if (tag instanceof TagsBean.DataBean.LangsBean) {
                TagsBean.DataBean.LangsBean tagBean = (TagsBean.DataBean.LangsBean) tag;
                filters[3] = tagBean.getLangvoiceid();
            } else if (tag instanceof TagsBean.DataBean.TagBean) {
                TagsBean.DataBean.TagBean tagBean = (TagsBean.DataBean.TagBean) tag;
                filters[4] = tagBean.getTagid();
            } else {
                return;
            }
            refreshLayout.autoRefresh();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Reselecting the current tab does nothing, so tapping it again does not refresh.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView() {
        // Base setup runs before any tabs or listeners are added.
        super.initView();
        TagsBean tagsBean = null;
        // Reads the filter options from a bundled asset with Gson; try-with-resources closes the
        // reader, and any failure, such as a missing file or bad JSON, is printed and leaves
        // tagsBean null.
        try (InputStreamReader reader = new InputStreamReader(App.instance.getAssets().open(StringDecoder.decode("")))) {
            Gson gson = new Gson();
            tagsBean = gson.fromJson(reader, TagsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without parsed options no tabs or listeners are added, so the filters keep their initial
        // values.
        if (tagsBean == null) return;

        //分类
        TagsBean.DataBean.CatesBean catesBean = new TagsBean.DataBean.CatesBean();
        // Each row starts with a synthetic entry whose name and id are decoded constants, added
        // before the real options from the asset.
        catesBean.setCate_name(StringDecoder.decode(""));
        catesBean.setCate_id(StringDecoder.decode(""));
        TabLayout.Tab tab = tab1.newTab().setText(catesBean.getCate_name());
        tab.setTag(catesBean);
        tab.select();
        tab1.addTab(tab);
        // The first tab is selected and added while no listener is attached, so its selection
        // triggers no refresh.
        tab1.addOnTabSelectedListener(tabListener);
        // getData() and getCates() are dereferenced without checks, so the asset must contain
        // them, and equals is called on each loaded id, so ids must be non-null. A loaded tab
        // whose id equals filters[0] is selected after the listener exists, which fires
        // onTabSelected, stores the same id and refreshes.
        for (TagsBean.DataBean.CatesBean bean : tagsBean.getData().getCates()) {
            tab = tab1.newTab().setText(bean.getCate_name());
            tab.setTag(bean);
            tab1.addTab(tab);
            if (bean.getCate_id().equals(filters[0]))
                tab.select();
        }
        //地区
        TagsBean.DataBean.AreasBean areasBean = new TagsBean.DataBean.AreasBean();
        areasBean.setAreaname(StringDecoder.decode(""));
        areasBean.setAreaid(StringDecoder.decode(""));
        tab = tab2.newTab().setText(areasBean.getAreaname());
        tab.setTag(areasBean);
        tab.select();
        tab2.addTab(tab);
        tab2.addOnTabSelectedListener(tabListener);
        // Same pattern for areas into filters[1]; the later rows use filters[2], filters[3] and
        // filters[4].
        for (TagsBean.DataBean.AreasBean bean : tagsBean.getData().getAreas()) {
            tab = tab2.newTab().setText(bean.getAreaname());
            tab.setTag(bean);
            tab2.addTab(tab);
            if (bean.getAreaid().equals(filters[1]))
                tab.select();
        }
        //年份
        TagsBean.DataBean.YearsBean yearsBean = new TagsBean.DataBean.YearsBean();
        yearsBean.setYearname(StringDecoder.decode(""));
        yearsBean.setYearid(StringDecoder.decode(""));
        // setTag is chained on the builder here; it acts on the same Tab, so the effect matches
        // the separate setTag calls above.
        tab = tab3.newTab().setText(yearsBean.getYearname()).setTag(yearsBean);
        tab.select();
        tab3.addTab(tab);
        tab3.addOnTabSelectedListener(tabListener);
        for (TagsBean.DataBean.YearsBean bean : tagsBean.getData().getYears()) {
            tab = tab3.newTab().setText(bean.getYearname());
            tab.setTag(bean);
            tab3.addTab(tab);
            if (bean.getYearid().equals(filters[2]))
                tab.select();
        }
        //语言
        TagsBean.DataBean.LangsBean langsBean = new TagsBean.DataBean.LangsBean();
        langsBean.setLangvoicename(StringDecoder.decode(""));
        langsBean.setLangvoiceid(StringDecoder.decode(""));
        tab = tab4.newTab().setText(langsBean.getLangvoicename()).setTag(langsBean);
        tab.select();
        tab4.addTab(tab);
        tab4.addOnTabSelectedListener(tabListener);
        for (TagsBean.DataBean.LangsBean bean : tagsBean.getData().getLangs()) {
            tab = tab4.newTab().setText(bean.getLangvoicename());
            tab.setTag(bean);
            tab4.addTab(tab);
            if (bean.getLangvoiceid().equals(filters[3]))
                tab.select();
        }
        //标签
        TagsBean.DataBean.TagBean tagBean = new TagsBean.DataBean.TagBean();
        tagBean.setTagname(StringDecoder.decode(""));
        tagBean.setTagid(StringDecoder.decode(""));
        tab = tab5.newTab().setText(tagBean.getTagname()).setTag(tagBean);
        tab.select();
        tab5.addTab(tab);
        tab5.addOnTabSelectedListener(tabListener);
        for (TagsBean.DataBean.TagBean bean : tagsBean.getData().getTags()) {
            tab = tab5.newTab().setText(bean.getTagname());
            tab.setTag(bean);
            tab5.addTab(tab);
            if (bean.getTagid().equals(filters[4]))
                tab.select();
        }

    }

    public void onViewClicked() {
        VideoSearchActivity.start(getContext());
    }

    @Override
    public void loadPage(int page) {
        ApiService service= RetrofitClient.getService();
        // Builds the query from decoded keys: the page number as text, one fixed decoded value,
        // then the five filters in slot order; String.valueOf turns a null slot into the text
        // null.
        HashMap<String,String>map=new HashMap<>();
        map.put(StringDecoder.decode(""),String.valueOf(page));
        map.put(StringDecoder.decode(""),StringDecoder.decode(""));
        map.put(StringDecoder.decode(""),String.valueOf(filters[0]));
        map.put(StringDecoder.decode(""),String.valueOf(filters[1]));
        map.put(StringDecoder.decode(""),String.valueOf(filters[2]));
        map.put(StringDecoder.decode(""),String.valueOf(filters[3]));
        map.put(StringDecoder.decode(""),String.valueOf(filters[4]));
        // Results arrive through VideoListCallback.onNext, which appends a new section rather than
        // replacing any.
        subscribeObservable(service.filter(map),new VideoListCallback());
        // Only the first page clears adapters, so pages 2, 3 and so on stack further grid sections
        // below the earlier ones.
        if(page==1)clearAdapters();
    }

    // Adds a grid of the loaded videos to the page's adapter.
    class VideoListCallback extends BaseRefreshFragment.DataObserver {

        @Override
        public void onNext(Object data) {
            // Assumes the filter call's result is a VideoListBean; any other type throws
            // ClassCastException here.
            VideoListBean videoBean = (VideoListBean) data;
            // Three columns with 15 padding on the left and right and 15 gaps between cells;
            // autoExpand false keeps items in a short last row at column width instead of
            // stretching them.
            int spanCount = 3;
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(spanCount);
            gridLayoutHelper.setPadding(15, 0, 15, 0);
            gridLayoutHelper.setVGap(15);
            gridLayoutHelper.setHGap(15);
            gridLayoutHelper.setAutoExpand(false);
            // Each page becomes its own VMovieAdapter in delegateAdapter, built from
            // getData().getList() without null checks.
            delegateAdapter.addAdapter(new VMovieAdapter(ClassFragment.this, videoBean.getData().getList(), gridLayoutHelper));
        }
    }
}

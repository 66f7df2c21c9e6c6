/*
 * Shows a paged list of videos for one tag. The screen is opened by start with the tag's id, type
 * and name as intent extras, which handleIntent reads back. initView builds the title from a
 * type-dependent prefix plus the tag name. loadPage sends the filter request, and LoadCallback
 * appends the response as a grid section.
 */
package com.dorvavan.film.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseVRefreshActivity;

import app.util.StringDecoder;

import f.d.a.network.ApiService;
import f.d.a.network.RetrofitClient;

import java.util.HashMap;

public class TagActivity extends BaseVRefreshActivity {

    public String tagId;
    public String tagType;
    public String tagName;

    public TextView tvTitle;

    // Lets the page callback reach the list adapter.
    public static DelegateAdapter getAdapter(TagActivity activity) {
        return activity.delegateAdapter;
    }

    public static void start(Context context, String tagId, String tagType, String tagName) {
        Intent starter = new Intent(context, TagActivity.class);
        // These keys must match the ones read in handleIntent. tagType must be supplied, because
        // initView and loadPage call equals on it.
        starter.putExtra(StringDecoder.decode(""), tagId);
        starter.putExtra(StringDecoder.decode(""), tagType);
        starter.putExtra(StringDecoder.decode(""), tagName);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag;
    }

    @Override
    public void handleIntent(Intent intent) {
        tagId = intent.getStringExtra(StringDecoder.decode(""));
        tagType = intent.getStringExtra(StringDecoder.decode(""));
        tagName = intent.getStringExtra(StringDecoder.decode(""));
    }

    @Override
    public void initView() {
        applyStatusBarColor(Color.WHITE);
        super.initView();
        // Each type check is a separate if, so the title gets the prefix of every matching type
        // followed by the tag name. A type that matches nothing leaves only the name.
        StringBuilder sb = new StringBuilder();
        if (tagType.equals(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        }
        if (tagType.equals(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        }
        if (tagType.equals(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        }
        if (tagType.equals(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(tagName);
        tvTitle.setText(sb.toString());
    }

    @Override
    public void loadPage(int page) {
        ApiService service = RetrofitClient.getService();
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(page));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), tagType);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The tag id goes under one of two keys, chosen by tag type, while the other key gets a
        // fixed value. This lets one request shape filter by either kind of tag.
        if (tagType.equals(StringDecoder.decode(""))) {
            params.put(StringDecoder.decode(""), tagId);
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), tagId);
        }
        subscribeObservable(service.filter(params), new LoadCallback(this));
        // Page 1 clears the existing sections so a reload starts over. Later pages only append.
        if (page == 1) {
            clearAdapters();
        }
    }


}

/*
 * Base for fragments that show child fragments in a pager with a tab strip: subclasses supply the
 * page fragments and titles, and initView passes both to a BaseViewPagerAdapter set on the pager,
 * then links the TabLayout to it. mViewPager and mTabLayout must already be assigned, as
 * BaseViewPagerFragment_ViewBinding does, before initView runs.
 */
package com.dorvavan.film.fragment;

import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseFragment;
import com.dorvavan.film.base.BaseViewPagerAdapter;
import com.dorvavan.film.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public abstract class BaseViewPagerFragment extends BaseFragment {
    public CustomViewPager mViewPager;

    public TabLayout mTabLayout;


    public BaseViewPagerFragment() {


    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpage;
    }


    @Override
    public void initView() {
        ArrayList<BaseFragment> fragments = getFragments();
        // Keeps all other pages alive up to a cap of eight: 3 fragments give a limit of 2, while
        // 12 give 8.
        int limit =fragments.size()-1<=8?fragments.size()-1:8;
        mViewPager.setOffscreenPageLimit(limit);
        BaseViewPagerAdapter baseViewPagerAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), getTitles(), fragments);
        mViewPager.setAdapter(baseViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    public abstract ArrayList<BaseFragment> getFragments();
    public abstract String[] getTitles();

}

/*
 * Supplies the pager with four HomeTypeFragment pages for types 2 to 5. getTitles returns a title
 * array of the same length, whose entries pair with the pages by position.
 */
package com.dorvavan.film.fragment;

import com.dorvavan.film.base.BaseFragment;

import app.util.StringDecoder;

import java.util.ArrayList;

public class HomeFragment extends BaseViewPagerFragment {
    @Override
    public void loadData() {

    }

    @Override
    public ArrayList<BaseFragment> getFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(HomeTypeFragment.newInstance(2));
        fragments.add(HomeTypeFragment.newInstance(3));
        fragments.add(HomeTypeFragment.newInstance(4));
        fragments.add(HomeTypeFragment.newInstance(5));
        return fragments;
    }

    @Override
    public String[] getTitles() {
        return new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    }
}

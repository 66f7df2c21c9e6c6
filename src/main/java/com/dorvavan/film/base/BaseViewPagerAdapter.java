/*
 * Pager adapter over a fixed, prebuilt list of fragments: a position indexes fragments for the
 * page and titles for its label, and the page count is the fragment list's size. A titles array,
 * when given, therefore needs at least as many entries as fragments, or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.dorvavan.film.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;
    public final ArrayList<BaseFragment> fragments;

    // One-argument super: the pager calls setUserVisibleHint, which BaseFragment loads on.
    public BaseViewPagerAdapter(FragmentManager fm, String[] titles, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a titles array every page gets a null title.
        return titles == null ? null : titles[position];
    }
}

/*
 * Feeds a ViewPager from the list it is given: page n is element n, and the count is the list's
 * size. The list is kept by reference, not copied, and an out-of-range position makes getItem
 * throw.
 */
package com.app.esawari.pk.mobilebundles.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment, in list order.
 */
public class PaggerAdapterMobileBundles extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public PaggerAdapterMobileBundles(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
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
}

package com.app.esawari.pk.adapters.pagger;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One banner page per fragment, in list order. The dashboard sets a second adapter over the first
 * one when the banners arrive; a state adapter removes the old pages instead of keeping them
 * under the position tags the new adapter would reuse.
 */
public class PaggerAdapterHomeScreenBanner extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    public PaggerAdapterHomeScreenBanner(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        // The list is held, not copied; after changing it, notifyDataSetChanged is needed before
        // the pager shows it.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return fragments.size();
    }
}

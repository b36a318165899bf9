/*
 * Shows a fixed screen for this operator with no package data. onCreateView inflates
 * layout_ufone_bundles_fragment through data binding and selects the coming-soon view, which lets
 * it scroll as a marquee if its layout ellipsizes that way.
 */
package com.app.esawari.pk.mobilebundles.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.esawari.pk.R;
import com.app.esawari.pk.databinding.LayoutUfoneBundlesFragmentBinding;

public class UFoneBundlesFragment extends Fragment {
    private LayoutUfoneBundlesFragmentBinding layoutUfoneBundlesFragmentBinding;

    /**
     * The public no-argument constructor is what the framework uses when it re-creates the
     * fragment.
     */
    public UFoneBundlesFragment() {
        //Empty Constructor
    }

    /**
     * The flag goes into the arguments bundle, not a constructor, because only the arguments
     * survive framework re-creation.
     */
    public static UFoneBundlesFragment getInstance(boolean isShowError) {
        UFoneBundlesFragment fragment = new UFoneBundlesFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowError", isShowError);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        layoutUfoneBundlesFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.layout_ufone_bundles_fragment, container, false);
        layoutUfoneBundlesFragmentBinding.ufoneBundlesComingSoon.setSelected(true);
        return layoutUfoneBundlesFragmentBinding.getRoot();
    }
}

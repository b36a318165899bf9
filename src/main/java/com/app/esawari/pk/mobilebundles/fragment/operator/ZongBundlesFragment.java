/*
 * Builds one tab and one pager page for each named package held by the shared RootValues
 * singleton, each page a PackagesPaggerFragment holding that package's details. onCreateView runs
 * initUI and then initUIEvents. initUIEvents links the tabs and the pager in both directions and
 * registers two callbacks on RootValues that clear the tabs and rerun initUI. The content holder
 * or the no-data text is shown depending on whether RootValues has any packages.
 */
package com.app.esawari.pk.mobilebundles.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.pk.R;
import com.app.esawari.pk.databinding.LayoutZongBundlesFragmentBinding;
import com.app.esawari.pk.mobilebundles.adapter.PaggerAdapterMobileBundles;
import com.app.esawari.pk.mobilebundles.fragment.pagger.PackagesPaggerFragment;
import com.app.esawari.pk.mobilebundles.interfaces.ListDirectionChangerEvent;
import com.app.esawari.pk.mobilebundles.interfaces.PaggerFragmentChangeEvent;
import com.app.esawari.pk.utils.RootValues;
import com.app.esawari.pk.utils.TabsSelectionUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ZongBundlesFragment extends Fragment {
    private LayoutZongBundlesFragmentBinding binding;
    private PaggerFragmentChangeEvent paggerFragmentChangeEvent;

    public ZongBundlesFragment() {
        //Empty Constructor
    }

    /**
     * The flag goes into the arguments bundle because only the arguments survive framework
     * re-creation.
     */
    public static ZongBundlesFragment getInstance(boolean isShowError) {
        ZongBundlesFragment fragment = new ZongBundlesFragment();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_zong_bundles_fragment, container, false);
        initUI();
        initUIEvents();
        return binding.getRoot();
    }

    private void initUIEvents() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab !=null) {
                    // Restyles the tab through TabsSelectionUtil before moving the pager to the
                    // same index; tab and page indices match because initUI adds them together.
                    TabsSelectionUtil.selectTab(getActivity(), tab);
                    binding.packagesViewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab !=null) {
                    TabsSelectionUtil.unSelectTab(getActivity(), tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Moves the tab selection when the pager's page changes some other way, so the two stay in
        // step.
        binding.packagesViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        // Both callbacks are registered on a global singleton, after the first initUI, and rebuild
        // whenever packages are loaded, so a screen first built without them shows them once they
        // arrive. Registering again replaces any earlier fragment's callback.
        paggerFragmentChangeEvent = () -> {
            if(RootValues.getInstance().getPackages() != null) {
                // Clearing tabs first keeps initUI from appending a second set; initUI builds its
                // page list fresh anyway.
                binding.tabLayout.removeAllTabs();
                initUI();
            }
        };

        RootValues.getInstance().setPaggerFragmentChangeEvent(paggerFragmentChangeEvent);

        // The new direction value isn't read here; a direction change triggers the same rebuild as
        // a package update.
        ListDirectionChangerEvent listDirectionChangerEvent = isVerticalDirection -> {
            if(RootValues.getInstance().getPackages() != null) {
                binding.tabLayout.removeAllTabs();
                initUI();
            }
        };
        RootValues.getInstance().setListDirectionChangerEvent(listDirectionChangerEvent);
    }

    private void initUI() {
        ArrayList<Fragment> paggerFragments = new ArrayList<>();
        // Guards against the callbacks running while no usable activity is present, since initUI
        // inflates views and uses the activity's fragment manager.
        if(getActivity()!=null && !getActivity().isFinishing()) {
            binding.packagesViewPager.setPagingEnabled(false);
            if (RootValues.getInstance().getPackages() != null && !RootValues.getInstance().getPackages().isEmpty()) {
                showContent();
                for (int i = 0; i < RootValues.getInstance().getPackages().size(); i++) {
                    // Packages without a name get neither a tab nor a page, so tabs and
                    // paggerFragments grow together and tab k always shows page k.
                    if (RootValues.getInstance().getPackages().get(i).getBundleName() != null && Utility.hasValue(RootValues.getInstance().getPackages().get(i).getBundleName())) {
                        // The empty text is only a placeholder; the custom view set below supplies
                        // the visible label.
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
                        // Packages without a name get no tab, so the new tab's index can differ from i
                        int tabIndex = binding.tabLayout.getTabCount() - 1;
                        // Inflated without a parent; the tab supplies its layout params once the
                        // view is set as the custom view.
                        View tabView = getLayoutInflater().inflate(R.layout.bundles_tab_view, null);
                        TabLayout.Tab tab = binding.tabLayout.getTabAt(tabIndex);
                        ImageView imageView = tabView.findViewById(R.id.tabIcon);
                        TextView textView = tabView.findViewById(R.id.tabText);
                        textView.setText(RootValues.getInstance().getPackages().get(i).getBundleName());
                        // Must run after addTab, because it looks the tab up in the tab strip by
                        // this index.
                        addSpaceBetweenTabs(tabIndex);
                        if (tab != null) {
                            tab.setCustomView(tabView);
                            // Only the first tab gets the selected style, matching page 0, which
                            // the new adapter shows first.
                            if (tabIndex == 0) {
                                TabsSelectionUtil.selectTab(getActivity(), tab);
                            } else {
                                TabsSelectionUtil.unSelectTab(getActivity(), tab);
                            }
                        }
                        paggerFragments.add(PackagesPaggerFragment.getInstance(RootValues.getInstance().getPackages().get(i).getPackageDetails()));
                    }
                }
            } else {
                hideContent();
            }

            // When no package has a name, the pager keeps its previous adapter, if any.
            if (!paggerFragments.isEmpty()) {
                binding.packagesViewPager.setAdapter(new PaggerAdapterMobileBundles(getActivity().getSupportFragmentManager(), paggerFragments));
            }
        }
    }

    /**
     * Tab views are children of TabLayout's first child, the tab strip. The right margin is 15dp
     * converted to pixels and truncated; for example, density 2.0 gives 30px and density 1.5 gives
     * 22px.
     */
    private void addSpaceBetweenTabs(int index) {
        View firstTab = ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(index);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) firstTab.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, (int) (getResources().getDisplayMetrics().density * 15), 0);
        firstTab.requestLayout();
    }

    /**
     * The content holder and the no-data text are always switched as a pair, so exactly one of
     * them is visible.
     */
    private void showContent() {
        binding.contentHolder.setVisibility(View.VISIBLE);
        binding.noDataText.setVisibility(View.GONE);
    }

    private void hideContent() {
        binding.contentHolder.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.VISIBLE);
    }
}

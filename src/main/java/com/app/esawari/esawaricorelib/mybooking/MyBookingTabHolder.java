/*
 * Builds a three-tab ViewPager with new In Progress, Completed and Cancelled fragments, in that
 * order, hosted by this fragment's child fragment manager. The TabLayout is bound to the pager and
 * takes its tab titles from the adapter. ViewPagerAdapter keeps a fragment list and a title list
 * in parallel, so index i in one must match index i in the other.
 */
package com.app.esawari.esawaricorelib.mybooking;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBookingTabHolder extends Fragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;

    View view;
    ViewPagerAdapter adapter;
    // define the view page adapter
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel to mFragmentTitleList; addFragment and clearFragment always change both lists
         * together.
         */
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();
        FragmentManager fragmentManager;

        /**
         * popBackStack is asynchronous, so the count does not shrink during the loop and one pop
         * is queued for each entry.
         */
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
            if(manager!=null){
                for(int i = 0;i<manager.getBackStackEntryCount();i++){
                    manager.popBackStack();
                }
            }

        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            // Tells the pager the page count changed; the pager has to be told before it reads the
            // new size.
            notifyDataSetChanged();
        }

        public void clearFragment(){
            mFragmentList.clear();
            mFragmentTitleList.clear();
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mybooking_tabholder, container, false);
        viewPager = view.findViewById(R.id.pager);
        Utility.logCatMsg(this.toString());
        setupViewPager(viewPager);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_date);

        // Tabs
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00afe4"));
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#00afe4"));

        return view;
    }


    private void setupViewPager(ViewPager viewPager) {

        // Clears the child back stack before a new adapter is built over the same child manager.
        for(int i=0; i<getChildFragmentManager().getBackStackEntryCount();i++){
            getChildFragmentManager().popBackStack();
        }

      // The child manager makes the tab fragments children of this fragment, not of the activity.
      adapter = new ViewPagerAdapter(getChildFragmentManager());
      adapter.clearFragment();
        adapter.notifyDataSetChanged();


        Fragment cancelledFragment = new CancelledFragment();
        Fragment completedFragment = new CompletedFragment();
        Fragment  inProgressFragment = new InProgressFragment();

        // Insertion order sets the tab positions, so In Progress is page 0 and is shown first.
        adapter.addFragment(inProgressFragment,"In Progress");
        adapter.addFragment(completedFragment,"Completed");
        adapter.addFragment(cancelledFragment,"Cancelled");

        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}

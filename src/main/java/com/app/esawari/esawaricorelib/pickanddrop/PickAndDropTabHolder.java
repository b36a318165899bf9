/*
 * Builds a fragment with two tabbed pages inside a ViewPager; both pages are DepartureDetails
 * instances, titled for boarding and drop-off. onCreateView inflates the layout and fills the
 * pager. It then binds the TabLayout to the pager and styles the tabs. The pager is also exposed
 * through a public static field.
 */
package com.app.esawari.esawaricorelib.pickanddrop;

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
import com.app.esawari.esawaricorelib.departure.DepartureDetails;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PickAndDropTabHolder extends Fragment {

    View view;
    private TabLayout tabLayout;
    /**
     * Static, so other code can reach the pager; it holds the one from the latest onCreateView.
     */
    public static ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tabholder, container, false);
        viewPager = view.findViewById(R.id.pager);
        setupViewPager(viewPager);

        tabLayout = view.findViewById(R.id.tab_date);
        // Tabs are created from the pager adapter, so both pages must be added before this call
        // for getTabAt(0) and getTabAt(1) to return tabs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.boarding_location_pin);
        tabLayout.getTabAt(1).setIcon(R.drawable.boarding_location_pin_grey);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00afe4"));
        // Converts 5 dp to pixels; at a density of 2.0 this gives 10.
        int height = (int) (5 * getResources().getDisplayMetrics().density);
        tabLayout.setSelectedTabIndicatorHeight(height);
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#00afe4"));
        return view;
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager, so the pages belong to this holder and go with it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new DepartureDetails(), "Boarding Location");
        adapter.addFragment(new DepartureDetails(), "Dropoff Location");
        viewPager.setAdapter(adapter);
    }

    static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists indexed by page: addFragment appends a fragment and its title together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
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
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}

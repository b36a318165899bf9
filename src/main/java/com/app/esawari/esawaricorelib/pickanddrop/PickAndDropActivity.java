/*
 * Hosts the boarding and drop-off tabs for one booking. onCreate reads the trip data from Intent
 * extras into public static fields. It splits the combined point list by PickDropType into
 * pickModelArrayList and dropModelArrayList. It then wires a TabLayout to a ViewPager holding a
 * picking fragment and a dropping fragment. Those fragments and the next screen read the statics
 * rather than arguments, so the fields hold whatever the most recent onCreate stored.
 */
package com.app.esawari.esawaricorelib.pickanddrop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.departure.CityDateModel;
import com.app.esawari.esawaricorelib.departure.DepartureModel;
import com.app.esawari.esawaricorelib.seatsreservation.SeatsModel;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PickAndDropActivity extends AppCompatActivity {

    /**
     * Filled in onCreate; the tab fragments use these lists as their adapters' data.
     */
    public static ArrayList<PickAndDropModel> pickModelArrayList, dropModelArrayList;
    public static ArrayList<SeatsModel> selectedSeatLists;
    public static DepartureModel departureModel;
    public static CityDateModel cityDateModel;
    public static PickAndDropModel pickLocation, dropLocation;
    public static int transpoterId, serviceCharges;
    public static ViewPager viewPager;
    TextView tvTitleFrom, tvTitleTo;
    ArrayList<PickAndDropModel> pickAndDropModelArrayList;
    LinearLayout lyTitleLayout;
    private TabLayout tabLayout;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_and_drop);
        Utility.setCustomTheme(this);
        viewPager = findViewById(R.id.viewpager);
        // The pager adapter is set before the point lists exist. The fragments read
        // pickModelArrayList and dropModelArrayList when they build their views, so those lists
        // must be filled before then.
        setupViewPager(viewPager);
        tvTitleFrom = (TextView) findViewById(R.id.header_title_from);
        tvTitleTo = (TextView) findViewById(R.id.header_title_to);
        lyTitleLayout = (LinearLayout) findViewById(R.id.lyTitleLayout);

        lyTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title area acts like the back button.
                onBackPressed();
            }
        });
        pickAndDropModelArrayList = (ArrayList<PickAndDropModel>) getIntent().getSerializableExtra("pickAndDropArrayList");
        selectedSeatLists = (ArrayList<SeatsModel>) getIntent().getSerializableExtra("selectedSeats");
        departureModel = (DepartureModel) getIntent().getSerializableExtra("departureModel");
        cityDateModel = (CityDateModel) getIntent().getSerializableExtra("cityDateModel");
        transpoterId = getIntent().getIntExtra("transpoterId", 0);
        // The default is the field's current value, so when the extra is missing the charge stays
        // at what an earlier run stored, or 0 if none did.
        serviceCharges = getIntent().getIntExtra("serviceCharges", serviceCharges);

        // Turns URL-encoded spaces in city names back into spaces, e.g. "Two%20Words" becomes "Two
        // Words".
        tvTitleFrom.setText(cityDateModel.FromCity.replace("%20", " "));
        tvTitleTo.setText(cityDateModel.toCity.replace("%20", " "));

        pickModelArrayList = new ArrayList<>();
        dropModelArrayList = new ArrayList<>();

        // Type "P" marks a boarding point and "D" a drop point. Any other type is left out of both
        // lists, and a null type throws.
        for (int i = 0; i < pickAndDropModelArrayList.size(); i++){
            if (pickAndDropModelArrayList.get(i).PickDropType.equals("P")){
                pickModelArrayList.add(pickAndDropModelArrayList.get(i));
            }else if (pickAndDropModelArrayList.get(i).PickDropType.equals("D")){
                dropModelArrayList.add(pickAndDropModelArrayList.get(i));
            }
        }
        tabLayout = findViewById(R.id.tabs);
        // Tab titles come from the adapter's getPageTitle, so the tab order follows the
        // addFragment calls.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00afe4"));
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#00afe4"));
    }


    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page 0 is boarding and page 1 is dropping; the indexes follow insertion order.
        adapter.addFragment(new PickkingFragment(), "Boarding Location");
        adapter.addFragment(new DroppingFragment(), "Dropping Location");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * each list belongs to the same page.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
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

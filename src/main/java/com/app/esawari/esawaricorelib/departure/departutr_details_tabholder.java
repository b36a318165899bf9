/*
 * Shows departures for three consecutive days as tabs in a ViewPager, starting from a date that
 * arrives in the fragment arguments or is picked in a date dialog. onCreateView reads the date and
 * route values, calculateNextTwoDays turns them into three argument Bundles and three tab labels,
 * and setupViewPager builds a fresh adapter holding DepartureDetails, DepartureDetails1 and
 * DepartureDetails2, each with its own Bundle. Picking a date overwrites the selected fields and
 * reruns the same two steps, then rebinds the TabLayout. The three formatted dates are also
 * written to static fields that every instance shares.
 */
package com.app.esawari.esawaricorelib.departure;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Tab holder manages diffrent view pagers for diffrent departure date and time and also have option to select the date from date picker.
 */
public class departutr_details_tabholder extends Fragment {


    /**
     * These hold the start day, month and year. The month is zero-based, because it goes straight
     * into Calendar.set and DatePickerDialog also reports zero-based months.
     */
    private int selectedDay;
    private int selectedMonth;
    private int selectedYear;


    private int currentDay;
    private int tomorrowDay;
    private int dayAfterTomorrowDay;
    private String month;
    private String currentMonth;
    private String tomorrowMonth;
    private String dayAfterTomorrowMonth;
    private String fromCity, toCity, fromCityId, toCityId;
    private int categoryId;

    //for the tab layout
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    private ImageView ivCalender;

    //for the view pager
    private ViewPager viewPager;
    /**
     * Static "yyyy-MM-dd" strings that each calculateNextTwoDays call overwrites, so they hold
     * whatever the most recent instance computed.
     */
    public static String currentDate;
    public static String tomorrowDate;
    public static String dayAfterTomorrowDate;

    //Bundles for the view pager
    private Bundle currentDateArgs, tomorrowArgs, dayAfterTomorrowArgs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tabholder, container, false);

        ivCalender = (ImageView) view.findViewById(R.id.iv_departure_tabs_calender_icon);
        viewPager = (ViewPager) view.findViewById(R.id.pager);

        //getting the arguments from the fragment arguments
        selectedDay = getArguments().getInt("day");
        // Bundle.getInt returns 0 for a missing key. With the lenient default Calendar, a day of 0
        // rolls back to the last day of the month before.
        selectedMonth = getArguments().getInt("month");
        selectedYear = getArguments().getInt("year");
        toCity = getArguments().getString("tocity");
        //From and To city  Id
        toCityId = getArguments().getString("toCityId");
        fromCityId = getArguments().getString("fromCityId");

        fromCity = getArguments().getString("fromcity");
        categoryId = getArguments().getInt("categoryId");
        // This must run before setupViewPager, because the adapter reads the three date bundles and
        // the day and month labels that it fills in.
        calculateNextTwoDays();

        Utility.logCatMsg(this.toString());

        setupViewPager(viewPager);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_date);
        tabLayout.setupWithViewPager(viewPager);
        // The indicator and the selected text share one colour, and unselected tabs use grey.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00afe4"));
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#00afe4"));

        // The dialog always opens at today's date, not at the date currently shown in the tabs.
        ivCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar mCurrentDate = Calendar.getInstance();
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePickerParam, int selectedYear, int selectedMonth, int selectedDay) {
                        // The listener parameters shadow the fields, so the qualified this is
                        // needed to store the picked date on the fragment.
                        departutr_details_tabholder.this.selectedDay = selectedDay;
                        departutr_details_tabholder.this.selectedMonth = selectedMonth;
                        departutr_details_tabholder.this.selectedYear = selectedYear;
                        calculateNextTwoDays();
                        setupViewPager(viewPager);
                        // Rebinding the TabLayout makes the tabs take their titles from the
                        // adapter that setupViewPager just created.
                        tabLayout.setupWithViewPager(viewPager);

                    }
                }, mCurrentDate.get(Calendar.YEAR), mCurrentDate.get(Calendar.MONTH), mCurrentDate.get(Calendar.DAY_OF_MONTH));

                datePicker.show();
            }
        });

        return view;
    }

    //caluating the date of next two days
    private void calculateNextTwoDays() {

        //getting the date and day month for the view pager
        currentDateArgs = new Bundle();
        tomorrowArgs = new Bundle();
        dayAfterTomorrowArgs = new Bundle();

        // getInstance carries the current time of day and set changes only the date parts. The
        // formatter prints only the date, so the time does not appear in the output.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        calendar.set(selectedYear, selectedMonth, selectedDay);

        currentDate = simpleDateFormat.format(calendar.getTime());
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentMonth = getMonthForInt(calendar.get(Calendar.MONTH));

        currentDateArgs.putString("date", currentDate);
        currentDateArgs.putString("tocity", toCity);
        currentDateArgs.putString("toCityId", toCityId);
        currentDateArgs.putString("fromCityId", fromCityId);
        currentDateArgs.putString("fromcity", fromCity);
        currentDateArgs.putInt("categoryId", categoryId);

        // Adding one DATE rolls over the month and year when needed. For example, day 31 of month
        // 11 becomes day 1 of month 0 in the next year, and its label uses that new month.
        calendar.add(Calendar.DATE, 1);

        tomorrowDay = calendar.get(Calendar.DAY_OF_MONTH);
        tomorrowDate = simpleDateFormat.format(calendar.getTime());
        tomorrowMonth = getMonthForInt(calendar.get(Calendar.MONTH));

        tomorrowArgs.putString("date", tomorrowDate);
        tomorrowArgs.putString("tocity", toCity);
        tomorrowArgs.putString("toCityId", toCityId);
        tomorrowArgs.putString("fromCityId", fromCityId);
        tomorrowArgs.putString("fromcity", fromCity);
        tomorrowArgs.putInt("categoryId", categoryId);

        calendar.add(Calendar.DATE, 1);
        dayAfterTomorrowDay = calendar.get(Calendar.DAY_OF_MONTH);
        dayAfterTomorrowDate = simpleDateFormat.format(calendar.getTime());
        dayAfterTomorrowMonth = getMonthForInt(calendar.get(Calendar.MONTH));

        // Every Bundle carries the same six keys, and only "date" differs between the three tabs.
        dayAfterTomorrowArgs.putString("date", dayAfterTomorrowDate);
        dayAfterTomorrowArgs.putString("tocity", toCity);
        dayAfterTomorrowArgs.putString("fromCityId", fromCityId);
        dayAfterTomorrowArgs.putString("fromcity", fromCity);
        dayAfterTomorrowArgs.putString("toCityId", toCityId);
        dayAfterTomorrowArgs.putInt("categoryId", categoryId);
    }


    // By using this method get short month name from zero-based integer number. Ex :- get "Aug" from "7"
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num].substring(0, 3);
        }
        return month;
    }

    //Crating the view pager for the tabs
    private void setupViewPager(ViewPager viewPager) {
        // The loop queues one child back-stack pop per entry, counted before the new adapter is
        // built.
        for (int i = 0; i < getChildFragmentManager().getBackStackEntryCount(); i++)
            getChildFragmentManager().popBackStack();
        // A new adapter is created on every call, so clearFragment here empties lists that are
        // already empty.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.clearFragment();
        adapter.notifyDataSetChanged();
        DepartureDetails departureDetailsFragment = new DepartureDetails();
        departureDetailsFragment.setArguments(currentDateArgs);
        DepartureDetails1 departureDetailsFragment1 = new DepartureDetails1();
        departureDetailsFragment1.setArguments(tomorrowArgs);
        DepartureDetails2 departureDetailsFragment2 = new DepartureDetails2();
        departureDetailsFragment2.setArguments(dayAfterTomorrowArgs);


        //passing each of the arguments to the view page fragments
        adapter.addFragment(departureDetailsFragment, (currentDay + " " + currentMonth));
        adapter.addFragment(departureDetailsFragment1, (tomorrowDay + " " + tomorrowMonth));
        adapter.addFragment(departureDetailsFragment2, (dayAfterTomorrowDay + " " + dayAfterTomorrowMonth));
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //for the view pager

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        FragmentManager fragmentManager;

        /**
         * A null manager returns early and skips the back-stack pops. Otherwise one pop is queued
         * per current entry.
         */
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);

            if (manager == null) {
                return;
            }
            for (int i = 0; i < manager.getBackStackEntryCount(); i++)
                manager.popBackStack();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for the position. The position must be below getCount,
            // or the list access throws.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            notifyDataSetChanged();
        }

        public void clearFragment() {
            mFragmentList.clear();
            mFragmentTitleList.clear();
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}

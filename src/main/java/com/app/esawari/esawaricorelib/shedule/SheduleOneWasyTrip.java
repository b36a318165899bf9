/*
 * Fragment where the user picks an origin city, a destination city, a travel date and an AC or
 * non-AC category, then opens DepartureActivity with those choices. onCreateView wires the
 * listeners, fills today's date through setDate and requests the city list, which comes back in
 * onResponse and feeds both autocomplete fields. City ids reach the shared fromCityId and toCityId
 * fields either from SelectSheduleActivity results in onActivityResult or from tapped suggestions.
 * The origin must be chosen before the destination, and choosing a new origin clears the
 * destination.
 */
package com.app.esawari.esawaricorelib.shedule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.Parser;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.departure.DepartureActivity;
import com.app.esawari.esawaricorelib.shedule.selected.SelectSheduleActivity;
import com.app.esawari.esawaricorelib.utils.Constants;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class SheduleOneWasyTrip extends Fragment implements ResponseInterface {


    private TextView tvDayofMonth;
    private TextView tvDate;
    private TextView tvDayOfWeek;
    private TextView tvMonth;
    private LinearLayout lyDate;
    private LinearLayout lyAc;
    private LinearLayout lyNonAc;
    private ImageView ivAc;
    private ImageView ivNonAc;
    private TextView tvAc;
    private TextView tvNonAc;
    private Button searchButton;
    private ImageView ivInvert;
    private int currentDay;
    private int currentMonth;
    private int currentYear;
    private int currentWeekDay;
    private int selectedDay;
    /**
     * Zero-based like Calendar.MONTH, so March is stored as 2, and it is passed on to
     * DepartureActivity in that form.
     */
    private int selectedmonth;
    private int selectedYear;

    private String selectedDate;

    /**
     * Category sent to DepartureActivity: 1 when the AC row was tapped last, 2 for the non-AC row;
     * it starts at 1.
     */
    private int categoryId = 1;
    /**
     * Zero means no city chosen; the search button and the to-city picker both test for it.
     */
    private int toCityId = 0;
    private int fromCityId = 0;

    private RelativeLayout mainLayout;
    private ArrayList<CityModel> cityModelArrayList;
    private AutoCompleteTextView autoCompleteCityFrom;
    private AutoCompleteTextView autoCompleteCityTo;
    String toCityName = "";
    private LinearLayout ll_ac_check;
    String fromCityName = "";
    SharedPreferences sharedPreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View sheduleView = inflater.inflate(R.layout.fragment_shedule_oneway, container, false);
        sharedPreferences = new SharedPreferences(getContext());
        mainLayout = sheduleView.findViewById(R.id.main_container);

        lyAc = sheduleView.findViewById(R.id.ly_shedule_oneway_ac);
        ll_ac_check = sheduleView.findViewById(R.id.ll_ac_check);
        lyNonAc = sheduleView.findViewById(R.id.ly_shedule_oneway_non_ac);

        ivAc = sheduleView.findViewById(R.id.iv_shedule_oneway_ac);
        ivNonAc = sheduleView.findViewById(R.id.iv_shedule_oneway_non_ac);

        tvAc = sheduleView.findViewById(R.id.tv_shedule_oneway_ac);
        tvNonAc = sheduleView.findViewById(R.id.tv_shedule_oneway_non_ac);
        // When getAcCheck returns true the category row is hidden, so categoryId keeps its default
        // of 1 for every search.
        if (sharedPreferences.getAcCheck()) {
            ll_ac_check.setVisibility(View.GONE);
        } else {
            ll_ac_check.setVisibility(View.VISIBLE);
        }

        lyAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.setImageTint(getActivity(), R.drawable.ac_icon_blue, R.color.icon_color, ivAc);
                ivNonAc.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.non_ac_gret));
                tvAc.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvNonAc.setTextColor(getActivity().getResources().getColor(R.color.ac_non_ac_unselected));
                // Only the value stored here is used by the search; the icon and text changes just
                // mark the chosen row.
                categoryId = 1;
            }
        });

        lyNonAc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAc.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.non_ac_gret));
                Utility.setImageTint(getActivity(), R.drawable.non_ac_blue, R.color.icon_color, ivNonAc);
                tvNonAc.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvAc.setTextColor(getActivity().getResources().getColor(R.color.ac_non_ac_unselected));
                categoryId = 2;
            }
        });
        tvDayofMonth = sheduleView.findViewById(R.id.shedule_day_of_week);
        autoCompleteCityFrom = sheduleView.findViewById(R.id.shedule_at_city_from);
        autoCompleteCityTo = sheduleView.findViewById(R.id.shedule_at_city_to);
        ivInvert = sheduleView.findViewById(R.id.shedule_iv_invert);

        tvDate = sheduleView.findViewById(R.id.shedule_tv_date);
        tvDayOfWeek = sheduleView.findViewById(R.id.shedule_tv_day_of_week);
        tvMonth = sheduleView.findViewById(R.id.shedule_tv_month);
        lyDate = sheduleView.findViewById(R.id.shedule_ly_date);

        searchButton = sheduleView.findViewById(R.id.search_button);

        autoCompleteCityTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The destination picker needs the chosen origin, which it receives as cityID;
                // without one the user only sees a toast.
                if (fromCityId == 0)
                    Toast.makeText(getActivity(), "Please select From City first", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(getActivity(), SelectSheduleActivity.class);
                    intent.putExtra("requestCode", Constants.Request.TOCITY);
                    intent.putExtra("cityID", fromCityId);
                    // The picker's answer is handled in onActivityResult, which reads the request
                    // code back from the result's extras rather than from its own parameter.
                    startActivityForResult(intent, Constants.Request.TOCITY);
                }
            }
        });

        autoCompleteCityFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getActivity(), SelectSheduleActivity.class);
                intent.putExtra("requestCode", Constants.Request.FROMCITY);
                // The origin picker is sent 0 as cityID.
                intent.putExtra("cityID", 0);
                startActivityForResult(intent, Constants.Request.FROMCITY);
            }
        });

        // A city picked from the typed suggestions sets its id, as the picker's result does.
        autoCompleteCityFrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fromCityId = ((CityModel) parent.getItemAtPosition(position)).Id;
            }
        });
        autoCompleteCityTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toCityId = ((CityModel) parent.getItemAtPosition(position)).Id;
            }
        });


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (isNetworkAvailable()) {

                    // A field filled by typing without picking a city still has id zero, and counts
                    // as not selected.
                    if (autoCompleteCityFrom.getText().toString().equals("") || fromCityId == 0)
                        Toast.makeText(getActivity(), "Please Select the city you are traveling From", Toast.LENGTH_SHORT).show();
                    else if (autoCompleteCityTo.getText().toString().equals("") || toCityId == 0)
                        Toast.makeText(getActivity(), "Please Select the city you are traveling to", Toast.LENGTH_SHORT).show();
                    else {
                        Intent intent = new Intent(getActivity(), DepartureActivity.class);
                        // The ids go out as strings while day, month, year and categoryId go out
                        // as ints.
                        intent.putExtra("toCityId", String.valueOf(toCityId));
                        intent.putExtra("fromCityId",  String.valueOf(fromCityId));
                        // These hold today's date from setDate unless a date was picked in the
                        // dialog.
                        intent.putExtra("day", selectedDay);
                        intent.putExtra("month", selectedmonth);
                        intent.putExtra("year", selectedYear);
                        intent.putExtra("tocity", autoCompleteCityTo.getText().toString());
                        intent.putExtra("fromcity", autoCompleteCityFrom.getText().toString());
                        intent.putExtra("categoryId", categoryId);
                        startActivity(intent);

                    }

                } else {

                    showAlertDialog();
                }

            }
        });

        lyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dialog always opens on today's date, not on the date picked earlier.
                final Calendar c = Calendar.getInstance();


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {


                        // m is zero-based, as Calendar months are.
                        selectedDay = d;
                        selectedmonth = m;
                        selectedYear = y;

                        // The label compares only against the stored current day, month and year.
                        // For example, with today as 14 May, picking 15 May shows Tomorrow and 13
                        // May shows Yesterday, while picking 1 June from 31 May falls into the
                        // last branch and shows nothing.
                        if (d == currentDay && m == currentMonth && y == currentYear) {

                            tvDayofMonth.setText("Today");

                        } else if (m == currentMonth && y == currentYear) {


                            if (currentDay + 1 == d)
                                tvDayofMonth.setText("Tomorrow");
                            else if (currentDay - 1 == d)
                                tvDayofMonth.setText("Yesterday");
                            else
                                tvDayofMonth.setText("");


                        } else {
                            tvDayofMonth.setText("");
                        }

                        // Formats with the default locale, whereas setDate fills the same view
                        // from the fixed English names of getWeekOfDayForInt.
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE"); // the day of the week abbreviated

                        Calendar selectedCalendar = Calendar.getInstance();
                        // Only year, month and day are replaced; the time of day stays at now,
                        // which the formats below ignore.
                        selectedCalendar.set(y, m, d);
                        Date date = selectedCalendar.getTime();


                        String selectedDayOfWeek = sdf.format(date);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                        // Kept as yyyy-MM-dd, for example 2 March of a year gives year-03-02
                        // because SimpleDateFormat prints the month one-based.
                        selectedDate = format.format(date);

                        tvDate.setText(d + "");
                        tvMonth.setText(getMonthForInt(m));
                        tvDayOfWeek.setText(selectedDayOfWeek);


                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            }
        });

        // Texts and ids are swapped together so that each field's text still matches its stored
        // id.
        ivInvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String temp = autoCompleteCityFrom.getText().toString();

                autoCompleteCityFrom.setText(autoCompleteCityTo.getText().toString());
                autoCompleteCityTo.setText(temp);
                int tempId = fromCityId;
                fromCityId = toCityId;
                toCityId = tempId;
                autoCompleteCityTo.clearFocus();
                autoCompleteCityFrom.clearFocus();

            }
        });

        // Must run before any date is picked, because onDateSet compares against the current day,
        // month and year that it stores.
        setDate();
        // The fragment is passed as the ResponseInterface, so the city list arrives in onResponse;
        // the request carries the stored token and appends Cities to the stored service URL.
        new WebService(getActivity(), this, new JSONObject(), sharedPreferences.getServiceUrl() + "Cities", sharedPreferences.getToken(), Request.Method.GET);
        return sheduleView;
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Stores today's parts, shows them in the date views and starts the selection at today, so a
     * search made without opening the dialog uses today's date.
     */
    private void setDate() {


        Calendar calendar = Calendar.getInstance();
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentMonth = calendar.get(Calendar.MONTH); // Note: zero based!
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the numbering
        // getWeekOfDayForInt expects.
        currentWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());


        tvDate.setText(currentDay + "");
        tvMonth.setText(getMonthForInt(currentMonth));
        tvDayOfWeek.setText(getWeekOfDayForInt(currentWeekDay));

        selectedDay = currentDay;
        selectedmonth = currentMonth;
        selectedYear = currentYear;

    }

    /**
     * Returns the full month name in the default locale for a zero-based month, for example 0
     * gives January in an English locale; any number outside 0 to 11 returns the text wrong.
     */
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values to English abbreviations, for example 1 gives Sun and 7
     * gives Sat; any other number falls through the switch and returns Mon.
     */
    String getWeekOfDayForInt(int num) {
        String week = "Mon";
        switch (num) {
            case 1:
                week = "Sun";
                break;
            case 2:
                week = "Mon";
                break;

            case 3:
                week = "Tue";
                break;
            case 4:
                week = "Wed";
                break;

            case 5:
                week = "Thu";
                break;
            case 6:
                week = "Fri";
                break;
            case 7:
                week = "Sat";
                break;

        }
        return week;
    }

    private void setTime() {

        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR);// gets hour in 12h format
        int minutes = calendar.get(Calendar.MINUTE); // gets minute
        int ap = calendar.get(Calendar.AM_PM);


        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hours);
        datetime.set(Calendar.MINUTE, minutes);
        datetime.set(Calendar.AM_PM, ap);
        String localTime = new SimpleDateFormat("hh:mm a").format(datetime.getTime());


    }

    /**
     * Expects an object whose value key holds an array of cities; a missing key or a parse failure
     * throws, which the catch below only prints.
     */
    @Override
    public void onResponse(JSONObject response) {

        try {


            hideProgressDialog();

            if (response != null) {

                JSONArray jsonArray = response.getJSONArray("value");

                // An empty array leaves both fields without an adapter, so no suggestions appear.
                if (jsonArray.length() > 0) {

                    // Parser turns the array text into CityModel objects, and both fields then
                    // share this one list.
                    cityModelArrayList = new ArrayList<CityModel>(
                            Arrays.asList(Parser.parseResponse(jsonArray.toString(), CityModel[].class)));
                    autoCompleteCityFrom.setAdapter(new ArrayAdapter<CityModel>(getContext(), R.layout.shedulefragment_select_city_row, cityModelArrayList));
                    // Suggestions start after one typed character, matched against each city's
                    // Name through CityModel.toString.
                    autoCompleteCityFrom.setThreshold(1);
                    autoCompleteCityTo.setAdapter(new ArrayAdapter<CityModel>(getContext(), R.layout.shedulefragment_select_city_row, cityModelArrayList));
                    autoCompleteCityTo.setThreshold(1);


                }

            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    // Always reports the network as available.
    private Boolean isNetworkAvailable() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other result code, such as a cancelled picker, leaves both cities unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The picker must return the request code in its extras; a missing one gives -1, which
            // matches no case.
            int rqCode = data.getIntExtra("requestCode", -1);
            switch (rqCode) {
                case Constants.Request.TOCITY:
                    // A missing cityID gives 0, which the search button treats as not selected.
                    toCityId = data.getIntExtra("cityID", 0);
                    autoCompleteCityTo.setText(data.getStringExtra("cityName"));
                    break;
                case Constants.Request.FROMCITY:
                    // A new origin clears the destination id and text, so the destination has to
                    // be picked again for that origin.
                    toCityId = 0;
                    autoCompleteCityTo.setText("");
                    fromCityId = data.getIntExtra("cityID", 0);
                    autoCompleteCityFrom.setText(data.getStringExtra("cityName"));
                    break;
            }
        }

    }


    private void hideProgressDialog() {
    }

    private void showAlertDialog() {
    }

    private void showProgressDialog() {
    }


}

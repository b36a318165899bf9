/*
 * Shows a paged, sortable list of departures between two cities for one date, fetched as JSON from
 * a web service. onCreate reads the cities and category from the fragment arguments, and
 * onCreateView reads the date; getDepartureDetails turns these and the sort and page state into a
 * GET request. onResponse appends each returned page to departurelist, works out maxPage from the
 * row count the server reports, and builds or refreshes the adapter. A scroll listener requests
 * the next page near the end of the list, gated by the loading flag that onResponse turns back on,
 * while the three header tabs pick the sort column and order and restart at page 1. Progress,
 * alert and network checks go through the host DepartureActivity.
 */
package com.app.esawari.esawaricorelib.departure;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.Parser;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ResponseInterface so the fragment itself can be handed to WebService as the receiver
 * of each reply in onResponse.
 */
public class DepartureDetails1 extends Fragment implements ResponseInterface {
    FrameLayout departureLayout, durationLayout, priceLayout;
    RecyclerView recyclerView;
    private DepartureDetailsAdapter mAdapter;
    String selectedDate;

    private ArrayList<DepartureModel> departurelist = new ArrayList<>();
    ProgressDialog mProgressDialog;
    RelativeLayout mainLayout;
    SharedPreferences sharedPreferences;
    /**
     * Sort column and order are sent with every request; the screen starts on schedule time
     * ascending, matching what the departure tab sets on first selection.
     */
    String sortColumn = "ScheduleTime";
    /**
     * pageNumber is the page most recently requested, counting from 1; categoryId comes from the
     * arguments and is 0 if that key is missing.
     */
    int pageNumber = 1, categoryId;
    String fromCityId, toCityId, toCity, fromCity;
    String sorting = "ASC";
    /**
     * maxPage starts at 1, so a scroll that reaches the end before the first reply sees pageNumber
     * equal to maxPage and stops paging instead of requesting page 2.
     */
    int maxPage = 1;
    int pageSize = 8;
    View view;
    /**
     * True while another page may be requested; the scroll listener clears it when it requests a
     * page or reaches the last one, and onResponse sets it again.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayoutManager mLayoutManager;
    private DepartureModel mModel;
    TextView tvDeparture, tvDuration, tvPrice;
    /**
     * Records whether the latest reply held any rows; showToast reads it when the tab becomes
     * visible.
     */
    Boolean responseData = false;
    Boolean firstTime = true, doInOnAttach = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here; a missing string key leaves the field null, which
        // then goes into the request URL.
        toCity = getArguments().getString("tocity");
        toCityId = getArguments().getString("toCityId");
        fromCityId = getArguments().getString("fromCityId");
        fromCity = getArguments().getString("fromcity");
        categoryId = getArguments().getInt("categoryId");
        sharedPreferences = new SharedPreferences(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_departuredetails, container, false);
        // The date is read from a static field of departutr_details_tabholder each time the view
        // is built, so that field must be set before this view is created.
        selectedDate = departutr_details_tabholder.tomorrowDate;
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Each rebuilt view starts from an empty list and page 1, so rows from an earlier view are
        // not appended to.
        departurelist = new ArrayList<>();
        mainLayout = (RelativeLayout) view.findViewById(R.id.main_container);
        pageNumber = 1;
        loading = true;
        // The first page is requested before the tabs are wired up; its rows arrive later through
        // onResponse, which also attaches the adapter.
        getDepartureDetails();

        setPagination();
        departureLayout = (FrameLayout) view.findViewById(R.id.Departure);
        durationLayout = (FrameLayout) view.findViewById(R.id.duration);
        priceLayout = (FrameLayout) view.findViewById(R.id.price);
        tvDeparture = (TextView) view.findViewById(R.id.tv_departure);
        tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        departureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap on a different column selects it with its default order and
                // highlights only its own label; a tap on the column already selected flips the
                // order instead.
                if (!sortColumn.equals("ScheduleTime")) {
                    sortColumn = "ScheduleTime";
                    sorting = "ASC";
                    tvDuration.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));
                    tvDeparture.setTextColor(getResources().getColor(R.color.citycolor));
                    tvPrice.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));
                    tvDeparture.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow, 0);
                    tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // Emptying the list and notifying the adapter before the request keeps rows in
                    // the old order off the screen while the new first page loads.
                    pageNumber = 1;
                    loading = true;
                    departurelist.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    getDepartureDetails();

                } else {

                    // Example: a second tap while ASC switches to DESC with the down arrow, and a
                    // third tap goes back to ASC with the up arrow.
                    if (sorting.equals("ASC")) {
                        sorting = "DESC";
                        tvDeparture.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow_down, 0);
                    } else {
                        sorting = "ASC";
                        tvDeparture.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow, 0);
                    }
                    pageNumber = 1;
                    loading = true;
                    departurelist.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    getDepartureDetails();
                }

            }
        });
        durationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Duration starts descending when first selected, unlike schedule time, which
                // starts ascending.
                if (!sortColumn.equals("Duration")) {
                    sortColumn = "Duration";
                    sorting = "DESC";
                    tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow_down, 0);
                    tvDuration.setTextColor(getResources().getColor(R.color.citycolor));
                    tvDeparture.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));
                    tvPrice.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));
                    tvDeparture.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    pageNumber = 1;
                    loading = true;
                    departurelist.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    getDepartureDetails();
                } else {

                    if (sorting.equals("ASC")) {
                        sorting = "DESC";
                        tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow_down, 0);
                    } else {
                        sorting = "ASC";
                        tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow, 0);
                    }
                    pageNumber = 1;
                    loading = true;
                    departurelist.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    getDepartureDetails();
                }

            }
        });
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price also starts descending when first selected, with the down arrow on its
                // label and the other two labels cleared.
                if (!sortColumn.equals("Price")) {
                    sortColumn = "Price";
                    sorting = "DESC";
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow_down, 0);
                    tvDuration.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));
                    tvDeparture.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));
                    tvPrice.setTextColor(getResources().getColor(R.color.citycolor));
                    tvDeparture.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    pageNumber = 1;
                    loading = true;
                    departurelist.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    getDepartureDetails();

                } else {

                    if (sorting.equals("ASC")) {
                        sorting = "DESC";
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow_down, 0);
                    } else {
                        sorting = "ASC";
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow, 0);
                    }
                    pageNumber = 1;
                    loading = true;
                    departurelist.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    getDepartureDetails();
                }

            }
        });
        return view;
    }


    private void setPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes with dy of 0 never trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: 5 rows on screen starting at position 3 of 8 gives 5 + 3 >= 8,
                        // so the last row is visible and a page is due.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // On the last known page the flag is cleared without a request; it
                            // comes back on only after the next reply, such as one for a new sort.
                            if (pageNumber == maxPage) {
                                loading = false;
                            } else {
                                // Paging is counted before the response arrives, so maxPage still
                                // holds the value from the previous response when this check runs.
                                // Loading stays off until that response arrives.
                                pageNumber++;
                                loading = false;
                                getDepartureDetails();
                                Utility.logCatMsg("End of page");
                            }
                        }
                    }
                }
            }
        });
    }

    public void getDepartureDetails() {
        if (isNetworkAvailable()) {
            showProgressDialog();
            // The city names are URL-encoded (their spaces already are); the other parameters are
            // concatenated into the query string as they stand.
            String url = sharedPreferences.getServiceUrl() + "SearchResult_Result?DateOfMonth=" + selectedDate + "&From=" + Uri.encode(fromCity, "%") + "&To=" + Uri.encode(toCity, "%") + "&serviceCategoryId=" + categoryId + "&SortColumn=" + sortColumn + "&SortOrder=" + sorting + "&PageNumber=" + pageNumber + "&PageSize=" + pageSize;
            Utility.logCatMsg(url);
            // The request carries the stored token, and its result reaches this fragment through
            // onResponse.
            new WebService(getActivity(), this, new JSONObject(), url, sharedPreferences.getToken(), Request.Method.GET);


        } else {
            // Without a network no request is sent and loading keeps its current value, so a
            // cleared flag stays cleared.
            showAlertDialog();
        }
    }


    /**
     * The cast requires the host activity to be a DepartureActivity; any other host throws
     * ClassCastException here and in the other helpers below.
     */
    private void showProgressDialog() {
        ((DepartureActivity) getActivity()).onShowDialog(mainLayout);
    }

    private void hideProgressDialog() {
        ((DepartureActivity) getActivity()).onHideDialog(mainLayout);
    }


    @Override
    public void onResponse(JSONObject res) {
        try {
            // The progress indicator is hidden first so that it is removed even when the reply is
            // null or fails to parse.
            hideProgressDialog();
            // Re-enables paging for every reply, including null and empty ones, so a later scroll
            // can try again.
            loading = true;
            if (res == null) {
                Toast.makeText(getActivity(), "Request Failed, Please check your internet connectivity and then try again.", Toast.LENGTH_SHORT).show();
                responseData = false;
            } else {
                JSONArray results = res.getJSONArray("value");
                // An empty array keeps the rows already shown and only marks responseData false.
                if (results.length() > 0) {
                    responseData = true;
                    CityDateModel model = new CityDateModel();
                    model.FromCity = fromCity;
                    model.toCityId = toCityId;
                    model.fromCityId = fromCityId;
                    model.toCity = toCity;
                    model.date = selectedDate;
                    // The same "value" array is fetched again and parsed through its JSON text
                    // into model objects.
                    // Each response is appended, not swapped in, so later pages extend the rows
                    // already shown; sort changes must clear the list before requesting page 1.
                    departurelist.addAll(Arrays.asList(Parser.parseResponse(res.getJSONArray("value").toString(), DepartureModel[].class)));
                    // Every row carries the same total row count, so the first row is used; the
                    // double makes the division fractional.
                    double totalRows = departurelist.get(0).MaxRows;
                    double totalPage = totalRows / pageSize;
                    // Example: MaxRows 20 with pageSize 8 gives 2.5, rounded up to 3 pages, so
                    // paging stops once pageNumber reaches 3.
                    maxPage = (int) Math.ceil(totalPage);
                    // The adapter is built once per view; later pages only refresh it, so the
                    // list keeps its scroll position.
                    if (recyclerView.getAdapter() == null) {
                        // The adapter gets the same list object that later replies append to,
                        // along with the cities and date in model, so refreshing it shows the new
                        // rows.
                        mAdapter = new DepartureDetailsAdapter(departurelist, getActivity().getSupportFragmentManager(), model);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    responseData = false;
                }
            }
        } catch (Exception ex) {
            // Any parse or missing-key error is only printed; loading has already been turned back
            // on, and the rows shown stay as they were.
            ex.printStackTrace();
        }
    }

    private void showAlertDialog() {
        ((DepartureActivity) getActivity()).showAlertDialog(getString(R.string.internet_error_title), getString(R.string.internet_error_message));
    }

    private Boolean isNetworkAvailable() {
        // Delegates the connectivity check to the host activity, which must be a
        // DepartureActivity.
        return ((DepartureActivity) getActivity()).isNetworkAvailable();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Utility.logCatMsg("In-Progress 2: Visible Status is " + isVisibleToUser + " and response date is " + responseData);
        // The first visible call is skipped, since the first request may not have answered yet.
        if (true == isVisibleToUser) {
            // Later calls with the tab visible report an empty result through showToast.
            if (firstTime) {
                firstTime = false;
            } else {
                showToast();
            }
        }
    }


    public void showToast() {
        // The toast appears only when the latest reply had no rows and the fragment is still
        // attached to an activity.
        if (!responseData) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "No record found, Please select another date and try again", Toast.LENGTH_SHORT).show();
            }
        }

    }


}

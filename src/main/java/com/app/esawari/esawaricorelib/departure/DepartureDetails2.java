/*
 * Shows one day's departures between two cities as a list that loads in pages and can be
 * re-sorted. onCreate reads the route arguments, and onCreateView requests page 1 and installs the
 * scroll and sort listeners. Every request goes through getDepartureDetails, which builds a GET
 * URL from the shared route, sort and page fields and hands it to WebService with this fragment as
 * its ResponseInterface. onResponse appends the parsed rows to departurelist and then creates or
 * refreshes the adapter. The loading flag stops the scroll listener from asking for another page
 * until a response or a sort click sets it back to true. Progress, alert and network checks are
 * all delegated to the hosting DepartureActivity.
 */
package com.app.esawari.esawaricorelib.departure;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import org.json.JSONObject;

/**
 * Third tab of the departure list: loads trips page by page for the date held in
 * departutr_details_tabholder.dayAfterTomorrowDate and lets the user re-sort them by departure
 * time, duration or price.
 */
public class DepartureDetails2 extends Fragment implements ResponseInterface  {
    /**
     * Route values come from the fragment arguments in onCreate. fromCity and toCity go into the
     * request URL, while the two ids only go into the CityDateModel handed to the adapter.
     */
    String fromCity;
    String fromCityId;
    String toCity;
    int categoryId;
    String toCityId;
    /**
     * Created on the first non-empty response for each view. It wraps departurelist itself, so
     * rows appended to that list appear after notifyDataSetChanged.
     */
    private DepartureDetailsAdapter mAdapter;
    String selectedDate;
    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    SharedPreferences sharedPreferences;
    /**
     * Accumulates every loaded page in order. The sort handlers clear it, and onCreateView
     * replaces it with a new list.
     */
    private ArrayList<DepartureModel> departurelist = new ArrayList<>();
    private DepartureModel mModel;
    View view;
    /**
     * True while the scroll listener may ask for another page. It is set false when a page request
     * is sent or the last page is reached, and set true again by onResponse or a sort click.
     */
    private boolean loading = true;
    /**
     * Scratch values read from the layout manager on every downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Sent verbatim as SortColumn and SortOrder. Each handler either switches to its own column or
     * flips the order between ASC and DESC.
     */
    String sortColumn = "ScheduleTime";
    String sorting = "ASC";
    /**
     * pageNumber is 1-based, and pageSize rows are asked for per request. maxPage starts at 1 and
     * is recomputed from each response that has rows.
     */
    int pageNumber = 1;
    int maxPage = 1;
    int pageSize = 8;
    FrameLayout departureLayout, durationLayout, priceLayout;
    TextView tvDeparture, tvDuration, tvPrice;
    /**
     * responseData records whether the last response had rows and decides whether the no-record
     * toast appears. firstTime lets the first visible callback pass without a toast.
     */
    Boolean responseData = false;
    Boolean firstTime = true;

    RelativeLayout mainLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments carrying these five keys; if getArguments() returns null, this line
        // throws.
        toCity = getArguments().getString("tocity");
        toCityId = getArguments().getString("toCityId");
        fromCityId = getArguments().getString("fromCityId");
        fromCity = getArguments().getString("fromcity");
        categoryId=getArguments().getInt("categoryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_departuredetails, container, false);

        sharedPreferences = new SharedPreferences(getActivity());

        // The date is read from the tab holder's static field once per view, so a later change
        // there is only picked up when the view is recreated.
        selectedDate = departutr_details_tabholder.dayAfterTomorrowDate;
        recyclerView = view.findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // A fresh list per view. A recreated view has a new RecyclerView whose adapter is null, so
        // onResponse builds a new adapter over this list.
        departurelist = new ArrayList<>();

        mainLayout=(RelativeLayout)view.findViewById(R.id.main_container);
        // The first page is requested before the sort controls are looked up. The RecyclerView
        // only gets its layout manager when the first rows arrive in onResponse.
        pageNumber = 1;
        loading = true;
        getDepartureDetails();
        setPagination();

        departureLayout = view.findViewById(R.id.Departure);
        durationLayout = view.findViewById(R.id.duration);
        priceLayout = view.findViewById(R.id.price);

        tvDeparture = view.findViewById(R.id.tv_departure);
        tvDuration = view.findViewById(R.id.tv_duration);
        tvPrice = view.findViewById(R.id.tv_price);


        // Departure time starts ascending when chosen, and tapping it again flips the order. Both
        // branches restart from page 1 with an empty list, so rows from the old order are not
        // mixed with the new one.
        departureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!sortColumn.equals("ScheduleTime")) {

                    sortColumn = "ScheduleTime";
                    sorting = "ASC";
                    tvDuration.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));
                    tvDeparture.setTextColor(getResources().getColor(R.color.citycolor));
                    tvPrice.setTextColor(getResources().getColor(R.color.ac_non_ac_unselected));

                    tvDeparture.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_arrow, 0);
                    tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    pageNumber = 1;
                    loading = true;
                    departurelist.clear();
                    // The adapter stays null until the first rows arrive, hence the check.
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    getDepartureDetails();

                } else {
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
            public void onClick(View v) {
                // Duration, unlike departure time, starts descending when first chosen.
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
            public void onClick(View v) {
                // Price also starts descending when first chosen; the rest matches the other two
                // handlers.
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
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolls are checked. For example, with 5 rows on screen, the first
                // at position 3 and 8 rows loaded, 5 + 3 >= 8 means the end of the list is
                // showing.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // On the last page, loading turns false and no request is sent. No
                            // later scroll fetches anything until a sort click sets loading back
                            // to true.
                            if (pageNumber == maxPage) {
                                loading = false;
                            } else {
                                // The page number is advanced before the request, so the URL built
                                // in getDepartureDetails already carries the next page. Loading
                                // stays off until its response arrives.
                                ++pageNumber;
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


        // When offline, no request is made and the host activity shows the internet error alert
        // instead.
        if (isNetworkAvailable()) {
            showProgressDialog();
            // The city names are URL-encoded (their spaces already are); every other query value
            // is appended exactly as it is stored.
            String url = sharedPreferences.getServiceUrl() + "SearchResult_Result?DateOfMonth=" + selectedDate + "&From=" + Uri.encode(fromCity, "%") + "&To=" + Uri.encode(toCity, "%") + "&serviceCategoryId=" + categoryId + "&SortColumn=" + sortColumn + "&SortOrder=" + sorting + "&PageNumber=" + pageNumber + "&PageSize=" + pageSize;

            // A GET is sent with an empty JSONObject as its body, and the stored token is handed
            // to WebService along with it.
            new WebService(getActivity(), this, new JSONObject(), url, sharedPreferences.getToken(), Request.Method.GET);
        } else {

            showAlertDialog();
        }


    }


    /**
     * Both dialog helpers cast the host to DepartureActivity, so the fragment must be hosted there
     * or the cast throws.
     */
    private void showProgressDialog(){
        ((DepartureActivity)getActivity()).onShowDialog(mainLayout);
    }

    private void hideProgressDialog(){
        ((DepartureActivity)getActivity()).onHideDialog(mainLayout);
    }


    @Override
    public void onResponse(JSONObject response) {


        try {

            // The progress dialog is hidden and loading is re-enabled before any check. This way
            // failed or empty responses also end the wait and let scrolling ask again.
            hideProgressDialog();
            loading = true;

            // A null response is how a failed request reaches this callback.
            if(null==response){
                Toast.makeText(getActivity(),"Request Failed, Please check your internet connectivity and then try again.",Toast.LENGTH_SHORT).show();
                responseData = false;
                return;
            }


            // An empty value array leaves the list untouched. An empty later page therefore keeps
            // the rows already shown but still marks responseData false.
            if(response.getJSONArray("value").length()<=0){
                responseData = false;
                return;
            }

            responseData = true;


            // Holds the route and date for the booking screen. It is only used when the adapter is
            // created, so later pages keep using the first one.
            CityDateModel cityDateModel = new CityDateModel();
            cityDateModel.FromCity = fromCity;
            cityDateModel.toCityId = toCityId;
            cityDateModel.fromCityId = fromCityId;
            cityDateModel.toCity = toCity;
            cityDateModel.date = selectedDate;

            // Rows of the value array are parsed into DepartureModel objects and appended after
            // the rows of earlier pages.
            departurelist.addAll(Arrays.asList(Parser.parseResponse(response.getJSONArray("value").toString(), DepartureModel[].class)));

            // The total row count is taken from the first row of the accumulated list and divided
            // by pageSize to give the page limit the scroll listener checks.
            double totalPage = departurelist.get(0).MaxRows / pageSize;

            maxPage = (int) Math.ceil(totalPage);

            // The adapter is built once per view over the growing list; later pages only refresh
            // it, so the list keeps its scroll position.
            if (recyclerView.getAdapter() == null) {
                mAdapter = new DepartureDetailsAdapter(departurelist, getActivity().getSupportFragmentManager(), cityDateModel);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // A missing value key or a failed parse is only printed, and in that case the list is
            // left unchanged.
            e.printStackTrace();
        }
    }

    private void showAlertDialog(){
        ((DepartureActivity)getActivity()).showAlertDialog(getString(R.string.internet_error_title),getString(R.string.internet_error_message));
    }

    private Boolean isNetworkAvailable(){
        return ((DepartureActivity)getActivity()).isNetworkAvailable();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Utility.logCatMsg("In-Progress 2: Visible Status is "+isVisibleToUser+ " and response date is "+responseData);
        if (true == isVisibleToUser){
            if(firstTime){
                firstTime = false;
            }
            else {
                showToast();
            }
        }
    }


    public void showToast(){

        // Needs an attached activity; while getActivity() is null, no toast is shown.
        if(!responseData&&null!=getActivity()){
            Toast.makeText(getActivity(),"No record found, Please select another date and try again",Toast.LENGTH_SHORT).show();
        }
    }
}

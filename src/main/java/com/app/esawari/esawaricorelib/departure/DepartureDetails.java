/*
 * Shows one date's departures between two cities as a paged list that the user can re-sort by
 * departure time, duration or price. The route and category come from the fragment arguments in
 * onCreate, and the date comes from departutr_details_tabholder.currentDate each time the view is
 * built. Every fetch goes through getDepartureDetails, which builds a GET query from the current
 * sort and page and passes it to WebService with this fragment as the ResponseInterface.
 * onResponse appends each page to departurelist and then creates or refreshes the adapter. Sort
 * clicks go back to page 1 and fetch again, while the scroll listener asks for the next page,
 * gated by the loading flag.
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

public class DepartureDetails extends Fragment implements ResponseInterface {
    private String selectedDate;
    private RelativeLayout mainLayout;
    /**
     * Gate for the scroll listener. While true, scrolling to the end may request a page; it turns
     * false when a page is requested or the last page is reached, and back to true in onResponse
     * and on every sort click.
     */
    private boolean loading = true;
    /**
     * Current sort column and direction, sent unchanged as SortColumn and SortOrder; only the
     * three header click handlers change them.
     */
    private String sortColumn = "ScheduleTime";
    private String sorting = "ASC";
    /**
     * pageNumber is 1-based and is reset to 1 on every new view and every sort click; maxPage
     * starts at 1 and is recomputed by each non-empty response; pageSize is sent as PageSize, so
     * each request asks for 8 rows.
     */
    private int pageNumber = 1, maxPage = 1, pageSize = 8;
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    private TextView tvDeparture, tvPrice, tvDuration;
    private int categoryId;
    /**
     * The city names arrive with spaces already replaced by %20; the ids are only copied into the
     * CityDateModel given to the adapter.
     */
    private String toCity, fromCity, toCityId, fromCityId;
    private DepartureModel mModel;
    private RecyclerView recyclerView;
    private DepartureDetailsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private SharedPreferences sharedPreferences;
    /**
     * Rows from all pages fetched so far for the current sort, in arrival order; the adapter is
     * built on this list, and the list is cleared before every re-sort.
     */
    private ArrayList<DepartureModel> departurelist;
    private FrameLayout departureLayout, priceLayout, durationLayout;
    private View view;
    /**
     * True once the latest response held at least one row; showToast reports that no records were
     * found only while this is false.
     */
    private Boolean responseData = false;
    /**
     * Takes responseData's value when the fragment object is constructed, which is false, and is
     * not changed by later assignments to responseData.
     */
    Boolean doInOnAttach = responseData;

    /**
     * Lets setUserVisibleHint skip its first visible call for this fragment instance.
     */
    private Boolean firstTime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set, or these calls throw NullPointerException; a missing
        // categoryId key reads as 0.
        toCity = getArguments().getString("tocity");
        toCityId = getArguments().getString("toCityId");
        fromCityId = getArguments().getString("fromCityId");
        fromCity = getArguments().getString("fromcity");
        categoryId = getArguments().getInt("categoryId");
        sharedPreferences = new SharedPreferences(getActivity());

    }


    /**
     * Resets the list state on every inflation: a new list, page 1 and loading enabled. The first
     * page is requested before the scroll listener is attached. Because the RecyclerView is also
     * new, it has no adapter, so the first non-empty response builds a fresh one on the new list.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_departuredetails, container, false);
        // The date is read only here, so a later change to currentDate reaches this fragment only
        // when its view is rebuilt.
        selectedDate = departutr_details_tabholder.currentDate;
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        departureLayout = view.findViewById(R.id.Departure);
        durationLayout = view.findViewById(R.id.duration);
        priceLayout = view.findViewById(R.id.price);
        tvDeparture = view.findViewById(R.id.tv_departure);
        tvDuration = view.findViewById(R.id.tv_duration);
        tvPrice = view.findViewById(R.id.tv_price);
        mainLayout = view.findViewById(R.id.main_container);
        departurelist = new ArrayList<>();
        pageNumber = 1;
        loading = true;

        /*Departure Layout Click*/
        departureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A newly chosen Departure sort starts ascending, and tapping it again flips the
                // direction and the arrow icon. Either way the list is emptied and page 1 of the
                // new order is fetched, so rows from different orders never mix.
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
                    // The adapter stays null until the first non-empty response, hence the guard.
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
        /*Duration Layout Click*/
        durationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the departure header, but a newly chosen Duration starts
                // descending. For example, with Departure selected, one tap on Duration fetches
                // DESC page 1, and a second tap fetches ASC page 1.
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
        /*Price Layout Click*/
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the duration header for Price: the first tap selects descending, and
                // later taps alternate the direction.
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


        getDepartureDetails();
        setPagination();

        return view;
    }

    /*Set Pagination*/
    private void setPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls (dy ≤ 0) never trigger a request.
                if (dy > 0) //check for scroll down
                {
                    {
                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                        if (loading) {

                            // The end counts as reached when the rows before the first visible one
                            // plus the visible rows cover the whole list; for example, first
                            // visible 3 and 5 visible, with 8 loaded, gives 3 + 5 = 8 ≥ 8.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                // Once the last page is reached, loading is switched off and no
                                // more requests are made until a sort click resets it.
                                // While a page is on its way, loading stays off so that further
                                // scrolling asks for nothing until onResponse turns it back on.
                                if (pageNumber != maxPage) {
                                    pageNumber = pageNumber + 1;
                                    loading = false;
                                    getDepartureDetails();
                                    Utility.logCatMsg("End of page");
                                } else {
                                    loading = false;
                                }

                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Shows the progress overlay and sends one GET request; the reply arrives in onResponse, which
     * hides the overlay. Without a network connection nothing is sent and loading keeps the value
     * the caller left, so after a page request made offline, scrolling asks for nothing more until
     * a sort click.
     */
    public void getDepartureDetails() {
        if (isNetworkAvailable()) {
            showProgressDialog();
            // Spaces in the city names were encoded in DepartureActivity; any other special
            // characters are encoded here.
            String postUrl = "SearchResult_Result?" + "DateOfMonth=" + selectedDate + "&From=" + Uri.encode(fromCity, "%") + "&To=" + Uri.encode(toCity, "%") + "&serviceCategoryId=" + categoryId + "&SortColumn=" + sortColumn + "&SortOrder=" + sorting +
                    "&PageNumber=" + pageNumber + "&PageSize=" + pageSize;

            Utility.logCatMsg(postUrl);
            // Passing "%" as an allowed character stops Uri.encode from encoding the %20 a second
            // time into %2520. The base URL and the token come from SharedPreferences, and the
            // request body is an empty JSON object.
            new WebService(getActivity(), this, new JSONObject(), sharedPreferences.getServiceUrl() + postUrl, sharedPreferences.getToken(), Request.Method.GET);
        } else {
            showAlertDialog();
        }
    }

    /**
     * This helper and the ones below cast the host to DepartureActivity, so the fragment must be
     * hosted by it; any other host ends in ClassCastException.
     */
    private void showProgressDialog() {

        ((DepartureActivity) getActivity()).onShowDialog(mainLayout);
    }

    private void hideProgressDialog() {
        ((DepartureActivity) getActivity()).onHideDialog(mainLayout);
    }

    /**
     * Handles the reply to every request from getDepartureDetails, and a null reply is treated as
     * a failure. loading is turned back on first, so the next scroll to the end may fetch again
     * even when the reply is empty or fails to parse.
     */
    @Override
    public void onResponse(JSONObject response) {

        try {
            hideProgressDialog();
            loading = true;

            if (response == null) {
                Toast.makeText(getActivity(), "Request Failed, Please check your internet connectivity and then try again.", Toast.LENGTH_SHORT).show();
                responseData = false;

            } else {
                if (response.getJSONArray("value").length() > 0) {

                    responseData = true;

                    // Only the dateModel built by the first non-empty response reaches the
                    // adapter; later responses just refresh it.
                    CityDateModel dateModel = new CityDateModel();
                    dateModel.FromCity = fromCity;
                    dateModel.toCity = toCity;
                    dateModel.fromCityId = fromCityId;
                    dateModel.toCityId = toCityId;
                    dateModel.date = selectedDate;

                    // New rows go after the rows already listed, so pages build up in request
                    // order.
                    departurelist.addAll(Arrays.asList(Parser.parseResponse(response.getJSONArray("value").toString(), DepartureModel[].class)));
                    // MaxRows is read from the first row of the whole list. The division is done
                    // in MaxRows' own type before widening to double, so Math.ceil can only round
                    // up if that type is floating point; with a double, 20 / 8 gives 2.5 and
                    // maxPage becomes 3.
                    double totalPage = departurelist.get(0).MaxRows / pageSize;
                    try {
                        maxPage = (int) Math.ceil(totalPage);
                        // The adapter is built once per view; later pages only refresh it, so the
                        // list keeps its scroll position.
                        if (recyclerView.getAdapter() == null) {
                            mAdapter = new DepartureDetailsAdapter(departurelist, getActivity().getSupportFragmentManager(), dateModel);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // An empty page also clears responseData and shows the no-record toast, even
                    // when earlier pages are already listed.
                    responseData = false;


                    showToast();

                }

            }
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    private void showAlertDialog() {

        ((DepartureActivity) getActivity()).showAlertDialog(getString(R.string.internet_error_title), getString(R.string.internet_error_message));
    }


    private Boolean isNetworkAvailable() {

        return ((DepartureActivity) getActivity()).isNetworkAvailable();
    }



    // Shows the "No record found" message when this fragment becomes visible again, skipping the first time
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Utility.logCatMsg("In-Progress 2: Visible Status is " + isVisibleToUser + " and response date is " + responseData);
        // Only becoming visible has an effect; being hidden does nothing.
        if (true == isVisibleToUser) {
            if (firstTime) {
                firstTime = false;
            } else {
                showToast();
            }

        }
    }

    /**
     * Stays silent while the fragment is detached, when getActivity() is null, and whenever the
     * latest response had rows.
     */
    public void showToast() {
        if (!responseData)
            if (getActivity() != null)
                Toast.makeText(getActivity(), "No record found, Please select another date and try again", Toast.LENGTH_SHORT).show();
    }

}

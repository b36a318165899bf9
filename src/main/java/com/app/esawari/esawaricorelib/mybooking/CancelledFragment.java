/*
 * Lists the user's cancelled bookings. onCreateView reads the user id from SharedPreferences and
 * calls getMyBookingDetails, which shows the host's progress overlay and sends a GET for booking
 * status 3 through WebService. The reply arrives in onResponse, which hides the overlay, parses
 * the "value" array into BookingModel objects and attaches a MyBookingAdapter to the RecyclerView.
 * responseData records whether any booking came back, and setUserVisibleHint uses it to show a
 * toast when the tab becomes visible without data. Every helper casts getActivity to
 * MyBookingActivity, so the fragment must be hosted there.
 */
package com.app.esawari.esawaricorelib.mybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class CancelledFragment extends Fragment implements ResponseInterface {


    RelativeLayout mainLayout;
    RecyclerView recyclerView;
    private MyBookingAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    ArrayList<BookingModel> bookingModelArrayList;
    SharedPreferences sharedPreferences;
    View view;
    String userId;
    /**
     * This flag is a boxed Boolean that stays false until a response with at least one booking
     * arrives. Only showToast reads it.
     */
    Boolean responseData = false;

    public CancelledFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mybooking, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mainLayout = (RelativeLayout) view.findViewById(R.id.main_container);
        // The list is recreated with each view, so bookings from an earlier view are not carried
        // over.
        bookingModelArrayList = new ArrayList<>();
        sharedPreferences = new SharedPreferences(getActivity());
        userId = sharedPreferences.getId();
        // A request is sent on every view creation, not only the first one.
        getMyBookingDetails();

        return view;
    }

    public void getMyBookingDetails() {
        if (isNetworkAvailable()) {
            showProgressDialog();
            // The user id and status 3 go into the query string. The service URL base comes from
            // SharedPreferences.
            String url = sharedPreferences.getServiceUrl() + "CustomerBookingsByStatus_Result?RegisteredUserId=" + userId + "&BookingStatusId=3";
            // The WebService instance is not kept. The result comes back through this fragment's
            // onResponse, and the token from SharedPreferences goes along with the request.
            new WebService(getActivity(), this, new JSONObject(), url, sharedPreferences.getToken(), Request.Method.GET);
        } else {
            showAlertDialog();
        }
    }

    /**
     * This requires the host to be MyBookingActivity, because the cast throws for any other
     * activity.
     */
    public void showProgressDialog() {
        ((MyBookingActivity) getActivity()).onShowDialog(mainLayout);
    }

    public void hideProgressDialog() {
        ((MyBookingActivity) getActivity()).onHideDialog(mainLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Utility.logCatMsg("In-Progress 2: Visible Status is " + isVisibleToUser + " and response date is " + responseData);
        // The toast is considered on every change to visible, not just the first one.
        if (true == isVisibleToUser) {
            showToast();
        }
    }

    public void showToast() {
        // The getActivity check covers a hint set while the fragment is not attached.
        if (!responseData && getActivity() != null) {
            Toast.makeText(getActivity(), "No Cancelled booking record found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            hideProgressDialog();
            if (response != null) {
                // getJSONArray throws if the "value" key is missing. The catch below handles that,
                // and the overlay is already hidden by then.
                if (response.getJSONArray("value").length() > 0) {
                    responseData = true;
                    // Parsed bookings are appended with addAll, so any bookings already in the
                    // list stay ahead of them.
                    bookingModelArrayList.addAll(Arrays.asList(Parser.parseResponse(response.getJSONArray("value").toString(), BookingModel[].class)));
                    // The final argument 3 is the same status id that the request used.
                    mAdapter = new MyBookingAdapter(bookingModelArrayList, getActivity().getSupportFragmentManager(), mainLayout, 3);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                } else {
                    responseData = false;
                }
            } else {
                // A null response is treated as a failed request: a toast is shown and the no-data
                // flag is kept.
                Toast.makeText(getActivity(), "Request Failed, Please check your internet connectivity and then try again.", Toast.LENGTH_SHORT).show();
                responseData = false;
            }
        } catch (Exception e) {
            // Any exception, including a JSON error, is only printed. The list and the adapter
            // stay as they were.
            e.printStackTrace();
        }

    }

    public void showAlertDialog() {
        ((MyBookingActivity) getActivity()).showAlertDialog(getString(R.string.internet_error_title), getString(R.string.internet_error_message));
    }

    public Boolean isNetworkAvailable() {
        return ((MyBookingActivity) getActivity()).isNetworkAvailable();
    }
}

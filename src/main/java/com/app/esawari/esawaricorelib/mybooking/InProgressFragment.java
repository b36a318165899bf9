/*
 * Lists the current user's bookings with status id 1, fetched once the view is built and delivered
 * back through onResponse. The fragment saves itself, its context, layout, preferences and user id
 * in static fields so that the static refreshPage can send the same GET again from outside, as the
 * adapter does after a cancel. Progress, alert and network calls all cast the host activity to
 * MyBookingActivity. The flags firstTime, doInOnAttach and responseData are shared between
 * setUserVisibleHint and onResponse to decide when the "no record" toast appears.
 */
package com.app.esawari.esawaricorelib.mybooking;

import android.content.Context;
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

public class InProgressFragment extends Fragment implements ResponseInterface{

    /**
     * Static and assigned only in onCreateView, so refreshPage needs onCreateView to have run at
     * least once.
     */
    static SharedPreferences sharedPreferences;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyBookingAdapter mAdapter;
    private ArrayList<BookingModel> bookingModelArrayList;

    /**
     * True only while the last response held at least one booking; showToast stays silent when it
     * is true.
     */
    private Boolean responseData = false;
    /**
     * Set on the first visible hint so that the first empty response shows the toast exactly once.
     */
    private Boolean doInOnAttach = false;
    private static String userId;
    /**
     * Separates the first visible hint, which only arms doInOnAttach, from later ones, which call
     * showToast directly.
     */
    private Boolean firstTime = true;
    private static RelativeLayout mainLayout;

    private static Context context;

    /**
     * The most recently created instance; refreshPage passes it to WebService, so responses reach
     * this instance's onResponse.
     */
    private static InProgressFragment inProgressFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mybooking, container, false);
        // Kept static because the static refreshPage has no instance from which to call
        // getActivity().
        context = getActivity();

        inProgressFragment = this;

        recyclerView =  rootView.findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());

        mainLayout = rootView.findViewById(R.id.main_container);

        bookingModelArrayList = new ArrayList<>();

        sharedPreferences = new SharedPreferences(getActivity());
        userId = sharedPreferences.getId();

        // The request starts while the view is still being created, so the progress overlay uses
        // the mainLayout found just above.
        getMyBookingDetails();

        return rootView;
    }

    /**
     * Unlike getMyBookingDetails, this does no network check; the overlay it shows is hidden by
     * onResponse on the saved instance.
     */
    public static void refreshPage(){
        ((MyBookingActivity) context).onShowDialog(mainLayout);

        // Builds the same status-1 query as getMyBookingDetails, so both paths fill the same list.
        String Url = sharedPreferences.getServiceUrl() +
                "CustomerBookingsByStatus_Result?RegisteredUserId="+userId+"&BookingStatusId=1";


        new WebService(context,inProgressFragment,new JSONObject() ,
                Url,sharedPreferences.getToken(),Request.Method.GET);
    }

    public void getMyBookingDetails(){
        // When offline, no request is sent and the list keeps its current contents.
        if(isNetworkAvailable()){
            showProgressDialog();

            String Url = sharedPreferences.getServiceUrl() +
                    "CustomerBookingsByStatus_Result?RegisteredUserId="+userId+"&BookingStatusId=1";


            new WebService(getActivity(),this,new JSONObject() ,
                    Url,sharedPreferences.getToken(),Request.Method.GET);

        }else{
            showAlertDialog();
        }
    }

    public void showProgressDialog(){
        ((MyBookingActivity) getActivity()).onShowDialog(mainLayout);
    }

    public void hideProgressDialog(){
        ((MyBookingActivity) getActivity()).onHideDialog(mainLayout);
    }


    /**
     * Only a visible hint matters; a hidden hint changes no flags.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        Utility.logCatMsg("In-Progress 2: Visible Status is "+visible+" and response date is "+responseData);
        if (true == visible) {
            if (firstTime){
                firstTime = false;
                doInOnAttach = true;
            }else {
                showToast();
            }

        }
    }

    public void showToast(){
        if(!responseData){
            if (getActivity() != null)
                Toast.makeText(getActivity(), "No In-Progress booking record found",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try{
            // Runs first so the overlay closes on every branch below, including a parse exception
            // thrown later.
            hideProgressDialog();
            if(jsonObject != null){
                // If "value" is missing, getJSONArray throws; the catch below swallows it and the
                // list stays unchanged.
                if(jsonObject.getJSONArray("value").length()>0){
                    responseData = true;
                    bookingModelArrayList.clear();
                    // The list is cleared and refilled in place because the adapter holds the same
                    // list object.
                    bookingModelArrayList.addAll(Arrays.asList(Parser.parseResponse(jsonObject.getJSONArray("value").toString(), BookingModel[].class)));
                    // A new adapter is built on every non-empty response; status 1 keeps the
                    // cancel button visible on each row.
                    mAdapter = new MyBookingAdapter(bookingModelArrayList, getActivity().getSupportFragmentManager(), mainLayout, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);

                } else {
                    responseData = false;
                    // mAdapter stays null until the first non-empty response, and in that case
                    // there is nothing to clear.
                    if((mAdapter != null) && (bookingModelArrayList != null)){
                        bookingModelArrayList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if(doInOnAttach){
                        doInOnAttach = false;
                        showToast();
                    }
                }

            }else{
                Toast.makeText(getActivity(), "Request Failed, Please check your internet connectivity and then try again.",Toast.LENGTH_SHORT).show();
                responseData = false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public void showAlertDialog(){
        ((MyBookingActivity) getActivity()).showAlertDialog(getString(R.string.internet_error_title),getString(R.string.internet_error_message));
    }

    /**
     * Delegates to the activity, so the fragment must be attached to a MyBookingActivity.
     */
    public Boolean isNetworkAvailable(){
        return ((MyBookingActivity) getActivity()).isNetworkAvailable();
    }
}

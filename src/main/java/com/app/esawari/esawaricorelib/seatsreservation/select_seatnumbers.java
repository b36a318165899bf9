/*
 * Loads the seat layout for one departure from the web service and lays it out as a grid with
 * aisle cells. It keeps the chosen seats with their count and total price, and on Proceed passes
 * everything to PickAndDropActivity. onCreateView reads the departure and city-date models from
 * the arguments, creates the selected list and its adapter, then requests the seats. onResponse
 * stores the transporter id, seat cap and service charge, then calls copyList to build the grid.
 * The selected list, cap, departure model, summary text views and selected-seat adapter are
 * static, so SeatsAdapter's tap handler reaches them through addSeatSelected and
 * removeSelectedSeats.
 */
package com.app.esawari.esawaricorelib.seatsreservation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.Parser;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.departure.CityDateModel;
import com.app.esawari.esawaricorelib.departure.DepartureModel;
import com.app.esawari.esawaricorelib.pickanddrop.PickAndDropActivity;
import com.app.esawari.esawaricorelib.pickanddrop.PickAndDropModel;
import com.app.esawari.esawaricorelib.utils.TransparentProgressDialog;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class select_seatnumbers extends Fragment implements ResponseInterface {
    private RecyclerView recyclerView;
    private SeatsAdapter mAdapter;

    /**
     * Replaced on each onCreateView, so the static methods notify whichever adapter was made last.
     */
    public static SelectedSeatAdapter mSelectedSeatAdapter;

    public static TextView tvSeatCost, tvTotalSeatsCost, tvTotalSeatSelected, mtvTotalSeatSelected;

    private TextView tvTitleFrom, tvTitleTo;

    private LinearLayout lyTitleLayout;

    private SharedPreferences sharedPreferences;
    private ArrayList<SeatsModel> seatsList;
    private Button btnProceed;
    private static DepartureModel departureModel;
    private static CityDateModel cityDateModel;
    private int seatId;
    private TransparentProgressDialog pd;
   private ImageView imageView;
    private LinearLayout loaderLayout;

    ProgressDialog mProgressDialog;


    private int transpoterId, serviceCharges;

    /**
     * Set from MaxSeatsMobileApp in onResponse, before copyList builds the grid, so it is set
     * before any seat can be tapped. Being static, it keeps its value across fragment instances.
     */
    private static int maxSeats;
    private RecyclerView selectedSeatRecyclerView;

    /**
     * The same object is given to SelectedSeatAdapter and sent as the selectedSeats extra.
     */
    public static ArrayList<SeatsModel> selectedSeatLists;
    private ArrayList<PickAndDropModel> pickAndDropModelArrayList;
    ArrayList<PickAndDropModel> pickAndDropList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.seat_selection, container, false);

        sharedPreferences = new SharedPreferences(getActivity());


        tvTitleFrom = (TextView) viewRoot.findViewById(R.id.header_title_from);
        tvTitleTo = (TextView) viewRoot.findViewById(R.id.header_title_to);

        lyTitleLayout = (LinearLayout) viewRoot.findViewById(R.id.lyTitleLayout);

        lyTitleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        recyclerView = viewRoot.findViewById(R.id.recyclerView);

        btnProceed = (Button) viewRoot.findViewById(R.id.button_proceed);
        imageView = (ImageView) viewRoot.findViewById(R.id.gif_imageView);
      loaderLayout = (LinearLayout) viewRoot.findViewById(R.id.loader_layout);
        pd = new TransparentProgressDialog(getContext(), R.drawable.tyre_loading);
        pd.show();

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast. Seats can only be chosen after onResponse
                // has built the grid, so by then the points, transporter id and service charge
                // have been set from the response.
                if(selectedSeatLists.size() <= 0)
                    Toast.makeText(getActivity(), "Please select atleast one seat to proceed", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(getActivity(), PickAndDropActivity.class);
                    intent.putExtra("pickAndDropArrayList", pickAndDropModelArrayList);
                    intent.putExtra("departureModel",departureModel);
                    intent.putExtra("selectedSeats", selectedSeatLists);
                    intent.putExtra("cityDateModel", cityDateModel);
                    intent.putExtra("transpoterId", transpoterId);
                    intent.putExtra("serviceCharges", serviceCharges);


                    startActivity(intent);
                }
            }
        });

        // The arguments come from SeatsActivity; missing arguments or models throw here.
        departureModel = (DepartureModel) getArguments().getSerializable("departureModel");
        cityDateModel = (CityDateModel) getArguments().getSerializable("cityDateModel");
        // Encoded spaces are turned back into spaces, so "North%20Gate" shows as "North Gate".
        tvTitleFrom.setText(cityDateModel.FromCity.replace("%20"," "));
        tvTitleTo.setText(cityDateModel.toCity.replace("%20"," "));


        tvSeatCost = (TextView) viewRoot.findViewById(R.id.tv_select_seatnumber_seat_selected_cost);
        tvTotalSeatsCost = (TextView) viewRoot.findViewById(R.id.tv_select_seatnumber_total_seat_selected_cost);
        tvTotalSeatSelected = (TextView) viewRoot.findViewById(R.id.tv_select_seatnumber_total_seat_selected);
        mtvTotalSeatSelected = (TextView) viewRoot.findViewById(R.id.tv_select_seatnumber_total_seat_selected_m);

        tvSeatCost.setText(departureModel.Price+"");
        // Created before setSelectedSeatAdapter so that the adapter is built over this list.
        // Reassigning the field later would leave the adapter showing the old list.
        selectedSeatLists = new ArrayList<>();
        pickAndDropModelArrayList = new ArrayList<>();


        // pd stays visible until onResponse dismisses it; an offline call dismisses it before
        // the alert.
        getSeatsDetail();

        selectedSeatRecyclerView = (RecyclerView) viewRoot.findViewById(R.id.grid_view);
        setSelectedSeatAdapter();

        return viewRoot;
    }

    /**
     * Adds the seat and refreshes the labels only while fewer than maxSeats are chosen; at the cap
     * it returns false and changes nothing. The first label pads to two digits, so 3 shows as "03"
     * and 12 as "12", while the second shows the plain count. With Price 500 and three seats, the
     * total reads 1500.
     */
    public static Boolean addSeatSelected(SeatsModel seatsModel) {
        if (selectedSeatLists.size()  < maxSeats) {

            selectedSeatLists.add(seatsModel);
            mSelectedSeatAdapter.notifyDataSetChanged();

            if(selectedSeatLists.size() < 10){
                tvTotalSeatSelected.setText("0"+selectedSeatLists.size());
            }else{
                tvTotalSeatSelected.setText(selectedSeatLists.size()+"");
            }

            mtvTotalSeatSelected.setText(selectedSeatLists.size()+"");
            tvSeatCost.setText(departureModel.Price+"");
            int totalCost = departureModel.Price * selectedSeatLists.size();
            tvTotalSeatsCost.setText(totalCost+"");

            return true;
        }

        return false;
    }

    /**
     * List removal compares with equals, which SeatsModel leaves as identity, so only the exact
     * object that was added is removed. Removing a seat that is not in the list still refreshes
     * the labels.
     */
    public static void removeSelectedSeats(SeatsModel seatsModel) {
        selectedSeatLists.remove(seatsModel);
        mSelectedSeatAdapter.notifyDataSetChanged();

        // As in addSeatSelected, a count below 10 gets a leading zero.
        tvTotalSeatSelected.setText((selectedSeatLists.size() < 10 ? "0" : "") + selectedSeatLists.size());
        mtvTotalSeatSelected.setText(selectedSeatLists.size()+"");

        tvSeatCost.setText(departureModel.Price+"");
        int totalCost = departureModel.Price * selectedSeatLists.size();
        tvTotalSeatsCost.setText(totalCost+"");
    }

    /**
     * Three columns. The adapter shares selectedSeatLists, so this must be called after that list
     * is created.
     */
    public void setSelectedSeatAdapter() {
        mSelectedSeatAdapter = new SelectedSeatAdapter(selectedSeatLists, getActivity().getSupportFragmentManager());
        GridLayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(getActivity(), 3);

        selectedSeatRecyclerView.setLayoutManager(mLayoutManager);
        selectedSeatRecyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedSeatRecyclerView.setAdapter(mSelectedSeatAdapter);
    }


    /**
     * Sends a GET with an empty JSON body and the schedule id and destination city id as query
     * parameters. The fragment passes itself as the ResponseInterface that receives the reply.
     */
    private void getSeatsDetail() {

        String url;
        JSONObject params = new JSONObject();

        if (isNetworkAvailable()) {
            url = sharedPreferences.getServiceUrl() + "SearchResult_Result?" + "ScheduleDetailId=" + departureModel.id + "&CityId=" + cityDateModel.toCityId;
            Utility.logCatMsg(url);
            new WebService(getActivity(), this, params, url, sharedPreferences.getToken(), Request.Method.GET);
        } else {
            pd.dismiss();
            showAlertDialog();
        }

    }

    @Override
    public void onResponse(JSONObject response) {

        // Any missing key or parse failure lands in the catch, is printed, and leaves the grid
        // empty. A null response or an empty BookingDetails array also builds nothing.
        pd.dismiss();
        try {
            loaderLayout.setVisibility(View.GONE);
            if (response != null) {
                if (response.getJSONArray("BookingDetails").length() > 0) {

                    transpoterId =  response.getInt("TransporterId");
                    maxSeats = response.getInt("MaxSeatsMobileApp");
                    serviceCharges = response.getInt("ServiceCharges");

                    seatsList = new ArrayList<>(Arrays.asList(Parser.parseResponse(response.getJSONArray("BookingDetails").toString(), SeatsModel[].class)));
                    pickAndDropModelArrayList = new ArrayList<>(Arrays.asList(Parser.parseResponse(response.getJSONArray("RoutePickDropPoints").toString(), PickAndDropModel[].class)));

                    // Up to 30 seats gives 4 columns, and 31 or more gives 5; every count matches
                    // one of the first three branches.
                    if (response.getInt("NoOfSeats")  <= 30) {
                      copyList(4);
                    } else if (response.getInt("NoOfSeats")  > 30 && response.getInt("NoOfSeats") < 50) {
                        copyList(5);
                    } else if (response.getInt("NoOfSeats")  >= 50) {
                        copyList(5);
                    } else {
                        copyList(4);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the grid list by inserting "empty" aisle cells among the seats. seatColCounter runs
     * from 1 to spanCount-1, one step per seat in a row, and an aisle goes in before the seat
     * whose counter divides by lineSeparator. With spanCount 4 a row is seat, aisle, seat, seat;
     * with 5 it is seat, seat, aisle, seat, seat. onResponse passes only 4 and 5.
     */
    private void copyList(int spanCount){
        ArrayList<SeatsModel> layoutList = new ArrayList<>();
        int lineSeparator = 4;
        int lastRow = -1;

        switch (spanCount){
            case 4:
                lineSeparator = 2;
                lastRow = 1;
                break;
            case 5:
                lineSeparator = 3;
                lastRow = 0;
                break;
            case 6:
                lineSeparator = 4;
                lastRow = -1;
                break;
            default:
                lineSeparator = -1;
                lastRow = 0;
                break;
        }

        int seatColCounter = 1;

        // Insert an empty cell as the aisle after every lineSeparator seats, except on the last row
        for(int i = 0; i<seatsList.size(); i++){

         if(seatColCounter%lineSeparator==0){
             SeatsModel aisleCell = new SeatsModel();
             aisleCell.StausName = "empty";

             // The aisle is dropped when the index equals size minus lineSeparator minus lastRow
             // while the counter is at the aisle position, which gives a full back row. With
             // spanCount 5 and 9 seats the skip index is 6, so the rows are s0 s1 aisle s2 s3 and
             // s4 s5 s6 s7 s8. With spanCount 4 and 7 seats it is 4, giving s0 aisle s1 s2 and s3
             // s4 s5 s6.
             if(i!=(seatsList.size()-lineSeparator-lastRow))
                layoutList.add(aisleCell);

             layoutList.add(seatsList.get(i));
         }else {
             layoutList.add(seatsList.get(i));
         }

         if(seatColCounter%(spanCount-1)==0) {
             seatColCounter = 1;
         }else
             seatColCounter++;
        }

         // A new adapter is made over the layout list, whose size includes the aisle cells.
         mAdapter = new SeatsAdapter(layoutList, getActivity().getSupportFragmentManager());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Both helpers cast the host to SeatsActivity, so the fragment works only inside that
     * activity; any other host throws ClassCastException.
     */
    private void showAlertDialog() {
        ((SeatsActivity) getActivity()).showAlertDialog(getString(R.string.internet_error_title), getString(R.string.internet_error_message));
    }

    private Boolean isNetworkAvailable() {
        return ((SeatsActivity) getActivity()).isNetworkAvailable();
    }
}

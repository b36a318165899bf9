/*
 * Shows the drop-off tab: a RecyclerView of the points in PickAndDropActivity.dropModelArrayList
 * and a proceed button. Selection state is static. addCheck rewrites the isCheck flags and records
 * the chosen point in lastModel. The button opens PassengerDetailActivity only when both lastModel
 * and PickkingFragment.lastModel are set. onCreateView must run before addCheck, because it
 * assigns the static list and adapter that addCheck uses.
 */
package com.app.esawari.esawaricorelib.pickanddrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.passengerdetail.PassengerDetailActivity;

import java.util.ArrayList;

public class DroppingFragment extends Fragment {
    View view;
    static ArrayList<PickAndDropModel> dropModelArrayList;
    static PickAndDropModel lastModel;
    RecyclerView recyclerView;
    Button btnProceed;
    static DropAdapter dropAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.droppoff_location, container, false);
        // Cleared on each view creation, then set again by addCheck(0) below when there are
        // points, so it stays null only for an empty list.
        lastModel = null;
        btnProceed = view.findViewById(R.id.button_proceed);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (PickkingFragment.lastModel == null){
                    Toast.makeText(getActivity(), "Please select boarding location", Toast.LENGTH_SHORT).show();
                }
                else if (lastModel == null){
                    Toast.makeText(getActivity(), "Please select dropping location", Toast.LENGTH_SHORT).show();
                }else {
                    Intent passengerDetailIntent = new Intent(getActivity(), PassengerDetailActivity.class);
                    // Passes the trip data held in PickAndDropActivity's statics, along with both
                    // chosen points, under these string keys.
                    passengerDetailIntent.putExtra("selectedSeats", PickAndDropActivity.selectedSeatLists);
                    passengerDetailIntent.putExtra("departureModel", PickAndDropActivity.departureModel);
                    passengerDetailIntent.putExtra("cityDateModel", PickAndDropActivity.cityDateModel);
                    passengerDetailIntent.putExtra("pickPoint", PickkingFragment.lastModel);
                    passengerDetailIntent.putExtra("dropPoint", lastModel);
                    passengerDetailIntent.putExtra("transpoterId", PickAndDropActivity.transpoterId);
                    passengerDetailIntent.putExtra("serviceCharges", PickAndDropActivity.serviceCharges);
                    startActivity(passengerDetailIntent);
                }

            }
        });
        recyclerView = view.findViewById(R.id.recyclerview);

        // Shares the activity's list object, so flags set by addCheck are also visible through
        // that static.
        dropModelArrayList = PickAndDropActivity.dropModelArrayList;
        dropAdapter = new DropAdapter(dropModelArrayList, getActivity().getSupportFragmentManager());

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(dropAdapter);

        // Preselects the first drop point, so proceeding without a tap uses it.
        if (dropModelArrayList.size() > 0) {
            addCheck(0);
        }
        return view;
    }


    public static void addCheck(int position) {
        // Each item is taken out and put back at the same index, so order and size are unchanged
        // and only the flags differ. Example: position 2 of 4 sets items 0, 1 and 3 to false and
        // item 2 to true. A position outside the list clears every flag and leaves lastModel as it
        // was.
        for (int i = 0, l = dropModelArrayList.size(); i < l; i++) {
            PickAndDropModel model = dropModelArrayList.get(i);
            dropModelArrayList.remove(i);
            if (i == position) {
                model.isCheck = true;
                lastModel = model;
            } else {
                model.isCheck = false;
            }
            dropModelArrayList.add(i, model);
        }
        // Passes the same list back, so the adapter redraws all rows with their new icons.
        dropAdapter.changeDataSet(dropModelArrayList);
    }

}

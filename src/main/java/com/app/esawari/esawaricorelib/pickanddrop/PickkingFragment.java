/*
 * Shows the pick-and-drop point list in a vertical RecyclerView and lets a tap mark one point as
 * checked. onCreateView stores the list, adapter and last choice in static fields. The static
 * addCheck reads those fields, so it can only run after a view has been created. The list object
 * is the one held by PickAndDropActivity, so flag changes are visible there too.
 */
package com.app.esawari.esawaricorelib.pickanddrop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.R;

import java.util.ArrayList;

public class PickkingFragment extends Fragment {

    View view;
    RecyclerView recyclerView;
    static PickAdapter pickAdapter;
    static ArrayList<PickAndDropModel> pickModelArrayList;
    static PickAndDropModel lastModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.pick_drop_fragment, container, false);
        // Cleared on every view creation so that a choice from an earlier view does not carry
        // over.
        lastModel = null;

        pickModelArrayList = PickAndDropActivity.pickModelArrayList;

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        pickAdapter = new PickAdapter(pickModelArrayList, getActivity().getSupportFragmentManager());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(pickAdapter);

        return view;
    }

    /**
     * Each remove is paired with an add at the same index, so size and order stay the same and
     * only the isCheck flags change. For position 2 in four items, item 2 is checked and stored in
     * lastModel, and the rest are unchecked. A position outside the list unchecks every item and
     * leaves lastModel as it was.
     */
    public static void  addCheck(int position){

        int count = pickModelArrayList.size();
        for(int i = 0; i < count; i++) {
            PickAndDropModel pickModel = pickModelArrayList.get(i);
            pickModelArrayList.remove(i);
            if(i == position) {
                pickModel.isCheck = true;
                lastModel = pickModel;
            } else {
                pickModel.isCheck = false;
            }
            pickModelArrayList.add(i, pickModel);

        }

        pickAdapter.changeDataSet(pickModelArrayList);
        // After the flags change, the pager moves to page 1.
        PickAndDropActivity.viewPager.setCurrentItem(1);


    }



}

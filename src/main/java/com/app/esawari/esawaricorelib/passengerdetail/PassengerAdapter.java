/*
 * Binds one RecyclerView row per PassengerDetailModel, showing its seat number and a male/female
 * icon pair that acts as a two-way toggle. The chosen gender is not written to the model. It is
 * stored as the tag on the male icon view ("M" or "F"), which PassengerDetailActivity reads back
 * from the row views when the user proceeds.
 */
package com.app.esawari.esawaricorelib.passengerdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.R;

import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.MyViewHolder> {

    /**
     * Stored by reference from the constructor; getItemCount and onBindViewHolder index into this
     * same list, so the caller's changes show after the adapter is notified.
     */
    private List<PassengerDetailModel> dataList;
    Context context;


    /**
     * Caches the row's child views once per inflated row so binding does no lookups; the age views
     * are looked up but not used in binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSeatsNumber;
        EditText etAge;
        LinearLayout lyAge;
        ImageView ivMale;
        ImageView ivFemale;


        public MyViewHolder(View view) {
            super(view);
            ivMale = view.findViewById(R.id.male_icon);
            ivFemale = view.findViewById(R.id.female_icon);
            etAge = view.findViewById(R.id.et_pasengerdetail_seats_item_age);
            lyAge = view.findViewById(R.id.ly_passengerdetail_seat_item_age);
            tvSeatsNumber = view.findViewById(R.id.tv_pasengerdetail_seats_item_seatnumber);
        }
    }

    public PassengerAdapter(List<PassengerDetailModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public PassengerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.passenger_detail_info_item, parent, false);
        // Replaces the constructor's context with the parent's, and every drawable loaded in
        // binding comes from it.
        context = parent.getContext();
        return new PassengerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerAdapter.MyViewHolder holder, final int position) {
        // Position comes from RecyclerView and always lies in 0..getItemCount()-1 of dataList.
        final PassengerDetailModel data = dataList.get(position);

        // SeatNo is an int, so it is turned into text; setText(int) would treat it as a resource
        // id.
        holder.tvSeatsNumber.setText(String.valueOf(data.SeatNo));

        // Every bind resets the tag to "M", and the icons with it, so a recycled row starts as
        // male.
        holder.ivMale.setTag("M");
        holder.ivMale.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_selected));
        holder.ivFemale.setImageDrawable(context.getResources().getDrawable(R.drawable.female_icon_unselected));

        // Listeners capture this holder, so a click changes whatever row the holder is showing
        // now, not the row it was first bound to.
        holder.ivMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivMale.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_selected));
                holder.ivFemale.setImageDrawable(context.getResources().getDrawable(R.drawable.female_icon_unselected));
                holder.ivMale.setTag("M");
            }
        });

        // The female choice is stored on the male icon's tag, so one view always carries the
        // gender, "M" or "F".
        holder.ivFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivMale.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon_unselected));
                holder.ivFemale.setImageDrawable(context.getResources().getDrawable(R.drawable.female_icon_selected));
                holder.ivMale.setTag("F");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

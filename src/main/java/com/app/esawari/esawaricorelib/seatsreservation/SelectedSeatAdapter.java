/*
 * Shows the seats chosen so far, each with its number and the booked image. Its list is the
 * fragment's selectedSeatLists object itself, so adds and removes made there appear once the
 * fragment calls notifyDataSetChanged.
 */
package com.app.esawari.esawaricorelib.seatsreservation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.R;

import java.util.List;

public class SelectedSeatAdapter extends RecyclerView.Adapter<SelectedSeatAdapter.MyViewHolder> {
    /**
     * Captured in onCreateViewHolder and used in onBindViewHolder to load the drawable.
     */
    Context context;
    FragmentManager fragmentManager;
    private List<SeatsModel> dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSeats;
        TextView tvSeatnumber;


        public MyViewHolder(View view) {
            super(view);
            ivSeats = (ImageView) view.findViewById(R.id.iv_seats_nember);
            tvSeatnumber = view.findViewById(R.id.tv_seats_nember);


        }
    }

    public SelectedSeatAdapter(List<SeatsModel> dataList,FragmentManager fragmentManager) {
        this.dataList = dataList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seats_number_item, parent, false);
        context = parent.getContext();

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SeatsModel seatsModel = dataList.get(position);

        // The number is set on every bind, including 0, unlike the main grid, which skips 0.
        holder.tvSeatnumber.setText(String.valueOf(seatsModel.SeatNumber));
        holder.ivSeats.setTag(seatsModel);
        // Every selected seat gets the booked image, regardless of gender.
        holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.booked_seats));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

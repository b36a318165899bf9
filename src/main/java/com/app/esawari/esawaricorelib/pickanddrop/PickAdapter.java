/*
 * Lists boarding points in a RecyclerView, one row per PickAndDropModel, with name and city, a
 * computed time and a radio icon taken from the model's isCheck flag. A row click passes its bound
 * position to PickkingFragment.addCheck. The time is the departure ScheduleTime from
 * PickAndDropActivity plus TimeToReach minutes, formatted as a 12-hour clock. The row layout and
 * view ids are the same ones DropAdapter uses.
 */
package com.app.esawari.esawaricorelib.pickanddrop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.R;

import java.util.List;

public class PickAdapter extends RecyclerView.Adapter<PickAdapter.MyViewHolder> {

    Context context;
    FragmentManager fragmentManager;
    private List<PickAndDropModel> pickModelList;

    public PickAdapter(List<PickAndDropModel> pickModelList, FragmentManager fragmentManager) {
        this.pickModelList = pickModelList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bording_droppoff_holder, parent, false);
        // Captured from the parent when a row is first created, because the constructor receives
        // no context.
        context = parent.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PickAndDropModel pointModel = pickModelList.get(position);
        holder.tvDropOffLocation.setText(pointModel.PointName + ", " + "\n" + pointModel.City);
        holder.tvDropOffTime.setText(getDepartureTime(pointModel.TimeToReach));

        // Stores the model on the row layout as its tag.
        holder.lyDropOffLocation.setTag(pointModel);

        // Both branches set the icon, so a recycled row cannot keep another point's radio state.
        if (pointModel.isCheck) {
            holder.tvDropOffLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radio_btn, 0, 0, 0);
        } else {
            holder.tvDropOffLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radio_btn_hover, 0, 0, 0);
        }

        holder.lyDropOffLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickkingFragment.addCheck(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return pickModelList.size();
    }

    PickAndDropModel getItem(int position) {
        return pickModelList.get(position);
    }

    /**
     * Same computation as DropAdapter: offset minutes added to ScheduleTime, wrapped once past 24
     * hours, noon shown as 12 PM and midnight as 12 AM. Example: 09:40 plus 30 gives 10:10 AM. Failures yield "".
     */
    private String getDepartureTime(int timeToReach) {
        try {
            // Splits the offset into minutes and hours, e.g. 75 gives 15 minutes and 1 hour.
            int pick_min = timeToReach % 60;
            int pick_hour = timeToReach / 60;

            String[] time = PickAndDropActivity.departureModel.ScheduleTime.split(":");
            int hour = Integer.parseInt(time[0]);
            int minute = Integer.parseInt(time[1]);
            minute = minute + pick_min;
            // Example: 10:50 plus 75 gives 50 + 15 = 65 minutes, so the hour is 10 + 1 + 1 = 12
            // with 5 minutes, shown as 12:05 PM.
            int total_hours = hour + pick_hour + minute / 60;
            minute %= 60;
            if (total_hours >= 24) {
                total_hours = total_hours - 24;
            }
            if (total_hours >= 12) {
                return ((total_hours - 1) % 12 + 1 < 10 ? "0" + ((total_hours - 1) % 12 + 1) : ((total_hours - 1) % 12 + 1)) + (minute < 10 ? ":0" + minute : (":" + minute)) + " PM";
            } else {
                // Hour 0 after the wrap is shown as 12, with AM.
                if (total_hours == 0) {
                    total_hours = 12;
                }
                return (total_hours < 10 ? "0" + total_hours : total_hours) + (minute < 10 ? ":0" + minute : (":" + minute)) + " AM";
            }

        } catch (Exception e) {
            // A null departureModel or ScheduleTime, a missing ":" or a non-numeric part lands
            // here, and the row shows no time.
            e.printStackTrace();
            return "";
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDropOffLocation, tvDropOffTime;
        LinearLayout lyDropOffLocation;

        public MyViewHolder(View view) {
            super(view);
            tvDropOffLocation = view.findViewById(R.id.boarding_dropoff_location);
            tvDropOffTime = view.findViewById(R.id.time_bording_droppoff);
            lyDropOffLocation = view.findViewById(R.id.ly_dropoff_location);
        }
    }

    public void changeDataSet(List<PickAndDropModel> list) {
        // Swaps in the new list and rebinds all rows.
        pickModelList = list;
        notifyDataSetChanged();
    }
}

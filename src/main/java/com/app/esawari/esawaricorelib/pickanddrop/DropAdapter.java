/*
 * Lists drop-off points in a RecyclerView, one row per PickAndDropModel, showing the point and
 * city, an arrival time and a radio icon. The time is the departure ScheduleTime from
 * PickAndDropActivity plus each point's TimeToReach minutes. Selection lives in each model's
 * isCheck flag. A row click hands its position to DroppingFragment.addCheck, which updates the
 * flags and calls changeDataSet, so every row rebinds with its new icon.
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
import com.app.esawari.esawaricorelib.utils.Utility;

import java.util.List;

public class DropAdapter extends RecyclerView.Adapter<DropAdapter.MyViewHolder> {

    Context context;
    FragmentManager fragmentManager;
    private List<PickAndDropModel> dropModelList;

    public DropAdapter(List<PickAndDropModel> dropModelList, FragmentManager fragmentManager) {
        this.dropModelList = dropModelList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bording_droppoff_holder, parent, false);
        // The context is only known once a parent exists, so it is captured here rather than in
        // the constructor.
        context = parent.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PickAndDropModel pointModel = dropModelList.get(position);
        holder.tvDropOffLocation.setText(pointModel.PointName + ", " + "\n" + pointModel.City);
        holder.tvDropOffTime.setText(getDepartureTime(pointModel.TimeToReach));

        // Tags the row layout with its model, so the point can be read back from the view.
        holder.lyDropOffLocation.setTag(pointModel);

        // Both branches set the icon, so a recycled row never keeps the previous point's radio
        // state.
        if (pointModel.isCheck) {
            holder.tvDropOffLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radio_btn, 0, 0, 0);
        } else {
            holder.tvDropOffLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radio_btn_hover, 0, 0, 0);
        }

        holder.lyDropOffLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound; addCheck then rebinds all
                // rows, so each listener is replaced with one for its current position.
                DroppingFragment.addCheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dropModelList.size();
    }

    PickAndDropModel getItem(int position) {
        return dropModelList.get(position);
    }

    /**
     * Adds the offset in minutes to the departure ScheduleTime ("HH:mm...") and formats it as a
     * 12-hour clock. Example: 22:50 plus 95 gives 23:85, then 24:25, wrapped to 00:25, shown as 12:25 AM. Any
     * parse failure, or a missing departureModel, gives an empty string.
     */
    private String getDepartureTime(int timeToReach) {
        try {
            // Splits the offset into minutes and hours, e.g. 130 gives 10 minutes and 2 hours.
            int drop_mint = timeToReach % 60;
            int drop_hour = timeToReach / 60;

            String scheduleTime = PickAndDropActivity.departureModel.ScheduleTime;
            Utility.logCatMsg("Drop time : " + PickAndDropActivity.departureModel.ScheduleTime);
            String[] time = scheduleTime.split(":");

            int hour = Integer.parseInt(time[0]);
            int minute = Integer.parseInt(time[1]);
            minute = minute + drop_mint;
            // Carries whole hours out of the minute sum: 40 + 30 = 70 adds 1 hour, and the next
            // line leaves 10 minutes.
            int total_hours = hour + drop_hour + minute / 60;
            minute %= 60;
            if (total_hours >= 24) {
                total_hours = total_hours - 24;
            }
            if (total_hours >= 12) {
                // Maps hour 12 to 12 and hours 13 to 23 to 1 to 11 through (h - 1) % 12 + 1,
                // zero-padded, so 13:05 becomes 01:05 PM.
                return ((total_hours - 1) % 12 + 1 < 10 ? "0" + ((total_hours - 1) % 12 + 1) : ((total_hours - 1) % 12 + 1)) + (minute < 10 ? ":0" + minute : (":" + minute)) + " PM";
            } else {
                if (total_hours == 0) {
                    total_hours = 12;
                }
                return (total_hours < 10 ? "0" + total_hours : total_hours) + (minute < 10 ? ":0" + minute : (":" + minute)) + " AM";
            }

        } catch (Exception e) {
            // Reached on a null departureModel or ScheduleTime, a value without ":", or a
            // non-numeric part.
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
        // Replaces the list reference and redraws every row, since no finer-grained notify is
        // used.
        dropModelList = list;
        notifyDataSetChanged();
    }
}

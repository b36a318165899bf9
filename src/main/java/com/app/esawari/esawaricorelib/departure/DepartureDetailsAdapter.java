/*
 * Binds each DepartureModel in the list it is given to a trip row: company name, departure and
 * arrival times in 12-hour form, travel time, seats left, prices and amenity icons. The list is
 * held by reference, so rows the fragment appends show up once it calls notifyDataSetChanged.
 * Tapping a row starts SeatsActivity with that row's model and the route-and-date model passed in
 * at construction, using the Context captured when holders are created.
 */
package com.app.esawari.esawaricorelib.departure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.seatsreservation.SeatsActivity;

import java.util.List;

public class DepartureDetailsAdapter extends RecyclerView.Adapter<DepartureDetailsAdapter.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used to start SeatsActivity. It is always
     * set before any row exists to be tapped.
     */
    private Context context;
    private List<DepartureModel> dataList;
    private FragmentManager fragmentManager;
    private CityDateModel cityDateModel;

    DepartureDetailsAdapter(List<DepartureModel> dataList, FragmentManager fragmentManager, CityDateModel cityDateModel) {
        this.dataList = dataList;
        this.fragmentManager = fragmentManager;
        this.cityDateModel = cityDateModel;
    }

    /**
     * Looks up each row's views once, so binding does no further lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ServiceProvider, SeatsLeft, tvItemPrice, TotalTimeJourney, CostPerPerson, tvDescription;
        TextView tvDepartureTimeFrom, tvDepartureTimeTo;
        LinearLayout lyDepartureItem;
        ImageView ivCharger, ivMovie, ivWater, ivWifi, ivLight, ivLunch, ivTrackBus;

        MyViewHolder(View layout) {
            super(layout);
            ServiceProvider = layout.findViewById(R.id.Mainheading);
            SeatsLeft = layout.findViewById(R.id.seatsleft);
            tvItemPrice = layout.findViewById(R.id.itemPrice);
            TotalTimeJourney = layout.findViewById(R.id.totaltimejourney);
            CostPerPerson = layout.findViewById(R.id.costperperson);
            tvDescription = layout.findViewById(R.id.description);
            tvDepartureTimeFrom = layout.findViewById(R.id.tv_departure_detail_item_departure_time_from);
            tvDepartureTimeTo = layout.findViewById(R.id.tv_departure_detail_item_departure_time_to);
            lyDepartureItem = layout.findViewById(R.id.ly_departure_detail_item);

            //amenities initialization
            ivCharger = layout.findViewById(R.id.amenities_charger);
            ivMovie = layout.findViewById(R.id.amenities_movie);
            ivWater = layout.findViewById(R.id.amenities_water);
            ivWifi = layout.findViewById(R.id.amenities_wifi);
            ivLight = layout.findViewById(R.id.amenities_reading_light);
            ivLunch = layout.findViewById(R.id.amenities_lunch_box);
            ivTrackBus = layout.findViewById(R.id.amenities_track_bus);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_departure_details, parent, false);
        context = parent.getContext();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final DepartureModel departure = dataList.get(position);
        holder.ServiceProvider.setText(departure.TransporterName);
        int travelHours = 0;
        int travelMinutes = 0;
        String timeFrom = getDepartureTimeFrom(departure.ScheduleTime);
        String timeTo = getDepartureTimeTo(departure.ScheduleTime, departure.TotalTravelTime);


        // TotalTravelTime is in minutes. For example, 95 gives 1 hour and 35 minutes, shown as
        // 01:35 hrs.
        travelHours = departure.TotalTravelTime / 60;
        travelMinutes = departure.TotalTravelTime % 60;

        holder.tvDepartureTimeFrom.setText(timeFrom);
        holder.tvDepartureTimeTo.setText(timeTo);
        holder.TotalTimeJourney.setText(((travelHours < 10) ? ("0" + travelHours) : travelHours) + ":" + ((travelMinutes < 10) ? ("0" + travelMinutes) : travelMinutes) + " hrs");
        // Seats left is capacity minus booked seats, with no lower bound applied.
        holder.SeatsLeft.setText((departure.NoOfSeats - departure.BookedSeats) + " Seats left");

        // INVISIBLE rather than GONE keeps the row's layout the same when there is no old price.
        if (departure.OldPrice == 0) {
            holder.CostPerPerson.setVisibility(View.INVISIBLE);
        } else
            holder.CostPerPerson.setVisibility(View.VISIBLE);


        holder.CostPerPerson.setText("Rs " + departure.OldPrice + "/-");
        // The strike-through flag is ORed in on every bind, so it stays set however often the
        // holder is reused.
        holder.CostPerPerson.setPaintFlags(holder.CostPerPerson.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvDescription.setText(departure.Description);
        holder.tvItemPrice.setText("Rs " + departure.Price + "/-");

        // The model is stored on the view as its tag, and the listener reads it back from there,
        // so a tap opens the trip currently bound to the row.
        holder.lyDepartureItem.setTag(departure);

        holder.lyDepartureItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepartureModel departureModel = (DepartureModel) v.getTag();
                Intent intent = new Intent(context, SeatsActivity.class);
                intent.putExtra("departureModel", departureModel);
                intent.putExtra("cityDateModel", cityDateModel);
                context.startActivity(intent);
            }
        });
        //amenities bind
        holder.ivWifi.setVisibility(View.GONE);
        // Every icon is hidden first because holders are recycled; otherwise a trip would keep the
        // icons of the row shown there before.
        holder.ivWater.setVisibility(View.GONE);
        holder.ivCharger.setVisibility(View.GONE);
        holder.ivMovie.setVisibility(View.GONE);
        holder.ivLight.setVisibility(View.GONE);
        holder.ivTrackBus.setVisibility(View.GONE);
        holder.ivLunch.setVisibility(View.GONE);

        // AmenityIds is a comma-separated list matched exactly. Ids not listed below are ignored,
        // and a padded id such as the " 2" in "1, 2" matches nothing. A null AmenityIds throws
        // here.
        String[] amenityIdsArray = departure.AmenityIds.split(",");
        for (int i=0;i<amenityIdsArray.length;i++){
            String amenityId = amenityIdsArray[i];
            switch (amenityId){
                case "1":
                    holder.ivWifi.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder.ivWater.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    holder.ivCharger.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    holder.ivMovie.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    holder.ivLight.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    holder.ivTrackBus.setVisibility(View.VISIBLE);
                    break;
                case "12":
                    holder.ivLunch.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Turns a 24-hour "HH:mm" string into 12-hour text, copying the minutes part as given. For
     * example, 14:30 gives (13 % 12) + 1 = 2, so "02:30 PM"; 12:05 stays "12:05 PM" and 00:15
     * becomes "12:15 AM". A value that does not parse gives an empty string.
     */
    private String getDepartureTimeFrom(String time) {

        try {
            String[] timeArray = time.split(":");
            int hour = Integer.parseInt(timeArray[0]);
            if (hour >= 12) {
                return (((hour - 1) % 12 + 1 < 10) ? ("0" + ((hour - 1) % 12 + 1)) : (hour - 1) % 12 + 1) + ":" + timeArray[1] + " PM";
            } else {
                if (hour == 0) {
                    hour = 12;
                }
                return ((hour < 10) ? ("0" + hour) : hour) + ":" + timeArray[1] + " AM";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds the trip length to the departure time. For example, 22:50 plus 95 minutes: 50 + 35 = 85
     * minutes becomes 25 and the hour becomes 23, then 23 + 1 = 24 wraps to 0, giving "12:25 AM".
     */
    private String getDepartureTimeTo(String departureTiming, int travelTime) {
        try {
            String[] timeArray = departureTiming.split(":");
            int hour = Integer.parseInt(timeArray[0]);
            int minutes = Integer.parseInt(timeArray[1]);
            // Minutes are added first and carry at most one hour, since minutes plus travelTime %
            // 60 is at most 59 + 59 = 118.
            minutes += travelTime % 60;
            if (minutes >= 60) {
                minutes -= 60;
                hour += 1;
            }

            hour += (travelTime / 60);
            // Only one day is subtracted. The 12-hour conversion below matches
            // getDepartureTimeFrom, except that the minutes here are numbers and are zero-padded.
            if (hour >= 24) {
                hour -= 24;

            }
            if (hour >= 12) {
                return (((hour - 1) % 12 + 1 < 10) ? ("0" + ((hour - 1) % 12 + 1)) : (hour - 1) % 12 + 1) + ((minutes < 10) ? (":0" + minutes) : (":" + minutes)) + " PM";
            } else {
                if (hour == 0) {
                    hour = 12;
                }
                return ((hour < 10) ? ("0" + hour) : hour) + ((minutes < 10) ? (":0" + minutes) : (":" + minutes)) + " AM";
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }


    @Override
    public int getItemCount() {
        // Counts the fragment's shared list, so the count reflects rows added or cleared there
        // once the adapter is notified.
        return dataList.size();
    }
}

/*
 * Binds BookingModel rows into mybooking_item views, turning the schedule string into a date and a
 * 12-hour time. Each row has a cancel button and a rebook button. Cancel posts an
 * UpdateBookingStateModel with status 3, and the adapter itself receives the reply, calling
 * InProgressFragment.refreshPage on success. Rebook opens DepartureActivity with today's date and
 * the booking's route. context and sharedPreferences are set only in onCreateViewHolder, so the
 * click handlers and dialog helpers depend on it having run and on that context being a
 * MyBookingActivity.
 */
package com.app.esawari.esawaricorelib.mybooking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.departure.DepartureActivity;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class MyBookingAdapter extends RecyclerView.Adapter<MyBookingAdapter.MyViewHolder> implements ResponseInterface{

    /**
     * Assigned in onCreateViewHolder, not in the constructor.
     */
    SharedPreferences sharedPreferences;
    Context context;
    FragmentManager fragmentManager;
    RelativeLayout mainLayout;
    /**
     * The same list object the fragment clears and refills, so the fragment's notifyDataSetChanged
     * reflects its edits.
     */
    private List<BookingModel> dataList;
    /**
     * A status of 2 or 3 hides the cancel button; InProgressFragment passes 1.
     */
    int status;
    public MyBookingAdapter(List<BookingModel> dataList,FragmentManager fragmentManager, RelativeLayout mainLayout, int status) {
        this.dataList = dataList;
        this.fragmentManager = fragmentManager;
        this.mainLayout = mainLayout;
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mybooking_item, parent, false);
        context = parent.getContext();
        sharedPreferences = new SharedPreferences(context);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        BookingModel bookingModel = dataList.get(position);

        holder.tvTranspoterName.setText(bookingModel.TransporterName);
        holder.tvStatus.setText(bookingModel.BookingStatus);
        holder.tvCost.setText("Rs "+bookingModel.NetAmount + "/-");
        holder.tvFrom.setText(bookingModel.From);
        holder.tvTo.setText(bookingModel.To);

        // Expects ScheduleDateTime shaped like "Y-M-DTh:m:s": splitting on "-" gives year, month
        // and "DTh:m:s", and the lines below split the last part on "T".
        String[] tempDate = bookingModel.ScheduleDateTime.split("-");
        // Each button carries its row's model as a tag, so the listeners read the booking from the
        // clicked view and not from a captured position.
        holder.ivRebook.setTag(bookingModel);
        holder.ivCancel.setTag(bookingModel);


        String[] tempDate2 = tempDate[2].split("T");
        String[] tempTime = tempDate2[1].split(":");

        // Example: day "05" and month "07" give "05 Jul <year>" and then, on a new line, the time
        // from getDepartureTimeFrom (for example "05:45 PM"); seconds are dropped.
        holder.tvDate.setText(tempDate2[0] + " " + getMonthForInt(Integer.parseInt(tempDate[1]))  + " " + tempDate[0]+"\n"+getDepartureTimeFrom(tempDate2[1]));
        // Status 1 shows cancel, and so does any value other than 2 or 3.
        if((status == 2) || (status == 3)){
            holder.ivCancel.setVisibility(View.INVISIBLE);
        }else{
            holder.ivCancel.setVisibility(View.VISIBLE);
        }



        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BookingModel tempModel = (BookingModel) v.getTag();

                if(isNetworkAvailable()){
                    showProgressDialog();
                    UpdateBookingStateModel updateBookingStateModel = new UpdateBookingStateModel();
                    updateBookingStateModel.Id = tempModel.Id;
                    // Status 3 marks the cancel; the other fields go out with the model's default
                    // values.
                    updateBookingStateModel.BookingStatusId = 3;

                    // Posted form-encoded, and the reply comes back to this adapter's onResponse.
                    new WebService(context,MyBookingAdapter.this,updateBookingStateModel,
                            sharedPreferences.getServiceUrl()+"UpdateBookingStatus_Result",Request.Method.POST,
                            "application/x-www-form-urlencoded");

                }else{
                    showAlertDialog();
                }
            }
        });

        holder.ivRebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebooking starts from today, not from the old schedule; Calendar.MONTH is
                // zero-based, so January is sent as 0.
                Calendar mCalendar = Calendar.getInstance();
                int mYear = mCalendar.get(Calendar.YEAR);
                int mMonth = mCalendar.get(Calendar.MONTH);
                int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                BookingModel tempData = (BookingModel) v.getTag();
                Intent intent = new Intent(context, DepartureActivity.class);
                intent.putExtra("day", mDay);
                intent.putExtra("month", mMonth);
                intent.putExtra("year", mYear);
                intent.putExtra("tocity", tempData.To);
                intent.putExtra("fromcity", tempData.From);
                // The city ids go out as strings, while categoryId keeps its field type.
                intent.putExtra("toCityId", String.valueOf(tempData.ToCityId));
                Utility.logCatMsg("Booking Adapter To cityId : "+tempData.ToCityId);
                intent.putExtra("fromCityId", String.valueOf(tempData.FromCityId));
                intent.putExtra("categoryId", tempData.ServiceCategoryId);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Maps 1 to 12 onto the first three letters of the default locale's month name, so 1 gives
     * "Jan" in English; any other number returns "wrong".
     */
    String getMonthForInt(int num) {
        int monthIndex = num - 1;
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (monthIndex >= 0 && monthIndex <= 11 ) {
            return months[monthIndex].substring(0,3);
        }
        return "wrong";
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try{
            hideProgressDialog();
            if(jsonObject != null){
                // A non-empty "value" array counts as success; a missing key throws and is caught
                // below.
                if(jsonObject.getJSONArray("value").length()>0){

                    // reload the in-progress list so it reflects the updated bookings
                    InProgressFragment.refreshPage();

                } else {
                    Toast.makeText(context, "No record find",Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(context, "Request Failed, Please check your internet connectivity and then try again.",Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Casts the context saved in onCreateViewHolder, so calling this before any row is created
     * fails.
     */
    public void showProgressDialog(){
        ((MyBookingActivity)context).onShowDialog(mainLayout);
    }

    public void hideProgressDialog(){
        ((MyBookingActivity)context).onHideDialog(mainLayout);
    }

    public void showAlertDialog(){
        ((MyBookingActivity) context).showAlertDialog(context.getString(R.string.internet_error_title),context.getString(R.string.internet_error_message));
    }

    public Boolean isNetworkAvailable() {
        return ((MyBookingActivity) context).isNetworkAvailable();
    }

    /**
     * Looks up each row view once so that binding only sets text, tags and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvTranspoterName, tvStatus, tvCost, tvFrom, tvTo;
        ImageView ivRebook, ivCancel;

        public MyViewHolder(View view) {
            super(view);

            tvDate = view.findViewById(R.id.tv_mybooking_item_date);
            tvTranspoterName = view.findViewById(R.id.tv_mybooking_item_transpotername);
            tvStatus = view.findViewById(R.id.tv_mybooking_item_status);
            tvCost = view.findViewById(R.id.tv_mybooking_item_price);
            tvFrom = view.findViewById(R.id.tv_mybooking_item_from);
            tvTo = view.findViewById(R.id.tv_mybooking_item_to);
            ivRebook = view.findViewById(R.id.iv_mybooking_item_rebook);
            ivCancel = view.findViewById(R.id.iv_mybooking_item_cancel);

        }
    }

    /**
     * Converts "HH:mm…" to 12-hour form with a two-digit hour. 12 becomes "12 PM" and 0 becomes
     * "12 AM", for example "12:30" gives "12:30 PM". Bad input returns an empty string.
     */
    private String getDepartureTimeFrom(String timeDataForm) {
        try {
            String timeData = "";
            String[] timeArray = timeDataForm.split(":");
            int hours = Integer.parseInt(timeArray[0]);
            if (hours >= 12) {
                // (hours - 1) % 12 + 1 maps 12 to 12 and 13 to 23 onto 1 to 11; for example, 17
                // gives 16 % 12 + 1 = 5, so "17:45" becomes "05:45 PM".
                if ((hours - 1) % 12 + 1 < 10)
                    timeData = "0"+((hours - 1) % 12 + 1) + ":" + timeArray[1] + " PM";
                else
                    timeData = (hours - 1) % 12 + 1 + ":" + timeArray[1] + " PM";
            } else {
                // Midnight is shown as 12 AM, and hours 1 to 11 keep their value with AM.
                if (hours == 0)
                    hours = 12;
                if (hours < 10)
                    timeData = "0"+hours + ":" + timeArray[1] + " AM";
                else
                    timeData = hours + ":" + timeArray[1] + " AM";
            }
            return timeData;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}

/*
 * Binds the seat grid that select_seatnumbers builds, where each cell is either a seat or an
 * "empty" aisle cell. The seat image is chosen from the status text and, for taken seats, from the
 * gender. A tap toggles a seat between "Available" and "Reserve" by calling the fragment's static
 * addSeatSelected and removeSelectedSeats. The new status is written into the same model object,
 * so a later rebind shows the selected image. The Context used for drawables is captured when
 * holders are created.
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

public class SeatsAdapter extends RecyclerView.Adapter<SeatsAdapter.MyViewHolder> {
   /**
    * Set in onCreateViewHolder. onBindViewHolder depends on it, which works because a holder is
    * created before it is bound.
    */
   Context context;
   FragmentManager fragmentManager;
    private List<SeatsModel> dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSeats;
        TextView tvSeatsNumber;


        public MyViewHolder(View view) {
            super(view);
            ivSeats = (ImageView) view.findViewById(R.id.iv_seats_nember);
            tvSeatsNumber = view.findViewById(R.id.tv_seats_nember);


        }
    }

    public SeatsAdapter(List<SeatsModel> dataList,FragmentManager fragmentManager) {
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
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SeatsModel seatsModel = dataList.get(position);
        holder.ivSeats.setTag(seatsModel);
        // Cells with SeatNumber 0, such as aisle cells whose number is never set, skip setText and
        // keep any text left in the recycled view.
        if (seatsModel.SeatNumber != 0) {
            holder.tvSeatsNumber.setText(String.valueOf(seatsModel.SeatNumber));
        }
        // Visibility is reset on every bind because a recycled holder may have been hidden by an
        // aisle cell in case 3.
        holder.ivSeats.setVisibility(View.VISIBLE);
        holder.tvSeatsNumber.setVisibility(View.VISIBLE);


        int status = 0;
        // Maps the server status to a code. "empty" marks the aisle cells made in copyList and
        // "Reserve" a seat selected on tap. Any other value gives -1 and keeps whatever image the
        // recycled view had. A null StausName throws here.
        switch (seatsModel.StausName) {
            case "Reserved":
                status = 0;
                break;
            case "Available":
                status = 1;
                break;
            case "Confirm":
                status = 2;
                break;
            case "empty":
                status = 3;
                break;
            case "Reserve":
                status = 4;
                break;
            default:
                status = -1;
                break;
        }

        switch (status) {

            case 0:
                // Reserved and Confirm seats use the same images: "F" gives the female image and
                // any other gender the booked one. A null Gender throws.
                if (seatsModel.Gender.equals("F")) {
                    holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.female_seats));
                } else {
                    holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.booked_seats));
                }
                break;
            case 1:
                holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.available_seats));
                break;
            case 2:
                if (seatsModel.Gender.equals("F")) {
                    holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.female_seats));
                } else {
                    holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.booked_seats));
                }
                break;
            // INVISIBLE rather than GONE keeps the cell's size, so the aisle still takes up its
            // grid column.
            case 3:
                holder.ivSeats.setVisibility(View.INVISIBLE);
                holder.tvSeatsNumber.setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.selected_seats));
                break;
        }

        holder.ivSeats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The model is read back from the view's tag; it is the same object as seatsModel
                // from this bind. Taps on other statuses, such as Reserved, change nothing.
                SeatsModel imageModel = (SeatsModel) v.getTag();

                if (imageModel.StausName.equals("Available")) {
                    // The image and status change only when the fragment accepts the seat. At the
                    // maxSeats cap it returns false and the seat stays Available.
                    if (select_seatnumbers.addSeatSelected(imageModel)) {
                        holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.selected_seats));
                        // This object is the one just added to selectedSeatLists, so the entries
                        // in the selected list carry Reserve as well.
                        imageModel.StausName = "Reserve";
                    }
                } else if (imageModel.StausName.equals("Reserve")) {
                    holder.ivSeats.setImageDrawable(context.getResources().getDrawable(R.drawable.available_seats));
                    // Removal goes by object identity, because SeatsModel does not override
                    // equals.
                    select_seatnumbers.removeSelectedSeats(imageModel);
                    imageModel.StausName = "Available";
                }
                holder.ivSeats.setTag(imageModel);
            }
        });


    }

    /**
     * Aisle cells are counted too, since dataList is the layout list with them inserted.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

/*
 * Shows payment options as rows, each with a name, an optional brand icon and a radio button, and
 * lets the user select at most one option that is allowed for payment. The constructor keeps a
 * reference to the caller's list, and each item's selected flag is the selection state. Binding
 * reads those flags. A click clears every flag, sets or toggles the tapped one, then redraws all
 * rows with notifyDataSetChanged. Each accepted click also stores a snapshot of the tapped option
 * in the RootValues singleton, and a new selection passes that option's payment medium type id to
 * the MA-number event.
 */
package com.app.esawari.pk.adapters.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.utils.PopupUtil;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.pk.R;
import com.app.esawari.pk.models.helpers.PaymentOptionHelperModel;
import com.app.esawari.pk.models.helpers.SelectedPaymentOptionHelperModel;
import com.app.esawari.pk.utils.RootValues;

import java.util.ArrayList;

public class MobilePaymentOptionRecyclerAdapter extends RecyclerView.Adapter<MobilePaymentOptionRecyclerAdapter.RecyclerViewHolder> {

    /**
     * Kept as a string constant for tagging. The value names another class and is never read.
     */
    private final String fromClass = "VideoNotificationsAdapter";

    /**
     * Hosting activity, used to load drawables and strings and as the parent of the
     * unavailable-option popup.
     */
    private Activity activity;
    private Context context;
    /**
     * Backing list, with one row per position; click handlers change the items' selected flags in
     * place.
     */
    private ArrayList<PaymentOptionHelperModel> model;


    private SelectedPaymentOptionHelperModel selectedPaymentOptionHelperModel;

    public MobilePaymentOptionRecyclerAdapter(Activity activity, Context context, ArrayList<PaymentOptionHelperModel> model) {
        this.activity = activity;
        this.context = context;
        this.model = model;

        // Starts with an empty name, -1 for operator, channel and medium type ids, and not
        // selected; the first accepted click replaces it.
        this.selectedPaymentOptionHelperModel = new SelectedPaymentOptionHelperModel("", -1, -1, false,-1);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_option_recycler_items, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        // A name without a value is set to empty text, so a recycled holder never keeps the
        // previous row's name.
        if (Utility.hasValue(model.get(position).getPaymentOptionName())) {
            holder.paymentOperatorName.setText(model.get(position).getPaymentOptionName());
            holder.paymentOperatorName.setSelected(true);
        } else {
            holder.paymentOperatorName.setText("");
        }

        // -1 means no icon, and the row's image is cleared.
        if(model.get(position).getPaymentOperatorDrawableIcon() != -1){
            holder.paymentOperatorBrandIcon.setImageResource(model.get(position).getPaymentOperatorDrawableIcon());
        } else {
            holder.paymentOperatorBrandIcon.setImageDrawable(null);
        }

        // Disallowed options are hidden with GONE so they take no space; visibility is set both
        // ways because holders are recycled.
        if (!model.get(position).isAllowedForPayment())
            holder.parentContainer.setVisibility(View.GONE);
        else
            holder.parentContainer.setVisibility(View.VISIBLE);

        // Both the radio check and the bordered background follow the model flag, so what a row
        // shows always comes from the list and not from the radio's own state.
        if (model.get(position).isPaymentOptionSelected()){
            holder.selectionRadio.setChecked(true);
            holder.parentContainer.setBackground(activity.getResources().getDrawable(R.drawable.rounded_white_blue_bordered_bg));
        } else{
            holder.selectionRadio.setChecked(false);
            holder.parentContainer.setBackground(activity.getResources().getDrawable(R.drawable.rounded_white_bg));
        }


        // Reattached on every bind so the click handler captures the position this holder now
        // shows.
        initUIEvents(position, holder);
    }

    private void initUIEvents(int position, RecyclerViewHolder holder) {

        holder.parentContainer.setOnClickListener(view -> {

            // A disallowed row only shows a popup and leaves the selection and the stored snapshot
            // unchanged.
            if (!model.get(position).isAllowedForPayment())
                PopupUtil.showGeneralPopup(activity,
                        activity.getResources().getString(R.string.dear_customer),
                        activity.getResources().getString(R.string.topup_wallet_payment_operator_not_available),
                        R.drawable.ic_closed);
            else {

                // if customer press on already selected payment option
                if (model.get(position).isPaymentOptionSelected()) {

                    // Clearing all flags first keeps at most one item selected; the tapped item
                    // then stays unselected, so a second tap on a selected row turns it off.
                    unselectAllPaymentOptions();
                    model.get(position).setPaymentOptionSelected(false);
                }
                else{

                    unselectAllPaymentOptions();
                    model.get(position).setPaymentOptionSelected(true);

                    // Only a new selection notifies the MA-number event; a deselection sends
                    // nothing. For example, tapping row 2 while row 0 is selected clears row 0,
                    // selects row 2 and sends row 2's medium type id.
                    RootValues.getInstance().getMaNumberEvent().onMAInputFieldNeedToShow(model.get(position).getPaymentMediumTypeId());
                }

                // The snapshot is built even when the tap deselected the option, and then its
                // selected flag is false, so readers of RootValues must check that flag.
                selectedPaymentOptionHelperModel = new SelectedPaymentOptionHelperModel(model.get(position).getPaymentOptionName(), model.get(position).getPaymentOptionOperatorId(), model.get(position).getPaymentOptionChannelId(),
                        model.get(position).isPaymentOptionSelected(), model.get(position).getPaymentMediumTypeId());

                RootValues.getInstance().setSelectedPaymentOptionHelperModel(selectedPaymentOptionHelperModel);

                // Redraws every row so the previously selected row also loses its border and radio
                // check.
                notifyDataSetChanged();
            }

        });

    }


    /**
     * Clears every item's flag in place; an empty list does nothing.
     */
    private void unselectAllPaymentOptions() {
        for (int i=0;i<model.size();i++)
            model.get(i).setPaymentOptionSelected(false);
    }

    @Override
    public int getItemCount() {
        // Includes disallowed items, which are still laid out as GONE rows.
        return model.size();
    }


    /**
     * Holds the four views looked up once per inflated row, so binding does not call findViewById
     * again.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private RadioButton selectionRadio;
        private LinearLayout parentContainer;
        private ImageView paymentOperatorBrandIcon;
        private TextView paymentOperatorName;

        RecyclerViewHolder(View view) {
            super(view);

            selectionRadio = view.findViewById(R.id.selectionRadio);
            parentContainer = view.findViewById(R.id.parentContainer);
            paymentOperatorBrandIcon = view.findViewById(R.id.paymentOperatorBrandIcon);
            paymentOperatorName = view.findViewById(R.id.paymentOperatorName);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, so it depends on how the model class defines
        // hashCode.
        return model.get(position).hashCode();
    }
}

/*
 * Supplies payment option names to a spinner-style list from a list of PaymentOptionsHelperModel.
 * getCount and getView read that list in place. getView builds each row once, keeps its TextView
 * in a ViewHolder stored as the view's tag, and reuses that holder when the row is recycled.
 */
package com.app.esawari.esawaricorelib.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.model.PaymentOptionsHelperModel;

import java.util.ArrayList;

class SpinnerAdapter extends BaseAdapter {

    Context context;
    ArrayList<PaymentOptionsHelperModel> spinnerItems;
    private LayoutInflater inflater = null;

    public SpinnerAdapter(Context context, ArrayList<PaymentOptionsHelperModel> list) {
        this.context = context;
        this.spinnerItems = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return spinnerItems.size();
    }

    @Override
    public String getItem(int i) {
        // Returns the option's name rather than the model, so callers reading the selected item
        // get a String.
        return spinnerItems.get(i).getPaymentOptionName();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id matches the same option only while the list
        // order stays the same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A null view means no recycled row is available, so the layout is inflated and its holder
        // is attached as the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.spiner_adapter, null);
            holder = new ViewHolder();
            holder.optionName = view.findViewById(R.id.text1);
            holder.optionName.setSelected(true);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null or empty name clears the text, so a recycled row never shows the previous
        // item's name.
        if (spinnerItems.get(i).getPaymentOptionName() != null && spinnerItems.get(i).getPaymentOptionName().length() > 0) {
            holder.optionName.setText(spinnerItems.get(i).getPaymentOptionName());
        } else {
            holder.optionName.setText("");
        }

        return view;
    }

    public class ViewHolder {
        TextView optionName;
    }
}

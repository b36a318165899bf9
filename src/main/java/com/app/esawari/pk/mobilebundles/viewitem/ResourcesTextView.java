/*
 * Builds a centred black TextView in code, using the regular Open Sans asset font and
 * scalable-dimension size and margins, sized for a LinearLayout parent.
 */
package com.app.esawari.pk.mobilebundles.viewitem;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.esawari.pk.R;

public class ResourcesTextView {

    public static TextView getTextView(Activity activity) {
        TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(),"opensans_regular.ttf"));
        textView.setIncludeFontPadding(false);
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._10ssp));
        // These are LinearLayout params, so the view belongs in a LinearLayout; its width fills
        // the parent.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen._3sdp));
        layoutParams.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen._3sdp));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}

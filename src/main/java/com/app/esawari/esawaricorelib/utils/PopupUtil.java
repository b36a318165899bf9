/*
 * Builds a custom alert dialog from an inflated layout holding a title, body text and icon. The
 * window background is made transparent so the layout's own look shows through. The two overloads
 * differ only in layout, general_popup versus general_popup_custom, and the second also colours
 * the body text. Both do nothing when the activity is null or finishing.
 */
package com.app.esawari.esawaricorelib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.esawari.esawaricorelib.R;

import java.util.Objects;

public class PopupUtil {

    public static void showGeneralPopup(Activity context, String title, String body, int icon) {
        // A dialog can't be shown on a finishing activity, so the call is skipped silently
        // instead.
        if (context != null && !context.isFinishing()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context);

            final LayoutInflater inflater = context.getLayoutInflater();
            // Inflated with a null parent because the dialog supplies its own window.
            final View layout = inflater.inflate(R.layout.general_popup, null);
            TextView notificationTxt = layout.findViewById(R.id.tv_notification_area);
            TextView notificationDearTxt = layout.findViewById(R.id.tv_dear);
            // A TextView has to be selected for a marquee ellipsize to scroll, if the layout uses
            // one.
            notificationDearTxt.setSelected(true);
            notificationDearTxt.setText(title);
            TextView notificationText = layout.findViewById(R.id.tv_text);
            notificationText.setText(body);
            ImageView notificationIcon = layout.findViewById(R.id.iv_icon);
            notificationIcon.setImageResource(icon);
            builder.setView(layout);

            AlertDialog alertDialog = builder.create();
            //Transparent dialog background
            Objects.requireNonNull(alertDialog.getWindow()).
                    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            // The listener is attached after show(). Tapping the notification-area view dismisses
            // the dialog, which the back key can also cancel under the builder's default.
            notificationTxt.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

        }
    }

    /**
     * color must be a color resource id resolved through the activity's resources, not a packed
     * ARGB int.
     */
    public static void showGeneralPopup(Activity context, String title, String body, int icon, int color) {
        if (context != null && !context.isFinishing()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context);

            final LayoutInflater inflater = context.getLayoutInflater();
            final View layout = inflater.inflate(R.layout.general_popup_custom, null);
            TextView notificationTxt = layout.findViewById(R.id.tv_notification_area);
            TextView notificationDearTxt = layout.findViewById(R.id.tv_dear);
            notificationDearTxt.setSelected(true);
            notificationDearTxt.setText(title);
            TextView notificationText = layout.findViewById(R.id.tv_text);
            notificationText.setText(body);
            notificationText.setTextColor(context.getResources().getColor(color));
            ImageView notificationIcon = layout.findViewById(R.id.iv_icon);
            notificationIcon.setImageResource(icon);
            builder.setView(layout);

            AlertDialog alertDialog = builder.create();
            //Transparent dialog background
            Objects.requireNonNull(alertDialog.getWindow()).
                    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            // Same dismissal as the first overload: a tap on the notification-area view closes the
            // dialog.
            notificationTxt.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

        }
    }
}

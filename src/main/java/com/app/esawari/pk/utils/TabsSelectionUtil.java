/*
 * Restyles a TabLayout tab's custom view to show it as selected or unselected by swapping the icon
 * background and the text color. Both methods expect the custom view to hold views with the ids
 * tabIcon and tabText.
 */
package com.app.esawari.pk.utils;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.esawari.pk.R;
import com.google.android.material.tabs.TabLayout;

/**
 *
 * A class for tabs
 *
 */
public class TabsSelectionUtil {

    //select tab and change icon & text color according to given param
    public static void selectTab(Activity activity, TabLayout.Tab tab){
        // Does nothing if the activity is null or finishing, or if the tab has no custom view. The
        // tab itself must be non-null, since getCustomView is called on it.
        if(activity != null && !activity.isFinishing() && tab.getCustomView() != null) {
            // findViewById returns null when the id is missing from the custom view, and the
            // following setBackground call would then throw.
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tabIcon);
            tabIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_tabselection));
            TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
            tabText.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    //unselect tab and change icon & text color according to given param
    public static void unSelectTab(Activity activity, TabLayout.Tab tab){
        if(activity != null && !activity.isFinishing() && tab.getCustomView() != null) {
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tabIcon);
            // Mirrors selectTab with the unselected drawable and color, so calling one undoes the
            // other.
            tabIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_tabunselection));
            TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
            tabText.setTextColor(activity.getResources().getColor(R.color.packagesTabTextColorUnselected));
        }
    }

}

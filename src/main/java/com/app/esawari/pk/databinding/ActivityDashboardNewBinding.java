/*
 * Gives typed access to the views of the activity_dashboard_new layout: a drawer layout, a
 * navigation view and an included app bar that has its own binding. All the static inflate and
 * bind methods end in ViewDataBinding helpers that take this layout's resource id. They differ
 * only in whether a parent is given and which binding component is used. The overloads that take a
 * component are deprecated.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.esawari.pk.R;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDashboardNewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarDashboardBinding appBarDashboard;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    /**
     * Registers the included app bar binding as contained in this one, so the two are handled
     * together.
     */
    protected ActivityDashboardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarDashboardBinding appBarDashboard, DrawerLayout drawerLayout, NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarDashboard = appBarDashboard;
        setContainedBinding(this.appBarDashboard);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @NonNull
    public static ActivityDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDashboardNewBinding>inflateInternal(inflater, R.layout.activity_dashboard_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the tree is inflated unattached, and the root element's layout
        // parameters are not resolved against any parent.
        return ViewDataBinding.<ActivityDashboardNewBinding>inflateInternal(inflater, R.layout.activity_dashboard_new, null, false, component);
    }

    public static ActivityDashboardNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDashboardNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the layout id tells the helper which layout the view
        // must come from.
        return (ActivityDashboardNewBinding)bind(component, view, R.layout.activity_dashboard_new);
    }
}

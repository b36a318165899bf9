/*
 * Gives typed access to the activity_mobile_bundles layout: a relative layout root holding an
 * included top action bar binding, a tab layout, a custom view pager for bundles and a text view
 * for the no-data case. Every static inflate and bind entry point calls ViewDataBinding helpers
 * with this layout's id. The overloads that take a component are deprecated; the others supply the
 * default component.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.esawaricorelib.widgets.viewpager.ESawariViewPager;
import com.app.esawari.pk.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMobileBundlesBinding extends ViewDataBinding {
    @NonNull
    public final ESawariViewPager bundlesViewPager;

    @NonNull
    public final CustomTopActionBarBinding customActionBar;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final RelativeLayout parentContainer;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Each view argument is stored as given. Only the action bar is a binding, and it is
     * registered as contained so this binding drives it.
     */
    protected ActivityMobileBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ESawariViewPager bundlesViewPager, CustomTopActionBarBinding customActionBar,
            TextView noDataText, RelativeLayout parentContainer, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bundlesViewPager = bundlesViewPager;
        this.customActionBar = customActionBar;
        setContainedBinding(this.customActionBar);
        this.noDataText = noDataText;
        this.parentContainer = parentContainer;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityMobileBundlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileBundlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMobileBundlesBinding>inflateInternal(inflater, R.layout.activity_mobile_bundles, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMobileBundlesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached; the caller attaches the root view, for example
        // by setting getRoot() as content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileBundlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMobileBundlesBinding>inflateInternal(inflater, R.layout.activity_mobile_bundles, null, false, component);
    }

    public static ActivityMobileBundlesBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMobileBundlesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the activity_mobile_bundles layout for the helper to return this
        // binding type.
        return (ActivityMobileBundlesBinding)bind(component, view, R.layout.activity_mobile_bundles);
    }
}

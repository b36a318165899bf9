/*
 * Gives typed access to the activity_main_home_new layout: an included top action bar that has its
 * own binding, and a linear layout that holds the home content. All the inflate and bind methods
 * lead to ViewDataBinding helpers that take this layout's id. They differ in the parent, whether
 * the tree is attached to it and which binding component is used. The overloads that take a
 * component are deprecated.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.R;

public abstract class ActivityMainHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final CustomTopActionBarBinding customActionBar;

    @NonNull
    public final LinearLayout homeContainer;

    /**
     * The action bar binding is registered as contained, so it is handled together with this
     * binding.
     */
    protected ActivityMainHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTopActionBarBinding customActionBar, LinearLayout homeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customActionBar = customActionBar;
        setContainedBinding(this.customActionBar);
        this.homeContainer = homeContainer;
    }

    @NonNull
    public static ActivityMainHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityMainHomeNewBinding>inflateInternal(inflater, R.layout.activity_main_home_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and the default component; the caller attaches the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainHomeNewBinding>inflateInternal(inflater, R.layout.activity_main_home_new, null, false, component);
    }

    public static ActivityMainHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the helper's result to this binding type for the given layout id.
        return (ActivityMainHomeNewBinding)bind(component, view, R.layout.activity_main_home_new);
    }
}

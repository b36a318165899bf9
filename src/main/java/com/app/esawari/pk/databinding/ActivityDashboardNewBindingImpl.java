/*
 * Concrete binding for the dashboard layout, with no variables or expressions of its own. It maps
 * the inflated view tree into a three-slot array: slot 0 holds the root drawer layout, slot 1 the
 * included app bar binding and slot 2 the navigation view, found by id. At bind time it only
 * passes rebinding, invalidation and the lifecycle owner on to the app bar binding. Pending work
 * is tracked in a dirty-flag word that is read and written under the instance lock.
 */
package com.app.esawari.pk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.BR;
import com.app.esawari.pk.R;

public class ActivityDashboardNewBindingImpl extends ActivityDashboardNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; the app_bar_dashboard include sits under the root view at index 0
        // and is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_dashboard"},
            new int[] {1},
            new int[] {R.layout.app_bar_dashboard});
        sViewsWithIds = new SparseIntArray();
        // The navigation view is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public ActivityDashboardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the app bar binding, which onFieldChange handles as field
        // 0.
        super(bindingComponent, root, 1
            , (com.app.esawari.pk.databinding.AppBarDashboardBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first binding pass also reaches the app bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 1 alone is enough for hasPendingBindings to report true until
                // executeBindings clears the flags.
                mDirtyFlags = 0x2L;
        }
        appBarDashboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included app bar binding still has flags set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarDashboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding uses the same lifecycle.
        appBarDashboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the app bar binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarDashboard((com.app.esawari.pk.databinding.AppBarDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarDashboard(com.app.esawari.pk.databinding.AppBarDashboardBinding AppBarDashboard, int fieldId) {
        // Only BR._all, the whole child binding, marks this binding dirty. Other field changes
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the app bar rebinds, and no branch reads them, so every
            // pass forwards to the child.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarDashboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarDashboard
        flag 1 (0x2L): null
    flag mapping end*/
}

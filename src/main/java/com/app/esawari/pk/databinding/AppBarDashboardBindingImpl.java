/*
 * Resolves the app_bar_dashboard layout into a four-slot array: slot 0 is the root
 * CoordinatorLayout, slot 1 is the included content_main_dashboard binding, and slots 2 and 3 are
 * the app bar and toolbar. It keeps that included binding in step. Invalidation, pending checks,
 * the lifecycle owner and each bind pass are forwarded to contentLayout, and a change that
 * contentLayout reports sets flag 0 of a two-flag dirty long.
 */
package com.app.esawari.pk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.esawari.pk.BR;
import com.app.esawari.pk.R;

public class AppBarDashboardBindingImpl extends AppBarDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) puts the include directly under the root at slot 0, with its binding
        // at slot 1. The size 4 counts the root, the include and the two ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_main_dashboard"},
            new int[] {1},
            new int[] {R.layout.content_main_dashboard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, and contentLayout is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.app.esawari.pk.databinding.ContentMainDashboardBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's lookup tag after mapping, before setRootTag records this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidate flag; 0x1L is kept for changes reported by
                // contentLayout.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidate, so contentLayout also rebinds in full.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside contentLayout also makes this binding report that it has pending
        // bindings.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so contentLayout uses the same lifecycle.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 maps to contentLayout; other ids fall through to false.
                return onChangeContentLayout((com.app.esawari.pk.databinding.ContentMainDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(com.app.esawari.pk.databinding.ContentMainDashboardBinding ContentLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks flag 0 and asks for a rebind.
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
            // Reset before the nested pass, so a change raised during it marks this binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // Runs contentLayout's pending bindings within this pass.
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

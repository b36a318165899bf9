/*
 * Concrete binding for the mobile bundles layout, with no variables. It maps the view tree into a
 * five-slot array: the root relative layout in slot 0, the action bar include in slot 1, and the
 * tab layout, view pager and no-data text, found by id, in slots 2 to 4. It then passes each to
 * the base constructor in that constructor's parameter order. At bind time it only forwards
 * rebinding, invalidation and the lifecycle owner to the action bar binding, and it tracks pending
 * work in a dirty-flag word guarded by the instance lock.
 */
package com.app.esawari.pk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.BR;
import com.app.esawari.pk.R;

public class ActivityMobileBundlesBindingImpl extends ActivityMobileBundlesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, one include and three views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"custom_top_action_bar"},
            new int[] {1},
            new int[] {R.layout.custom_top_action_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2, 3 and 4, which the constructor below reads back by index.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.bundlesViewPager, 3);
        sViewsWithIds.put(R.id.no_data_text, 4);
    }

    public ActivityMobileBundlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMobileBundlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the pager in slot 3 is passed first,
        // and the root container in slot 0 is passed fourth as parentContainer.
        super(bindingComponent, root, 1
            , (com.app.esawari.esawaricorelib.widgets.viewpager.ESawariViewPager) bindings[3]
            , (com.app.esawari.pk.databinding.CustomTopActionBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.parentContainer.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass reaches the action bar binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 only marks this binding as needing a pass; no variable is behind it.
                mDirtyFlags = 0x2L;
        }
        customActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included action bar binding has flags set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included binding.
        customActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action bar binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomActionBar((com.app.esawari.pk.databinding.CustomTopActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomActionBar(com.app.esawari.pk.databinding.CustomTopActionBarBinding CustomActionBar, int fieldId) {
        // Only BR._all, the child binding itself, dirties this binding.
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
            // Flags are reset before the child rebinds; nothing here depends on which flag was
            // set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(customActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customActionBar
        flag 1 (0x2L): null
    flag mapping end*/
}

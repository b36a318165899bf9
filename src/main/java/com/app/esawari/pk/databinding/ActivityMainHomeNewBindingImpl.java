/*
 * Concrete binding for the main home layout, with no variables. It maps the root constraint
 * layout, the included action bar binding and the home container, found by id, into a three-slot
 * array. After that it only forwards invalidation, rebinding and the lifecycle owner to the action
 * bar binding. A dirty-flag word, read and written under the instance lock, records whether a
 * binding pass is pending.
 */
package com.app.esawari.pk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.BR;
import com.app.esawari.pk.R;

public class ActivityMainHomeNewBindingImpl extends ActivityMainHomeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the custom_top_action_bar include and slot 2 the
        // home_container view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"custom_top_action_bar"},
            new int[] {1},
            new int[] {R.layout.custom_top_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_container, 2);
    }
    /**
     * The root has no public field in the parent binding, so it is kept here privately.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.app.esawari.pk.databinding.CustomTopActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is taken from slot 0 because no id-mapped parameter covers it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass binds the action bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 has no variable behind it; it only marks this binding as needing a pass.
                mDirtyFlags = 0x2L;
        }
        customActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if a flag is set here or the action bar binding has pending work of
        // its own.
        synchronized(this) {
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
        // No variables exist, so every id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the observed action bar binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomActionBar((com.app.esawari.pk.databinding.CustomTopActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomActionBar(com.app.esawari.pk.databinding.CustomTopActionBarBinding CustomActionBar, int fieldId) {
        // Only a whole-binding change, BR._all, sets dirty flag 0x1.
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
            // Flags are cleared under the lock before the child rebinds, so a change that arrives
            // during the child's pass sets a new flag and is not lost.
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

/*
 * Binds the wallet top-up confirmation layout to the view fields of its superclass. A static table
 * places eight view ids at slots 1 to 8 of a nine-slot array, and the root RelativeLayout takes
 * slot 0. The private constructor casts those slots into the superclass fields. The binding has no
 * variables and no observed fields, so its dirty flags only record whether a bind pass is still
 * due: invalidateAll sets them and schedules the pass, and executeBindings clears them.
 */
package com.app.esawari.pk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.esawari.pk.R;

public class ActivityTopWalletRechargeConfirmationBindingImpl extends ActivityTopWalletRechargeConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index that mapBindings fills for that id, and the private constructor
        // reads the same index back. For example, button_ok is put at 7, and bindings[7] is cast
        // to the Button handed first to super.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.esawari_official_logo, 2);
        sViewsWithIds.put(R.id.tick_logo, 3);
        sViewsWithIds.put(R.id.confirmation_title, 4);
        sViewsWithIds.put(R.id.sub_heading_1, 5);
        sViewsWithIds.put(R.id.sub_heading_2, 6);
        sViewsWithIds.put(R.id.button_ok, 7);
        sViewsWithIds.put(R.id.wait_text, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTopWalletRechargeConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slot 0 for the root plus the eight mapped ids. sIncludes is null
        // because this layout has no included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTopWalletRechargeConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // dispatch and returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag on the root view after mapping. setRootTag then records this
        // binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind pass is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, listed as "null" in the flag mapping below, and it stands
                // for a full invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the field starts with
            // every bit set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because no view here takes a bound expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

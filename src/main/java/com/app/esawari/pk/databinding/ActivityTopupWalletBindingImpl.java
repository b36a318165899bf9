/*
 * Resolves the top-up wallet layout into the abstract binding's fields and keeps the included
 * action-bar binding in step with this one. Static tables tell mapBindings where each view lands
 * in a 26-slot array: slot 0 is the root ScrollView, slot 1 is parentContainer, slot 2 is the
 * included custom_top_action_bar binding, and slots 3 to 25 are the id-bearing views. Dirty state
 * is a long holding two flags. Invalidation, pending checks, the lifecycle owner and the bind pass
 * are each forwarded to the action-bar binding, which is watched as local field 0.
 */
package com.app.esawari.pk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.esawari.pk.BR;
import com.app.esawari.pk.R;

public class ActivityTopupWalletBindingImpl extends ActivityTopupWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of slots. setIncludes(1, ...) says the include sits inside the
        // view at slot 1, and its binding is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"custom_top_action_bar"},
            new int[] {2},
            new int[] {R.layout.custom_top_action_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 are already taken by the root,
        // parentContainer and the include.
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.enter_mobile_number_row, 4);
        sViewsWithIds.put(R.id.enter_mobile_number_label, 5);
        sViewsWithIds.put(R.id.enter_mobile_number_et, 6);
        sViewsWithIds.put(R.id.prepaid_postpaid_checks_holder, 7);
        sViewsWithIds.put(R.id.prepaid_radio_holder, 8);
        sViewsWithIds.put(R.id.prepaid_radio, 9);
        sViewsWithIds.put(R.id.postpaid_radio_holder, 10);
        sViewsWithIds.put(R.id.postpaid_radio, 11);
        sViewsWithIds.put(R.id.select_payment_option_row, 12);
        sViewsWithIds.put(R.id.select_payment_options, 13);
        sViewsWithIds.put(R.id.payment_options_recycler, 14);
        sViewsWithIds.put(R.id.enter_ma_number_row, 15);
        sViewsWithIds.put(R.id.enter_ma_number_label, 16);
        sViewsWithIds.put(R.id.enter_ma_number_et, 17);
        sViewsWithIds.put(R.id.enter_amount_row, 18);
        sViewsWithIds.put(R.id.enter_amount_label, 19);
        sViewsWithIds.put(R.id.enter_amount_et, 20);
        sViewsWithIds.put(R.id.add_now_button, 21);
        sViewsWithIds.put(R.id.add_now_label, 22);
        sViewsWithIds.put(R.id.right_arrow, 23);
        sViewsWithIds.put(R.id.no_data_found, 24);
        sViewsWithIds.put(R.id.webview, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTopupWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Must stay equal to the 26 used for sIncludes, or the private constructor would read past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTopupWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included action bar, which onFieldChange
        // sees as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.app.esawari.pk.databinding.CustomTopActionBarBinding) bindings[2]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.webkit.WebView) bindings[25]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // parentContainer has no entry in sViewsWithIds. Like the root, it has its lookup tag
        // cleared after mapping.
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-invalidate flag; flag 0 is set only when the action bar
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full rebind reaches both bindings.
        customActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, pending work in the action bar still
        // counts as pending here.
        if (customActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        customActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the action bar, is handled; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomActionBar((com.app.esawari.pk.databinding.CustomTopActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomActionBar(com.app.esawari.pk.databinding.CustomTopActionBarBinding CustomActionBar, int fieldId) {
        // Only BR._all, meaning the whole nested binding changed, sets flag 0 and returns true,
        // which makes the base class schedule a rebind. Any other field id returns false.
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
            // Flags are cleared under the lock before work starts, so a change that arrives during
            // the pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs the action bar's pending bind pass as part of this one.
        executeBindingsOn(customActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customActionBar
        flag 1 (0x2L): null
    flag mapping end*/
}

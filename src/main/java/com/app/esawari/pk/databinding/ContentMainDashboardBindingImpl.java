/*
 * Binds the dashboard content layout, whose views carry no expressions, so the only thing it
 * tracks is the included top bar binding. The static tables let mapBindings place each id'd view
 * and the include into a 21-entry array in one pass over the tree, and the constructor hands those
 * entries to the base class fields. Bit 0 of the dirty flags marks a change reported by the top
 * bar and bit 1 a full invalidation; executeBindings clears both and runs the top bar's own
 * pending bindings.
 */
package com.app.esawari.pk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.esawari.pk.BR;
import com.app.esawari.pk.R;

/**
 * Implementation for content_main_dashboard; the action bar include sits directly under the root
 * RelativeLayout.
 */
public class ContentMainDashboardBindingImpl extends ContentMainDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: root at 0, the action bar include at 1, and the id'd views at 2 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The first argument is the index of the include's parent, here the root; the three arrays
        // are read by position, so the one include, custom_top_action_bar, is bound into slot 1
        // from R.layout.custom_top_action_bar.
        sIncludes.setIncludes(0, 
            new String[] {"custom_top_action_bar"},
            new int[] {1},
            new int[] {R.layout.custom_top_action_bar});
        // Every slot must be below the 21 given to mapBindings, and the constructor reads the
        // views back from the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 2);
        sViewsWithIds.put(R.id.view_pager_holder, 3);
        sViewsWithIds.put(R.id.banner_view_pager, 4);
        sViewsWithIds.put(R.id.flexible_indicator, 5);
        sViewsWithIds.put(R.id.what_would_you_like_label, 6);
        sViewsWithIds.put(R.id.menu_tiles_holder_1, 7);
        sViewsWithIds.put(R.id.bus_tickets_menu, 8);
        sViewsWithIds.put(R.id.bus_image, 9);
        sViewsWithIds.put(R.id.bus_tickets_label, 10);
        sViewsWithIds.put(R.id.wallet_menu, 11);
        sViewsWithIds.put(R.id.wallet_image, 12);
        sViewsWithIds.put(R.id.top_up_wallet_label, 13);
        sViewsWithIds.put(R.id.menu_tiles_holder_2, 14);
        sViewsWithIds.put(R.id.bundles_menu, 15);
        sViewsWithIds.put(R.id.bundle_image, 16);
        sViewsWithIds.put(R.id.bundles_label, 17);
        sViewsWithIds.put(R.id.bookings_menu, 18);
        sViewsWithIds.put(R.id.bookings_image, 19);
        sViewsWithIds.put(R.id.bookings_label, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentMainDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ContentMainDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the top bar at id 0. Arguments are not in
        // slot order: slot 4, the banner pager, comes first; each cast fails if the layout changes
        // that view's type.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.app.esawari.pk.databinding.CustomTopActionBarBinding) bindings[1]
            , (com.merhold.extensiblepageindicator.ExtensiblePageIndicator) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone and invalidates the top bar too, so both bind on the next
                // pass; requestRebind schedules that pass rather than binding here.
                mDirtyFlags = 0x2L;
        }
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
        // The top bar's pending work counts here too; right after construction the flags hold 0x2,
        // so this returns true.
        if (customActionBar.hasPendingBindings()) {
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
        customActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is watched; any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomActionBar((com.app.esawari.pk.databinding.CustomTopActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomActionBar(com.app.esawari.pk.databinding.CustomTopActionBarBinding CustomActionBar, int fieldId) {
        // Only a change of the whole top bar sets bit 0 and returns true so a rebind is requested;
        // a single-field change returns false.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first; with no expressions here, the only work left is the top bar's
        // pending bindings.
        executeBindingsOn(customActionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customActionBar
        flag 1 (0x2L): null
    flag mapping end*/
}

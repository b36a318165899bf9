/*
 * Gives typed access to the activity_top_wallet_recharge_confirmation layout: an OK button, a
 * title, two sub headings, a wait text, two image views and the main linear layout container. The
 * layout has no included binding, so the constructor only stores the views and registers nothing
 * as contained. Every static inflate and bind entry point reaches ViewDataBinding helpers with
 * this layout's id, and the overloads that take a component are deprecated.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.R;

public abstract class ActivityTopWalletRechargeConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonOk;

    @NonNull
    public final TextView confirmationTitle;

    @NonNull
    public final ImageView esawariOfficialLogo;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final TextView subHeading1;

    @NonNull
    public final TextView subHeading2;

    @NonNull
    public final ImageView tickLogo;

    @NonNull
    public final TextView waitText;

    /**
     * _localFieldCount goes straight to the base class, and each view argument is stored unchanged
     * in its non-null field.
     */
    protected ActivityTopWalletRechargeConfirmationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonOk, TextView confirmationTitle,
            ImageView esawariOfficialLogo, LinearLayout mainContainer, TextView subHeading1,
            TextView subHeading2, ImageView tickLogo, TextView waitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOk = buttonOk;
        this.confirmationTitle = confirmationTitle;
        this.esawariOfficialLogo = esawariOfficialLogo;
        this.mainContainer = mainContainer;
        this.subHeading1 = subHeading1;
        this.subHeading2 = subHeading2;
        this.tickLogo = tickLogo;
        this.waitText = waitText;
    }

    @NonNull
    public static ActivityTopWalletRechargeConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopWalletRechargeConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates this layout under root; with attachToRoot false, root only supplies layout
        // parameters and the caller adds the view.
        return ViewDataBinding.<ActivityTopWalletRechargeConfirmationBinding>inflateInternal(inflater, R.layout.activity_top_wallet_recharge_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopWalletRechargeConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopWalletRechargeConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root element's layout parameters are not resolved against any
        // container.
        return ViewDataBinding.<ActivityTopWalletRechargeConfirmationBinding>inflateInternal(inflater, R.layout.activity_top_wallet_recharge_confirmation, null, false, component);
    }

    public static ActivityTopWalletRechargeConfirmationBinding bind(@NonNull View view) {
        // Wraps an existing view tree from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopWalletRechargeConfirmationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the helper's result to this binding type for the given layout id.
        return (ActivityTopWalletRechargeConfirmationBinding)bind(component, view, R.layout.activity_top_wallet_recharge_confirmation);
    }
}

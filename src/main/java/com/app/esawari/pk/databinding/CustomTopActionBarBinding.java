/*
 * Base binding type for the top bar layout, holding the four views a screen changes plus the
 * static entry points. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.custom_top_action_bar, and that layout id decides which implementation is
 * built; the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.R;

/**
 * Binding for R.layout.custom_top_action_bar, the top bar included by the dashboard, search,
 * bundles and top-up screens; each screen sets the title and which of the icons show.
 */
public abstract class CustomTopActionBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView hamburgerBackIcon;

  @NonNull
  public final TextView hamburgerMenuIcon;

  @NonNull
  public final ImageView listDirectionChangerIcon;

  protected CustomTopActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBarTitle, TextView hamburgerBackIcon, TextView hamburgerMenuIcon,
      ImageView listDirectionChangerIcon) {
    // The local field count comes from the implementation; for this layout it is 0, as nothing in
    // it is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.hamburgerBackIcon = hamburgerBackIcon;
    this.hamburgerMenuIcon = hamburgerMenuIcon;
    this.listDirectionChangerIcon = listDirectionChangerIcon;
  }

  @NonNull
  public static CustomTopActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTopActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true the bar is added to root; with false the root only
    // supplies layout params.
    return ViewDataBinding.<CustomTopActionBarBinding>inflateInternal(inflater, R.layout.custom_top_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTopActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTopActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the bar's root take effect only once it is added
    // somewhere.
    return ViewDataBinding.<CustomTopActionBarBinding>inflateInternal(inflater, R.layout.custom_top_action_bar, null, false, component);
  }

  public static CustomTopActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTopActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_top_action_bar inflation; the result is cast to this type.
    return (CustomTopActionBarBinding)bind(component, view, R.layout.custom_top_action_bar);
  }
}

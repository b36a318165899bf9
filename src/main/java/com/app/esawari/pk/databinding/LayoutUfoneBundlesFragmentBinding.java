/*
 * Exposes the single TextView handle of layout_ufone_bundles_fragment, along with static factories
 * that inflate that layout or attach to one that is already inflated. Overloads without a
 * component fall through to the deprecated ones, passing DataBindingUtil.getDefaultComponent().
 * Those in turn call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.R;

public abstract class LayoutUfoneBundlesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView ufoneBundlesComingSoon;

  /**
   * Called by the concrete subclass with the TextView already found in the view tree. The view is
   * stored once in a final field and is never reassigned.
   */
  protected LayoutUfoneBundlesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ufoneBundlesComingSoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ufoneBundlesComingSoon = ufoneBundlesComingSoon;
  }

  @NonNull
  public static LayoutUfoneBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is @NonNull here, and attachToRoot decides whether the inflated layout is also added to
    // it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUfoneBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUfoneBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_ufone_bundles_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUfoneBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUfoneBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<LayoutUfoneBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_ufone_bundles_fragment, null, false, component);
  }

  public static LayoutUfoneBundlesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUfoneBundlesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of this layout, and the library's result is narrowed to this
    // type.
    return (LayoutUfoneBundlesFragmentBinding)bind(component, view, R.layout.layout_ufone_bundles_fragment);
  }
}

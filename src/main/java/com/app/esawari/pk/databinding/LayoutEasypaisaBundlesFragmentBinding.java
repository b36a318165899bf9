/*
 * Base binding type for the bundles fragment layout. All static overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_easypaisa_bundles_fragment, and
 * that layout id decides which implementation is built; the ones that take no component supply
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.layout_easypaisa_bundles_fragment, exposing only the coming-soon text view.
 */
public abstract class LayoutEasypaisaBundlesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView easyPaisaBundlesComingSoon;

  protected LayoutEasypaisaBundlesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView easyPaisaBundlesComingSoon) {
    // Local field count is 0 in the implementation, as nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.easyPaisaBundlesComingSoon = easyPaisaBundlesComingSoon;
  }

  @NonNull
  public static LayoutEasypaisaBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the view is added to root or root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEasypaisaBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEasypaisaBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_easypaisa_bundles_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEasypaisaBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEasypaisaBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back unattached and its root's layout_ attributes take effect
    // only once it is added.
    return ViewDataBinding.<LayoutEasypaisaBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_easypaisa_bundles_fragment, null, false, component);
  }

  public static LayoutEasypaisaBundlesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEasypaisaBundlesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the result is cast to this type.
    return (LayoutEasypaisaBundlesFragmentBinding)bind(component, view, R.layout.layout_easypaisa_bundles_fragment);
  }
}

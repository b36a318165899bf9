/*
 * Declares the typed view handles for the layout_packages_pagger_fragment layout and the static
 * entry points that create a binding for it or attach one to an existing view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() as the component. The four public view fields are set once
 * in the constructor and are read by callers after the binding is created.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.esawaricorelib.widgets.recyclerview.ESawariRecyclerView;
import com.app.esawari.pk.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class LayoutPackagesPaggerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentHolder;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final DiscreteScrollView packagesDiscreteScrollView;

  @NonNull
  public final ESawariRecyclerView packagesRecyclerView;

  /**
   * Subclasses pass in the views already found in the inflated tree, and _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected LayoutPackagesPaggerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentHolder, TextView noDataText,
      DiscreteScrollView packagesDiscreteScrollView, ESawariRecyclerView packagesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHolder = contentHolder;
    this.noDataText = noDataText;
    this.packagesDiscreteScrollView = packagesDiscreteScrollView;
    this.packagesRecyclerView = packagesRecyclerView;
  }

  @NonNull
  public static LayoutPackagesPaggerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which stays null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPackagesPaggerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPackagesPaggerFragmentBinding>inflateInternal(inflater, R.layout.layout_packages_pagger_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPackagesPaggerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPackagesPaggerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<LayoutPackagesPaggerFragmentBinding>inflateInternal(inflater, R.layout.layout_packages_pagger_fragment, null, false, component);
  }

  public static LayoutPackagesPaggerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPackagesPaggerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout_packages_pagger_fragment inflation, and the library's
    // result is cast to this type.
    return (LayoutPackagesPaggerFragmentBinding)bind(component, view, R.layout.layout_packages_pagger_fragment);
  }
}

/*
 * Declares typed handles for the layout_zong_bundles_fragment views: a content RelativeLayout, a
 * TextView, an ESawariViewPager and a TabLayout. It also provides static factories for inflating
 * or binding the layout. Each inflate path reaches ViewDataBinding.inflateInternal with that
 * layout id, and each bind path reaches ViewDataBinding.bind. Overloads that lack a component
 * supply DataBindingUtil.getDefaultComponent().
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

import com.app.esawari.esawaricorelib.widgets.viewpager.ESawariViewPager;
import com.app.esawari.pk.R;
import com.google.android.material.tabs.TabLayout;

public abstract class LayoutZongBundlesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentHolder;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ESawariViewPager packagesViewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The subclass supplies the four views already found in the inflated tree, and each one is
   * stored once in a final field.
   */
  protected LayoutZongBundlesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentHolder, TextView noDataText,
      ESawariViewPager packagesViewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHolder = contentHolder;
    this.noDataText = noDataText;
    this.packagesViewPager = packagesViewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static LayoutZongBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is @NonNull here, and attachToRoot decides whether the inflated layout is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZongBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZongBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_zong_bundles_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZongBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZongBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and the caller adds it to a
    // container.
    return ViewDataBinding.<LayoutZongBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_zong_bundles_fragment, null, false, component);
  }

  public static LayoutZongBundlesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZongBundlesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout, and the library's result is cast to this type.
    return (LayoutZongBundlesFragmentBinding)bind(component, view, R.layout.layout_zong_bundles_fragment);
  }
}

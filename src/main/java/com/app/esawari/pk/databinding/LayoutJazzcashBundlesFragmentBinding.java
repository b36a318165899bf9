/*
 * Declares the abstract data-binding type for the JazzCash bundles layout, holding its one view
 * field, which the generated subclass fills. The static helpers either inflate the layout or bind
 * an existing view through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones, which do the work.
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
 * Binding for R.layout.layout_jazzcash_bundles_fragment, exposing only the coming-soon text view.
 */
public abstract class LayoutJazzcashBundlesFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it stays non-null for the binding's life.
   */
  @NonNull
  public final TextView jazzCashBundlesComingSoon;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the subclass passes 0.
   */
  protected LayoutJazzcashBundlesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView jazzCashBundlesComingSoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jazzCashBundlesComingSoon = jazzCashBundlesComingSoon;
  }

  @NonNull
  public static LayoutJazzcashBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJazzcashBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflater uses root only for layout parameters and returns the
    // binding made for this layout.
    return ViewDataBinding.<LayoutJazzcashBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_jazzcash_bundles_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutJazzcashBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJazzcashBundlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<LayoutJazzcashBundlesFragmentBinding>inflateInternal(inflater, R.layout.layout_jazzcash_bundles_fragment, null, false, component);
  }

  public static LayoutJazzcashBundlesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJazzcashBundlesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the binding registered for this layout id as a ViewDataBinding,
    // hence the cast.
    return (LayoutJazzcashBundlesFragmentBinding)bind(component, view, R.layout.layout_jazzcash_bundles_fragment);
  }
}

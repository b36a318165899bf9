/*
 * Declares typed handles for the app_bar_dashboard layout: an AppBarLayout, a Toolbar and a nested
 * binding for the dashboard content layout, plus static inflate and bind entry points. Every
 * inflate overload ends in inflateInternal with that layout id, and the non-deprecated overloads
 * supply the default component.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is a nested binding, not a View. Its views, including its own action-bar binding, are
   * reached through its fields.
   */
  @NonNull
  public final ContentMainDashboardBinding contentLayout;

  @NonNull
  public final Toolbar toolbar;

  protected AppBarDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ContentMainDashboardBinding contentLayout, Toolbar toolbar) {
    // The subclass passes 1 here, the single observed field, which is contentLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    // Makes this binding the container of contentLayout, so rebind requests from it go through
    // this binding.
    setContainedBinding(this.contentLayout);
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root that the caller must add.
    return ViewDataBinding.<AppBarDashboardBinding>inflateInternal(inflater, R.layout.app_bar_dashboard, null, false, component);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarDashboardBinding>inflateInternal(inflater, R.layout.app_bar_dashboard, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated app_bar_dashboard view using the default component.
   */
  public static AppBarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#bind(View)}
   */
  @Deprecated
  public static AppBarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result to this binding type.
    return (AppBarDashboardBinding)bind(component, view, R.layout.app_bar_dashboard);
  }
}

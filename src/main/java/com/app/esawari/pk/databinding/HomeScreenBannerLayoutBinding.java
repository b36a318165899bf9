/*
 * Base binding type for one banner page, holding the image a page shows. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.home_screen_banner_layout, which picks the implementation, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.esawari.pk.R;

/**
 * Binding for R.layout.home_screen_banner_layout, one page of the dashboard banner pager.
 */
public abstract class HomeScreenBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  protected HomeScreenBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerImageView) {
    // The implementation passes 0 local fields, as nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
  }

  @NonNull
  public static HomeScreenBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the page view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeScreenBannerLayoutBinding>inflateInternal(inflater, R.layout.home_screen_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeScreenBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the page root apply only once it is added
    // to a container.
    return ViewDataBinding.<HomeScreenBannerLayoutBinding>inflateInternal(inflater, R.layout.home_screen_banner_layout, null, false, component);
  }

  public static HomeScreenBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScreenBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a banner layout inflation; the result is cast to this type.
    return (HomeScreenBannerLayoutBinding)bind(component, view, R.layout.home_screen_banner_layout);
  }
}

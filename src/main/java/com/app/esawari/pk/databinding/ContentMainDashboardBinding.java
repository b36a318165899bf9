/*
 * Declares typed handles for the content_main_dashboard layout, plus static inflate and bind entry
 * points. The handles cover a banner ViewPager with an ExtensiblePageIndicator, four menu tiles
 * (bookings, bundles, bus tickets and wallet), an included action-bar binding and container views.
 * Each tile is a RelativeLayout holding an ImageView and a TextView label. The inflate overloads
 * go through inflateInternal with that layout id, the bind overloads wrap an inflated view, and a
 * subclass fills each final field once through the protected constructor.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.esawari.pk.R;
import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;

/**
 * AppBarDashboardBinding holds an instance of this type as its nested contentLayout, so changes
 * here can reach that binding's pass.
 */
public abstract class ContentMainDashboardBinding extends ViewDataBinding {
  /**
   * The banner pager; flexibleIndicator is the page indicator view that sits beside it.
   */
  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final ImageView bookingsImage;

  @NonNull
  public final TextView bookingsLabel;

  @NonNull
  public final RelativeLayout bookingsMenu;

  @NonNull
  public final ImageView bundleImage;

  @NonNull
  public final TextView bundlesLabel;

  @NonNull
  public final RelativeLayout bundlesMenu;

  @NonNull
  public final ImageView busImage;

  @NonNull
  public final TextView busTicketsLabel;

  @NonNull
  public final RelativeLayout busTicketsMenu;

  /**
   * A nested binding rather than a View, so its widgets are reached through its own fields.
   */
  @NonNull
  public final CustomTopActionBarBinding customActionBar;

  @NonNull
  public final ExtensiblePageIndicator flexibleIndicator;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * The two holder layouts group the menu tiles; the tiles themselves are the four *Menu fields.
   */
  @NonNull
  public final RelativeLayout menuTilesHolder1;

  @NonNull
  public final RelativeLayout menuTilesHolder2;

  @NonNull
  public final TextView topUpWalletLabel;

  @NonNull
  public final RelativeLayout viewPagerHolder;

  @NonNull
  public final ImageView walletImage;

  /**
   * The wallet tile's label is topUpWalletLabel, not a walletLabel field.
   */
  @NonNull
  public final RelativeLayout walletMenu;

  @NonNull
  public final TextView whatWouldYouLikeLabel;

  protected ContentMainDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager bannerViewPager, ImageView bookingsImage, TextView bookingsLabel,
      RelativeLayout bookingsMenu, ImageView bundleImage, TextView bundlesLabel,
      RelativeLayout bundlesMenu, ImageView busImage, TextView busTicketsLabel,
      RelativeLayout busTicketsMenu, CustomTopActionBarBinding customActionBar,
      ExtensiblePageIndicator flexibleIndicator, RelativeLayout mainContainer,
      RelativeLayout menuTilesHolder1, RelativeLayout menuTilesHolder2, TextView topUpWalletLabel,
      RelativeLayout viewPagerHolder, ImageView walletImage, RelativeLayout walletMenu,
      TextView whatWouldYouLikeLabel) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
    this.bookingsImage = bookingsImage;
    this.bookingsLabel = bookingsLabel;
    this.bookingsMenu = bookingsMenu;
    this.bundleImage = bundleImage;
    this.bundlesLabel = bundlesLabel;
    this.bundlesMenu = bundlesMenu;
    this.busImage = busImage;
    this.busTicketsLabel = busTicketsLabel;
    this.busTicketsMenu = busTicketsMenu;
    this.customActionBar = customActionBar;
    // Makes this binding the container of the nested action bar, so that binding's rebind requests
    // go through this one.
    setContainedBinding(this.customActionBar);
    this.flexibleIndicator = flexibleIndicator;
    this.mainContainer = mainContainer;
    this.menuTilesHolder1 = menuTilesHolder1;
    this.menuTilesHolder2 = menuTilesHolder2;
    this.topUpWalletLabel = topUpWalletLabel;
    this.viewPagerHolder = viewPagerHolder;
    this.walletImage = walletImage;
    this.walletMenu = walletMenu;
    this.whatWouldYouLikeLabel = whatWouldYouLikeLabel;
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root that the caller must add.
    return ViewDataBinding.<ContentMainDashboardBinding>inflateInternal(inflater, R.layout.content_main_dashboard, null, false, component);
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload to inflate against a parent, optionally attaching the result to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged to inflateInternal.
    return ViewDataBinding.<ContentMainDashboardBinding>inflateInternal(inflater, R.layout.content_main_dashboard, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from content_main_dashboard, using the default component.
   */
  public static ContentMainDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#bind(View)}
   */
  @Deprecated
  public static ContentMainDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result of bind is cast to this binding type.
    return (ContentMainDashboardBinding)bind(component, view, R.layout.content_main_dashboard);
  }
}

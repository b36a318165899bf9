/*
 * Declares typed handles for the views of the activity_topup_wallet layout, plus the static entry
 * points that produce them. Every inflate overload ends in inflateInternal with that layout id. A
 * call either leaves the result detached (null parent, no attach) or passes through the caller's
 * parent and attach flag. The bind overloads wrap a view that is already inflated. The
 * non-deprecated overloads supply DataBindingUtil's default component, and a subclass fills every
 * final field once, through the protected constructor.
 */
package com.app.esawari.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.pk.R;

/**
 * Screens read these public final fields instead of looking views up by id. The subclass resolves
 * each view and passes it to the constructor, so the fields are never reassigned afterwards.
 */
public abstract class ActivityTopupWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addNowButton;

  @NonNull
  public final TextView addNowLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is a nested binding for an included layout, not a View. Its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final CustomTopActionBarBinding customActionBar;

  /**
   * The amount, MA number and mobile number inputs each come as a trio: a ConstraintLayout row, a
   * TextView label and an EditText.
   */
  @NonNull
  public final EditText enterAmountEt;

  @NonNull
  public final TextView enterAmountLabel;

  @NonNull
  public final ConstraintLayout enterAmountRow;

  @NonNull
  public final EditText enterMaNumberEt;

  @NonNull
  public final TextView enterMaNumberLabel;

  @NonNull
  public final ConstraintLayout enterMaNumberRow;

  @NonNull
  public final EditText enterMobileNumberEt;

  @NonNull
  public final TextView enterMobileNumberLabel;

  @NonNull
  public final ConstraintLayout enterMobileNumberRow;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * The list of payment options shown under the select-payment-option row; noDataFound is a
   * separate TextView.
   */
  @NonNull
  public final RecyclerView paymentOptionsRecycler;

  @NonNull
  public final RadioButton postpaidRadio;

  @NonNull
  public final ConstraintLayout postpaidRadioHolder;

  @NonNull
  public final ConstraintLayout prepaidPostpaidChecksHolder;

  @NonNull
  public final RadioButton prepaidRadio;

  @NonNull
  public final ConstraintLayout prepaidRadioHolder;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ConstraintLayout selectPaymentOptionRow;

  @NonNull
  public final TextView selectPaymentOptions;

  /**
   * A WebView handle kept alongside the form views; this class does not load anything into it.
   */
  @NonNull
  public final WebView webview;

  protected ActivityTopupWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addNowButton, TextView addNowLabel, ConstraintLayout contentLayout,
      CustomTopActionBarBinding customActionBar, EditText enterAmountEt, TextView enterAmountLabel,
      ConstraintLayout enterAmountRow, EditText enterMaNumberEt, TextView enterMaNumberLabel,
      ConstraintLayout enterMaNumberRow, EditText enterMobileNumberEt,
      TextView enterMobileNumberLabel, ConstraintLayout enterMobileNumberRow, TextView noDataFound,
      RelativeLayout parentContainer, RecyclerView paymentOptionsRecycler,
      RadioButton postpaidRadio, ConstraintLayout postpaidRadioHolder,
      ConstraintLayout prepaidPostpaidChecksHolder, RadioButton prepaidRadio,
      ConstraintLayout prepaidRadioHolder, ImageView rightArrow,
      ConstraintLayout selectPaymentOptionRow, TextView selectPaymentOptions, WebView webview) {
    // _localFieldCount is the number of observed local fields; the subclass for this layout passes
    // 1, for the included action bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNowButton = addNowButton;
    this.addNowLabel = addNowLabel;
    this.contentLayout = contentLayout;
    this.customActionBar = customActionBar;
    // Makes this binding the container of the nested action-bar binding, so rebind requests from
    // the nested binding are routed through this one.
    setContainedBinding(this.customActionBar);
    this.enterAmountEt = enterAmountEt;
    this.enterAmountLabel = enterAmountLabel;
    this.enterAmountRow = enterAmountRow;
    this.enterMaNumberEt = enterMaNumberEt;
    this.enterMaNumberLabel = enterMaNumberLabel;
    this.enterMaNumberRow = enterMaNumberRow;
    this.enterMobileNumberEt = enterMobileNumberEt;
    this.enterMobileNumberLabel = enterMobileNumberLabel;
    this.enterMobileNumberRow = enterMobileNumberRow;
    this.noDataFound = noDataFound;
    this.parentContainer = parentContainer;
    this.paymentOptionsRecycler = paymentOptionsRecycler;
    this.postpaidRadio = postpaidRadio;
    this.postpaidRadioHolder = postpaidRadioHolder;
    this.prepaidPostpaidChecksHolder = prepaidPostpaidChecksHolder;
    this.prepaidRadio = prepaidRadio;
    this.prepaidRadioHolder = prepaidRadioHolder;
    this.rightArrow = rightArrow;
    this.selectPaymentOptionRow = selectPaymentOptionRow;
    this.selectPaymentOptions = selectPaymentOptions;
    this.webview = webview;
  }

  @NonNull
  public static ActivityTopupWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so a caller only needs a LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityTopupWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent and
    // is not added anywhere; the caller must attach it.
    return ViewDataBinding.<ActivityTopupWalletBinding>inflateInternal(inflater, R.layout.activity_topup_wallet, null, false, component);
  }

  @NonNull
  public static ActivityTopupWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the layout should size itself against a parent, or be added to it
    // directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityTopupWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged to inflateInternal.
    return ViewDataBinding.<ActivityTopupWalletBinding>inflateInternal(inflater, R.layout.activity_topup_wallet, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_topup_wallet instead of inflating a new one.
   */
  public static ActivityTopupWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   *
   * @deprecated Use {@link DataBindingUtil#bind(View)}
   */
  @Deprecated
  public static ActivityTopupWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so it is cast to this type for the caller.
    return (ActivityTopupWalletBinding)bind(component, view, R.layout.activity_topup_wallet);
  }
}

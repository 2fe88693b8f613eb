/*
 * Declares the abstract binding for the amount-input screen. It holds the model and activity
 * variables and the views a subclass maps from the inflated layout. The constructor stores ten of
 * the passed views as final fields, and the variables stay null until they are assigned.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.AmountInputView;
import com.fenvetix.dorledex.component.LKLAdView;
import com.fenvetix.dorledex.ui.amount.AmountInputActivity;
import com.fenvetix.dorledex.ui.amount.AmountInputActivityModel;

public abstract class ActivityAmountInputBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once, in the constructor, from the views the
   * subclass maps.
   */
  @NonNull
  public final LKLAdView adView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final AmountInputView amountInputView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public AmountInputActivityModel mAmountInputModel;

  @Bindable
  public AmountInputActivity mAmountInputActivity;

  /**
   * A subclass must pass the views in this parameter order, which differs from the field order.
   * contentLayout, okText and adImage are accepted but not stored, and both okText and adImage are
   * typed as TextView.
   */
  public ActivityAmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AmountInputView amountInputView, LinearLayout contentLayout,
      ImageView iconImage, TextView titleText, RelativeLayout bottomLayout, TextView subtitleText,
      TextView noticeText, LKLAdView adView, TextView amountText, TextView hintText,
      TextView okText, TextView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.amountText = amountText;
    this.amountInputView = amountInputView;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.noticeText = noticeText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}

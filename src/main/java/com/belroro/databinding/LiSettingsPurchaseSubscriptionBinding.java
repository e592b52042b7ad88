/*
 * An abstract data binding base for a purchase row. It exposes the row's views as final fields and
 * two bindable variables, a PurchaseEntity and a click listener. Subclasses implement the two
 * setters, and the static inflate builds a binding from the li_settings_purchase_subscription
 * layout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;

/**
 * Subscription purchase row binding: five text views and the description container, plus the two
 * bindable variables that the layout-specific subclasses push into the views. The constructor
 * takes the views in the order the subclasses pass them (slots 10, 9, 8, 2, 5 and 4).
 */
public abstract class LiSettingsPurchaseSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  public PurchaseEntity mPurchaseEntity;

  @Bindable
  public OnItemClickListenerBinding mItemClickListener;

  /**
   * Each view parameter is stored in the field of the same name, so callers must pass them in
   * exactly this order: amount, badge, duration, subtitle, container, title.
   */
  public LiSettingsPurchaseSubscriptionBinding(Object _bindingComponent, View _root,
      TextView amountView, TextView badgeView, TextView durationView, TextView subtitleView,
      LinearLayout containerLayout, TextView titleView) {
    // The base class tracks zero observable local fields.
    super(_bindingComponent, _root, 0);
    this.amountView = amountView;
    this.badgeView = badgeView;
    this.durationView = durationView;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
  }

  public abstract void setPurchaseEntity(@Nullable PurchaseEntity purchaseEntity);

  public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  /**
   * Both getters return the fields as stored, which is null before any value is set.
   */
  @Nullable
  public PurchaseEntity getPurchaseEntity() {
    return mPurchaseEntity;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  /** Inflates li_settings_purchase_subscription and binds it. */
  @NonNull
  public static LiSettingsPurchaseSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; the default binding component is
    // used.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_settings_purchase_subscription, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the views and the two bindable variables of the rent purchase row: a PurchaseEntity and
 * an item click listener. Concrete subclasses turn setter calls into dirty bits and fill the four
 * TextViews when bindings execute. inflate is the entry point that builds a concrete instance from
 * the layout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiSettingsPurchaseRentBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public PurchaseEntity mPurchaseEntity;

  @Bindable
  public OnItemClickListenerBinding mItemClickListener;

  /**
   * Passes 0 as the count of observed local fields, which is why the subclasses' onFieldChange has
   * nothing to handle.
   */
  public LiSettingsPurchaseRentBinding(Object _bindingComponent, View _root,
      TextView durationView, TextView priceView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.durationView = durationView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setPurchaseEntity(@Nullable PurchaseEntity purchaseEntity);

  public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  /**
   * Returns whatever setPurchaseEntity last stored, or null if it was never called.
   */
  @Nullable
  public PurchaseEntity getPurchaseEntity() {
    return mPurchaseEntity;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  /** Inflates li_settings_purchase_rent and binds it. */
  @NonNull
  public static LiSettingsPurchaseRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The data-binding library picks the concrete subclass that matches the layout resource
    // actually inflated, so callers only see this abstract type.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_settings_purchase_rent, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

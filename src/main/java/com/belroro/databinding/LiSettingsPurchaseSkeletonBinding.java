/*
 * Declares the views of the purchase skeleton layout and its one bindable PurchaseEntity; the
 * subclass fills the header text, visibilities and image from that entity when bindings execute.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.PurchaseEntity;

public abstract class LiSettingsPurchaseSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final View iconView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final View barView;

  @NonNull
  public final View titleView;

  @Bindable
  public PurchaseEntity mPurchaseEntity;

  public LiSettingsPurchaseSkeletonBinding(Object _bindingComponent, View _root,
      View iconView, TextView headerView, View barView, View titleView) {
    // No local fields are observed, so changes inside the entity are not tracked; only
    // setPurchaseEntity triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.headerView = headerView;
    this.barView = barView;
    this.titleView = titleView;
  }

  public abstract void setPurchaseEntity(@Nullable PurchaseEntity purchaseEntity);

  @Nullable
  public PurchaseEntity getPurchaseEntity() {
    return mPurchaseEntity;
  }
}

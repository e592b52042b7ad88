package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;

/**
 * Binding with a purchase and an item click listener; implementations keep both in these fields
 * and raise a dirty bit in each setter.
 */
public abstract class LiSettingsPurchaseActiveRentBinding extends ViewDataBinding {
    @Bindable
    public PurchaseEntity purchase;
    @Bindable
    public OnItemClickListenerBinding itemClickListener;

    public LiSettingsPurchaseActiveRentBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    public abstract void setPurchase(@Nullable PurchaseEntity purchase);

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  protected PurchaseEntity mPurchase;

  @Nullable
  public PurchaseEntity getPurchase() {
    return mPurchase;
  }
}

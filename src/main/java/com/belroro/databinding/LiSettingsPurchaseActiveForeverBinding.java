package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;

/**
 * Holds no views, only a nullable purchase and listener bound through the abstract setters.
 */
public abstract class LiSettingsPurchaseActiveForeverBinding extends ViewDataBinding {
    @Bindable
    public PurchaseEntity mpurchase;
    @Bindable
    public OnItemClickListenerBinding mlistener;

    public LiSettingsPurchaseActiveForeverBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

    public abstract void setPurchase(@Nullable PurchaseEntity purchase);

  @Nullable
  protected OnItemClickListenerBinding mListener;

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }

  @Nullable
  protected PurchaseEntity mPurchase;

  @Nullable
  public PurchaseEntity getPurchase() {
    return mPurchase;
  }
}

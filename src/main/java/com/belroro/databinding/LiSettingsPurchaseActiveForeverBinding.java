/*
 * Declares the data-binding contract for a settings row showing a purchase that is active forever.
 * It has a PurchaseEntity and a click listener as bindable values and no view fields. A static
 * inflate method creates the layout and its generated binding in a single call.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiSettingsPurchaseActiveForeverBinding extends ViewDataBinding {
    @Bindable
    public PurchaseEntity mpurchase;
    @Bindable
    public OnItemClickListenerBinding mlistener;

    public LiSettingsPurchaseActiveForeverBinding(View root, Object bindingComponent) {
        // No observable fields are tracked, so rebinds come only from the setters.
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

  /** Inflates li_settings_purchase_active_forever and binds it. */
  @NonNull
  public static LiSettingsPurchaseActiveForeverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding generated for it, using the app's default binding component.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_settings_purchase_active_forever, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

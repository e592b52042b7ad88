/*
 * Abstract base for the rent row binding. It holds the bindable purchase and item click listener
 * fields, declares the setters that the generated implementation provides, and offers inflate,
 * which builds the layout with the default DataBindingComponent and returns its binding. The
 * getters read the public purchase and itemClickListener fields, not the protected m-prefixed
 * ones.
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

public abstract class LiSettingsPurchaseActiveRentBinding extends ViewDataBinding {
    @Bindable
    public PurchaseEntity purchase;
    @Bindable
    public OnItemClickListenerBinding itemClickListener;

    public LiSettingsPurchaseActiveRentBinding(View root, Object bindingComponent) {
        // The 0 passed on is the number of observable fields this binding watches. None are
        // watched, which fits onFieldChange returning false in the implementation.
        super(bindingComponent, root, 0);
    }

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    public abstract void setPurchase(@Nullable PurchaseEntity purchase);

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return itemClickListener;
  }

  @Nullable
  protected PurchaseEntity mPurchase;

  @Nullable
  public PurchaseEntity getPurchase() {
    return purchase;
  }

  /** Inflates li_settings_purchase_active_rent and binds it. */
  @NonNull
  public static LiSettingsPurchaseActiveRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. The returned object is the
    // layout's generated binding, cast to this base type.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_settings_purchase_active_rent, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

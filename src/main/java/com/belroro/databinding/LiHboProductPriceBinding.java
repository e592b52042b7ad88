/*
 * Declares the shared binding type for one product price row. Each layout-specific subclass hands
 * in three text views. The type holds two bindable slots, one for the product item and one for its
 * price holder, and abstract setters that subclasses implement to store a value, mark it dirty and
 * request a rebind. The getters read back those bindable slots. The static inflate call builds
 * whichever subclass data binding selects for the layout resource in the current configuration.
 */
package com.belroro.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.hbo_product.HboProductPriceHolder;
import com.belroro.repositories.models.HboProductItem;

public abstract class LiHboProductPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public HboProductItem item;
    @Bindable
    public HboProductPriceHolder priceHolder;

    /**
     * Each subclass passes these views in its own slot order. The 0 tells the base class that no
     * observable fields are tracked.
     */
    public LiHboProductPriceBinding(DataBindingComponent component, View root, TextView priceText, TextView descriptionText, TextView titleText) {
        super(component, root, 0);
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable HboProductItem item);

    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  @Nullable
  protected HboProductItem mItem;

  @Nullable
  public HboProductItem getItem() {
    return item;
  }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return priceHolder;
  }

    /** Inflates li_hbo_product_price and binds it. */
    @NonNull
    public static LiHboProductPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_hbo_product_price, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

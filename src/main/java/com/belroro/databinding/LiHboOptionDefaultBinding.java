/*
 * Declares the price, description and title views and two bindable values for the default product
 * option layout, a click holder and a product item, and inflates that layout with the default
 * component. The setters are abstract, so storing the values and scheduling the bind are left to
 * the implementation.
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
import com.belroro.lists.hbo_product.HboOptionDefaultHolder;
import com.belroro.repositories.models.HboProductItem;

public abstract class LiHboOptionDefaultBinding extends ViewDataBinding {
    /**
     * Narrowed to HboOptionDefaultHolder, while setHolder takes OnItemClickListenerBinding.
     */
    @Bindable
    public HboOptionDefaultHolder holder;
    @Bindable
    public HboProductItem item;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;

    /**
     * The views arrive as price, description, title, matching the argument names rather than the
     * field order.
     */
    public LiHboOptionDefaultBinding(DataBindingComponent dataBindingComponent, View view, TextView priceView, TextView descriptionView, TextView titleView) {
        super(dataBindingComponent, view, 0);
        this.price = priceView;
        this.description = descriptionView;
        this.title = titleView;
    }

    public abstract void setHolder(@Nullable OnItemClickListenerBinding onItemClickListenerBinding);

    public abstract void setItem(@Nullable HboProductItem hboProductItem);

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Returns the holder field that the implementation's setHolder writes, rather than mHolder.
    return holder;
  }

  @Nullable
  protected HboProductItem mItem;

  @Nullable
  public HboProductItem getItem() {
    // Likewise returns item rather than mItem.
    return item;
  }

    /** Inflates li_hbo_option_default and binds it. */
    @NonNull
    public static LiHboOptionDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_hbo_option_default, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

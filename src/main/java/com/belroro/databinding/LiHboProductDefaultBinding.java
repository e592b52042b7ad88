/*
 * Shared base for the default product row bindings: it holds the button, description and title
 * TextViews plus the bindable holder and item that subclass setters fill. The getters prefer those
 * bindable fields and fall back to the protected mHolder and mItem when they are null. inflate
 * builds the row layout with the default binding component.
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
import com.belroro.lists.hbo_product.HboProductDefaultHolder;
import com.belroro.repositories.models.HboProductItem;

public abstract class LiHboProductDefaultBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonTextView;
    @NonNull
    public final TextView descriptionView;
    @Bindable
    public HboProductDefaultHolder holder;
    @Bindable
    public HboProductItem item;
    @NonNull
    public final TextView titleView;

    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

    public abstract void setItem(@Nullable HboProductItem item);

    public LiHboProductDefaultBinding(DataBindingComponent bindingComponent, View root, TextView buttonTextView, TextView descriptionView, TextView titleView) {
        // Zero local observable fields, so updates arrive only through setHolder and setItem.
        super(bindingComponent, root, 0);
        this.buttonTextView = buttonTextView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Example: before setHolder runs, holder is null, so mHolder is returned, and that may itself
    // be null.
    return holder != null ? holder : mHolder;
  }

  @Nullable
  protected HboProductItem mItem;

  @Nullable
  public HboProductItem getItem() {
    // Uses the same fallback as getHolder: item first, then mItem.
    return item != null ? item : mItem;
  }

    /** Inflates li_hbo_product_default and binds it. */
    @NonNull
    public static LiHboProductDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_hbo_product_default, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

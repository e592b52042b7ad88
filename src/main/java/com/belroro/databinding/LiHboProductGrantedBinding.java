/*
 * Declares the binding shape for li_hbo_product_granted: a bindable HboProductItem and two
 * non-null text views for the description and title. Subclasses implement setItem. inflate builds
 * the layout through ViewDataBinding.inflateInternal with the default DataBindingComponent.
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

import com.belroro.repositories.models.HboProductItem;

public abstract class LiHboProductGrantedBinding extends ViewDataBinding {

    // variables
    @Bindable
    public HboProductItem mItem;

    // views
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView titleView;

    public LiHboProductGrantedBinding(DataBindingComponent bindingComponent, View root, TextView descriptionView, TextView titleView) {
        // The 0 is the number of local observable fields, so this binding registers no field
        // listeners.
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable HboProductItem Item);

  @Nullable
  public HboProductItem getItem() {
    // Returns the item stored in mItem, which is null until a subclass's setItem stores one.
    return mItem;
  }

    /** Inflates li_hbo_product_granted and binds it. */
    @NonNull
    public static LiHboProductGrantedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_hbo_product_granted, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Shared base for the granted-option row bindings: it holds the title and description TextViews
 * and the bindable item, and leaves setItem to subclasses that set dirty bits and request a
 * rebind. The static inflate builds the row layout with the default binding component.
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

public abstract class LiHboOptionGrantedBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionView;
    @Bindable
    public HboProductItem item;
    @NonNull
    public final TextView titleView;

    public abstract void setItem(@Nullable HboProductItem item);

    public LiHboOptionGrantedBinding(DataBindingComponent bindingComponent, View root, TextView descriptionView, TextView titleView) {
        // Zero local observable fields, so subclasses see changes only through their own setters.
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

  @Nullable
  protected HboProductItem mItem;

  @Nullable
  public HboProductItem getItem() {
    // Returns the bindable item field that setItem assigns; mItem is not read here.
    return item;
  }

    /** Inflates li_hbo_option_granted and binds it. */
    @NonNull
    public static LiHboOptionGrantedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_hbo_option_granted, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

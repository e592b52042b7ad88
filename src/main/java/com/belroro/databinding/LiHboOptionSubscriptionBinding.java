/*
 * Shared base for the subscription-option row bindings. It holds the required button, title and
 * description TextViews, an optional decoration layout and spacer views that a layout variant may
 * lack, and the bindable holder and item that subclass setters fill. getHolder and getItem read
 * those fields, and inflate builds the row layout with the default binding component.
 */
package com.belroro.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.hbo_product.HboOptionSubscriptionHolder;
import com.belroro.repositories.models.HboProductItem;

public abstract class LiHboOptionSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonTextView;
    @Bindable
    public HboOptionSubscriptionHolder holder;
    @Bindable
    public HboProductItem item;
    @NonNull
    public final TextView titleView;
    /**
     * LiHboOptionSubscriptionBindingSw600dpImpl passes null here and for both spacers, so callers
     * must check for null before use.
     */
    @Nullable
    public final ConstraintLayout decorationLayout;
    @NonNull
    public final TextView descriptionView;
    @Nullable
    public final View bottomSpacer;
    @Nullable
    public final View topSpacer;

    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

    public abstract void setItem(@Nullable HboProductItem item);

    public LiHboOptionSubscriptionBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout decorationLayout, TextView buttonTextView, TextView descriptionView, TextView titleView, View topSpacer, View bottomSpacer) {
        // Zero local observable fields, so changes arrive only through the subclass setters.
        super(bindingComponent, root, 0);
        this.decorationLayout = decorationLayout;
        this.buttonTextView = buttonTextView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Returns the holder field typed as the listener interface; mHolder is not read.
    return (OnItemClickListenerBinding) holder;
  }

  @Nullable
  protected HboProductItem mItem;

  @Nullable
  public HboProductItem getItem() {
    // Returns the item field that setItem assigns; mItem is not read.
    return item;
  }

    /** Inflates li_hbo_option_subscription and binds it. */
    @NonNull
    public static LiHboOptionSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_hbo_option_subscription, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

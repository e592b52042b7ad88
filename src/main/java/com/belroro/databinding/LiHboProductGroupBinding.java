/*
 * Declares the shared binding shape for li_hbo_product_group: a bindable HboProductGroupHolder, a
 * bindable HboProductItem and six nullable text views. The constructor stores whatever views a
 * subclass passes, and any view passed as null stays null, so a caller must check before using it.
 * inflate builds the layout through ViewDataBinding.inflateInternal with the default
 * DataBindingComponent.
 */
package com.belroro.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.hbo_product.HboProductGroupHolder;
import com.belroro.repositories.models.HboProductItem;

public abstract class LiHboProductGroupBinding extends ViewDataBinding {

    // variables
    @Bindable
    public HboProductGroupHolder mHolder;
    @Bindable
    public HboProductItem mItem;

    // views; each layout variant binds only some of them, the others stay null
    @Nullable
    public final TextView priceView;

    @Nullable
    public final TextView descriptionView;

    @Nullable
    public final TextView titleView;
    @Nullable
    public final TextView buttonTextView;

    @Nullable
    public final TextView detailView;

    @Nullable
    public final TextView headerView;

    public LiHboProductGroupBinding(DataBindingComponent bindingComponent, View root, TextView priceView, TextView descriptionView, TextView titleView, TextView buttonTextView, TextView detailView, TextView headerView) {
        // The 0 means no local observable fields are tracked.
        super(bindingComponent, root, 0);

        this.priceView = priceView;

        this.descriptionView = descriptionView;

        this.titleView = titleView;
        this.buttonTextView = buttonTextView;

        this.detailView = detailView;

        this.headerView = headerView;
    }

    /**
     * Takes the general OnItemClickListenerBinding type, so an implementation that needs a more
     * specific holder must cast it.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding Holder);

    public abstract void setItem(@Nullable HboProductItem Item);

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Returns the holder as an OnItemClickListenerBinding; it is null until a holder is stored.
    return mHolder;
  }

  @Nullable
  public HboProductItem getItem() {
    return mItem;
  }

    /** Inflates li_hbo_product_group and binds it. */
    @NonNull
    public static LiHboProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding's concrete type depends on how the library resolves the layout, so
        // callers should rely only on this abstract class.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_hbo_product_group, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

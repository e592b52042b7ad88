/*
 * Abstract base for the permanent purchase row binding. Besides the bindable purchase and item
 * click listener, it keeps final references to four text views: clickable, subtitle, badge and
 * price. LiSettingsPurchaseForeverBindingImpl and LiSettingsPurchaseForeverBindingSw600dpLandImpl
 * pass these in from the same slots of their mapped bindings array. inflate creates the layout
 * with the default DataBindingComponent and returns the binding for whichever layout variant is
 * resolved. The getters read the public purchase and itemClickListener fields, not the protected
 * m-prefixed ones.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiSettingsPurchaseForeverBinding extends ViewDataBinding {
    @Bindable
    public PurchaseEntity purchase;
    @Bindable
    public OnItemClickListenerBinding itemClickListener;
    /**
     * Receives the click listener in the implementations; no other view in this row gets one.
     */
    @NonNull
    public final TextView clickableView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView badgeView;
    /**
     * The implementations write the purchase title into this view.
     */
    @NonNull
    public final TextView priceView;

    public abstract void setPurchase(@Nullable PurchaseEntity purchase);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    /**
     * The subclasses cast the four views out of mapBindings output (slots 7, 6, 2 and 4) and pass
     * them in; here they are only stored.
     */
    public LiSettingsPurchaseForeverBinding(Object bindingComponent, View root, TextView clickableView, TextView subtitleView, TextView badgeView, TextView priceView) {
        // The 0 means no observable fields are tracked; property changes come only through the
        // explicit setters.
        super(bindingComponent, root, 0);
        this.clickableView = clickableView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.priceView = priceView;
    }

  @Nullable
  protected PurchaseEntity mPurchase;

  @Nullable
  public PurchaseEntity getPurchase() {
    return purchase;
  }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return itemClickListener;
  }

  /** Inflates li_settings_purchase_forever and binds it. */
  @NonNull
  public static LiSettingsPurchaseForeverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The concrete class is the one generated for the layout variant that the inflater resolves.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_settings_purchase_forever, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

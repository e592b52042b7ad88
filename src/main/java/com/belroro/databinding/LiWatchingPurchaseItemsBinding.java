/*
 * Base type for a purchase section row binding. It holds the row's recycler view, its title view
 * and the bindable item, while the layout-specific subclasses implement setItem and write the item
 * to the views.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.entity.WatchingPurchaseEntity;

public abstract class LiWatchingPurchaseItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Written only through the subclasses' setItem; getItem returns it as stored.
   */
  @Bindable
  public WatchingPurchaseEntity mItem;

  public LiWatchingPurchaseItemsBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, TextView titleView) {
    // Passes zero local fields, so no observable is tracked by field id.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable WatchingPurchaseEntity Item);

  @Nullable
  public WatchingPurchaseEntity getItem() {
    return mItem;
  }
}

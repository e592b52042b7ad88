/*
 * Declares the bindable state of a TV catalogue item row, the item entity and its click listener,
 * for a subclass whose setters store the value and schedule a rebind.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.CatalogueTvEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiCatalogueTvItemBinding extends ViewDataBinding {

    @Bindable
    public CatalogueTvEntity item;

    @Bindable
    public OnItemClickListenerBinding itemClickListener;

    public LiCatalogueTvItemBinding(View view, Object bindingComponent) {
        // Zero is passed as the count of observed local fields.
        super(bindingComponent, view, 0);
    }

    public abstract void setItem(@Nullable CatalogueTvEntity item);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  @Nullable
  protected CatalogueTvEntity mItem;

  @Nullable
  public CatalogueTvEntity getItem() {
    // Returns the public field that the subclass setter writes.
    return item;
  }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    // Returns the public field that the subclass setter writes.
    return itemClickListener;
  }
}

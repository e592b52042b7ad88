/*
 * Declares the bindable item of the TV catalogue skeleton layout, for a subclass that applies it
 * through setItem.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.CatalogueTvEntity;

public abstract class LiCatalogueTvSkeletonBinding extends ViewDataBinding {

    @Bindable
    public CatalogueTvEntity item;

    public LiCatalogueTvSkeletonBinding(View view, Object bindingComponent) {
        // Zero is passed as the count of observed local fields.
        super(bindingComponent, view, 0);
    }

    public abstract void setItem(@Nullable CatalogueTvEntity catalogueEntity);

  @Nullable
  protected CatalogueTvEntity mItem;

  @Nullable
  public CatalogueTvEntity getItem() {
    // Returns the public field that the subclass setter writes.
    return item;
  }
}

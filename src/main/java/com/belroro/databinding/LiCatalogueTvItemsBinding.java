/*
 * Declares a TV catalogue row holding a root layout and a recycler view, with a bindable item
 * entity that a subclass applies through setItem. Both views come from the subclass constructor
 * and are kept final.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.entity.CatalogueTvEntity;

public abstract class LiCatalogueTvItemsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public CatalogueTvEntity item;

    public LiCatalogueTvItemsBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        // Zero is passed as the count of observed local fields.
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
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

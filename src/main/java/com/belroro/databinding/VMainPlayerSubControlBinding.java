/*
 * Base binding for the player sub-control strip. It keeps the PlayerViewModel and fixed references
 * to a left container, a right container and a RecyclerView list. setViewModel is left abstract,
 * and getViewModel returns the stored model, which may be null.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainPlayerSubControlBinding extends ViewDataBinding {

  @Bindable
  public PlayerViewModel
      mViewModel;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final RecyclerView subList;

  public VMainPlayerSubControlBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout leftContainer, FrameLayout rightContainer, RecyclerView subList) {
    // Reserves four local observer slots in ViewDataBinding for the live values the implementation
    // observes.
    super(_bindingComponent, _root, 4);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.subList = subList;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}

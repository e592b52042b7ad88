/*
 * Base binding for the player-control layout: it keeps the non-null controlsFrame view handed in
 * by a subclass and the bindable viewModel, which getViewModel returns, while subclasses implement
 * setViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel;

public abstract class VValvoroPlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controlsFrame;

  @Bindable
  public PlayerValvoroViewModel viewModel;

  public VValvoroPlayerControlBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout controlsFrame) {
    // The count of 1 reserves one observable slot in the base class, which a subclass fills at
    // local id 0.
    super(_bindingComponent, _root, 1);
    this.controlsFrame = controlsFrame;
  }

  public abstract void setViewModel(@Nullable PlayerValvoroViewModel viewModel);

  @Nullable
  protected PlayerValvoroViewModel mViewModel;

  @Nullable
  public PlayerValvoroViewModel getViewModel() {
    return viewModel;
  }
}

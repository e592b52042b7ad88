/*
 * Base binding for a layout that embeds a player control binding and exposes a bindable
 * PlayerValvoroViewModel. ActValvoroBindingImpl implements setViewModel by storing into
 * playerViewModel, the field getViewModel reads.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel;

public abstract class ActValvoroBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final VValvoroPlayerControlBinding playerControlBinding;

  @Bindable
  public PlayerValvoroViewModel playerViewModel;

  public ActValvoroBinding(DataBindingComponent _bindingComponent, View _root,
      VValvoroPlayerControlBinding playerControlBinding) {
    // The 1 is the number of observable local field slots; the subclass's onFieldChange accepts
    // only slot 0.
    super(_bindingComponent, _root, 1);
    this.playerControlBinding = playerControlBinding;
  }

  public abstract void setViewModel(@Nullable PlayerValvoroViewModel viewModel);

  @Nullable
  protected PlayerValvoroViewModel mViewModel;

  @Nullable
  public PlayerValvoroViewModel getViewModel() {
    return playerViewModel;
  }
}

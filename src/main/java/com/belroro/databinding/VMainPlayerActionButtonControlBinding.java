/*
 * Declares the bindable PlayerViewModel slot for the action-button layout binding. The subclass
 * implements setViewModel, and getViewModel returns the field that setViewModel writes, which may
 * be null.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainPlayerActionButtonControlBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public PlayerViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public VMainPlayerActionButtonControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations accept null, store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}

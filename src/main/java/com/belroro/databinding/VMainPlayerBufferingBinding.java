/*
 * Declares the bindable PlayerViewModel slot for the buffering-indicator layout binding. The
 * subclass implements setViewModel, while getViewModel returns the stored field, which may be
 * null.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainPlayerBufferingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public PlayerViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public VMainPlayerBufferingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}

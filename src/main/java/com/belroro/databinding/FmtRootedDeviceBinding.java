/*
 * Base type for the rooted-device screen binding: it holds the RootedDeviceViewModel for the
 * layout variants that implement setViewModel, and passes 0 to the superclass because it observes
 * no fields.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.errors.rooted_device.RootedDeviceViewModel;

public abstract class FmtRootedDeviceBinding extends ViewDataBinding {
  public abstract void setViewModel(@Nullable RootedDeviceViewModel viewModel);

  public FmtRootedDeviceBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  @Nullable
  protected RootedDeviceViewModel mViewModel;

  @Nullable
  public RootedDeviceViewModel getViewModel() {
    return mViewModel;
  }
}

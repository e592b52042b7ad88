/*
 * Base for a layout binding that exposes a button view and an image view and holds a nullable
 * PaytureFormViewModel set through the subclass's setViewModel.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.payment.payture.PaytureFormViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VPaytureTryAgainBinding extends ViewDataBinding {

  @NonNull public final AdaptiveButtonsView buttonsView;
  @NonNull public final AppCompatImageView imageView;
  @Bindable public PaytureFormViewModel mViewModel;

  public VPaytureTryAgainBinding(DataBindingComponent _bindingComponent, View _root,
      AdaptiveButtonsView buttonsView, AppCompatImageView imageView) {
    // The 1 is the number of LiveData fields subclasses may observe; the Impl uses local field id
    // 0 for the error message.
    super(_bindingComponent, _root, 1);
    this.buttonsView = buttonsView;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable PaytureFormViewModel viewModel);

  @Nullable
  public PaytureFormViewModel getViewModel() {
    return mViewModel;
  }
}

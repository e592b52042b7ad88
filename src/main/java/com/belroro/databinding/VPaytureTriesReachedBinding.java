/*
 * Holds the four views and the nullable PaytureFormViewModel shared by the layout bindings that
 * extend it; subclasses implement setViewModel, which stores the model and marks the binding
 * dirty.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.payment.payture.PaytureFormViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VPaytureTriesReachedBinding extends ViewDataBinding {

  @NonNull public final View backgroundView;
  @NonNull public final AppCompatImageView imageView;
  @NonNull public final AdaptiveButtonsView buttonsView;
  @NonNull public final TextView messageView;
  /**
   * Subclasses write it in setViewModel, then flag and request a rebind; executeBindings and the
   * click callbacks read it.
   */
  @Bindable public PaytureFormViewModel mViewModel;

  public VPaytureTriesReachedBinding(DataBindingComponent _bindingComponent, View _root,
      View backgroundView, AppCompatImageView imageView,
      AdaptiveButtonsView buttonsView, TextView messageView) {
    // 2 is the count of LiveData fields a subclass may observe, matching local field ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.buttonsView = buttonsView;
    this.messageView = messageView;
  }

  public abstract void setViewModel(@Nullable PaytureFormViewModel viewModel);

  @Nullable
  public PaytureFormViewModel getViewModel() {
    return mViewModel;
  }
}

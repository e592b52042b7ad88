/*
 * Declares the view references and bindable inputs for a layout with an adaptive button row, a
 * logo image and two divider views. The inputs are a view model and a nullable loading flag, whose
 * setters the implementation provides to mark dirty state and schedule a rebind.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.account.NoAccountViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class FmtNoAccountBinding extends ViewDataBinding {
  @NonNull
  public final AdaptiveButtonsView buttonsView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final View bottomDivider;

  @Bindable
  public NoAccountViewModel mViewModel;

  @Bindable
  public Boolean mLoading;

  public FmtNoAccountBinding(Object _bindingComponent, View _root, AdaptiveButtonsView buttonsView,
      View topDivider, AppCompatImageView logoImage, View bottomDivider) {
    // The third argument reserves one local field id for an observed value; the implementation
    // uses id 0 for the view model's content assets.
    super(_bindingComponent, _root, 1);
    this.buttonsView = buttonsView;
    this.topDivider = topDivider;
    this.logoImage = logoImage;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setViewModel(@Nullable NoAccountViewModel viewModel);

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public NoAccountViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }
}

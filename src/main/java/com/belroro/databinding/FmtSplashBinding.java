/*
 * Holds the splash screen's progress bar and its SplashViewModel. FmtSplashBindingImpl supplies
 * setViewModel and drives the bar from the model, and getViewModel returns mViewModel, which is
 * null until a model is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.splash.SplashViewModel;

public abstract class FmtSplashBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public SplashViewModel mViewModel;

  public FmtSplashBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
    // One observable slot is reserved; FmtSplashBindingImpl uses it for bootFinished.
    super(_bindingComponent, _root, 1);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Base binding for the onboarding congratulations view: it holds two nullable AdaptiveButtonsView
 * fields and a bindable FtuViewModel, and leaves the setter to the implementation.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.onboarding.ftu.FtuViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VFtuCongratsBinding extends ViewDataBinding {
  /**
   * Nullable, so callers must check before use.
   */
  @Nullable
  public final AdaptiveButtonsView firstButtons;

  @Nullable
  public final AdaptiveButtonsView secondButtons;

  @Bindable
  public FtuViewModel mViewModel;

  public VFtuCongratsBinding(Object _bindingComponent, View _root,
      AdaptiveButtonsView firstButtons, AdaptiveButtonsView secondButtons) {
    // Two observable slots reserved for the implementation.
    super(_bindingComponent, _root, 2);
    this.firstButtons = firstButtons;
    this.secondButtons = secondButtons;
  }

  public abstract void setViewModel(@Nullable FtuViewModel viewModel);

  @Nullable
  public FtuViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Declares the button row, the image view and the bindable OnBoardingViewModel for a layout
 * binding, and leaves setViewModel to an implementation.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.onboarding.OnBoardingViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VOnboardingRegisterBinding extends ViewDataBinding {
    @NonNull
    public final AdaptiveButtonsView positiveButton;
    @NonNull
    public final AppCompatImageView imageView;
    @Bindable
    public OnBoardingViewModel viewModel;

    public VOnboardingRegisterBinding(Object _bindingComponent, View _root,
                                      AdaptiveButtonsView positiveButton,
                                      AppCompatImageView imageView) {
        // Reserves one observed-field slot, so an implementation can register one observable
        // source with the base class.
        super(_bindingComponent, _root, 1);
        this.positiveButton = positiveButton;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);

  @Nullable
  protected OnBoardingViewModel mViewModel;

  @Nullable
  public OnBoardingViewModel getViewModel() {
    // Returns the public viewModel field rather than the protected mViewModel.
    return viewModel;
  }
}

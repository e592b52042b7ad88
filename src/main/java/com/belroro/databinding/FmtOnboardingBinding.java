/*
 * Declares the view references and the bindable view model for a layout with a page indicator, a
 * close button, a ViewPager2 and an included registration layout, leaving setViewModel to the
 * implementation.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belroro.mvvm.onboarding.OnBoardingViewModel;
import com.belroro.widget.OnBoardingViewPagerIndicator;

public abstract class FmtOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final OnBoardingViewPagerIndicator pageIndicator;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * This field holds the included layout's binding rather than a view; the implementation forwards
   * the view model and lifecycle owner to it.
   */
  @NonNull
  public final VOnboardingRegisterBinding registerInclude;

  @Bindable
  public OnBoardingViewModel mViewModel;

  public FmtOnboardingBinding(Object _bindingComponent, View _root,
      OnBoardingViewPagerIndicator pageIndicator, AppCompatImageView closeButton, ViewPager2 pager,
      VOnboardingRegisterBinding registerInclude) {
    // Reserves two local field ids: the registration-shown LiveData is observed at id 0 and the
    // included binding at id 1.
    super(_bindingComponent, _root, 2);
    this.pageIndicator = pageIndicator;
    this.closeButton = closeButton;
    this.pager = pager;
    this.registerInclude = registerInclude;
  }

  public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);

  @Nullable
  public OnBoardingViewModel getViewModel() {
    return mViewModel;
  }
}

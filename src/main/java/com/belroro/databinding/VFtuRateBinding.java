/*
 * Declares the views and the bindable FtuViewModel shared by the rate-step layouts, which the
 * implementation classes fill in.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.onboarding.ftu.FtuViewModel;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class VFtuRateBinding extends ViewDataBinding {
    /**
     * buttonsView, cardContainer and ratingTitle may be null because some layout variants pass
     * null for them; each variant supplies cardStack.
     */
    @Nullable
    public final View buttonsView;
    @Nullable
    public final FrameLayout cardContainer;
    @Nullable
    public final TextView ratingTitle;
    @NonNull
    public final CardStackView cardStack;
    @Bindable
    public FtuViewModel viewModel;

    public VFtuRateBinding(Object _bindingComponent, View _root, View buttonsView, FrameLayout cardContainer, TextView ratingTitle, CardStackView cardStack) {
        super(_bindingComponent, _root, 0);
        this.buttonsView = buttonsView;
        this.cardContainer = cardContainer;
        this.ratingTitle = ratingTitle;
        this.cardStack = cardStack;
    }

    public abstract void setViewModel(@Nullable FtuViewModel viewModel);

  @Nullable
  protected FtuViewModel mViewModel;

  @Nullable
  public FtuViewModel getViewModel() {
    // Returns the public viewModel field, which the implementations' setViewModel writes.
    return viewModel;
  }
}

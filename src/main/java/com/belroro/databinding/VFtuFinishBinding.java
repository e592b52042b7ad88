/*
 * Holds the finish layout's optional buttons view and the bindable FtuViewModel that its concrete
 * bindings share; a layout without that view passes null.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class VFtuFinishBinding extends androidx.databinding.ViewDataBinding {

    // Nullables
    @Nullable
    public final com.belroro.widget.AdaptiveButtonsView buttons;
    // variables
    @Bindable
    public com.belroro.mvvm.onboarding.ftu.FtuViewModel mViewModel;


    public VFtuFinishBinding(View _root, com.belroro.widget.AdaptiveButtonsView buttons, Object _bindingComponent) {
        // The 0 passed here means no LiveData fields are observed by the finish screen.
        super(_bindingComponent, _root, 0);
        this.buttons = buttons;
    }

    public abstract void setViewModel(@Nullable com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel);

  @Nullable
  public com.belroro.mvvm.onboarding.ftu.FtuViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Base binding for the email error screen. It holds the adaptiveButtons view and the bindable
 * UnitedAuthViewModel and leaves setViewModel to the layout-specific subclasses.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VUnitedAuthSocialEmailErrorBinding extends ViewDataBinding {
    @NonNull
    public final AdaptiveButtonsView adaptiveButtons;
    @Bindable
    public UnitedAuthViewModel mViewModel;

    public VUnitedAuthSocialEmailErrorBinding(Object _bindingComponent, View _root, AdaptiveButtonsView adaptiveButtons) {
        // Zero observed-field slots, since this binding registers no LiveData.
        super(_bindingComponent, _root, 0);
        this.adaptiveButtons = adaptiveButtons;
    }
    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    // Null until a subclass's setViewModel has stored a model.
    return mViewModel;
  }
}

/*
 * Declares the button row and the bindable GmsAvailableViewModel that VGmsUnavailibleBindingImpl
 * binds, and leaves setViewModel abstract.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.errors.gms_available.GmsAvailableViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VGmsUnavailibleBinding extends ViewDataBinding {
    @NonNull
    public final AdaptiveButtonsView positiveButton;
    @Bindable
    public GmsAvailableViewModel viewModel;

    public VGmsUnavailibleBinding(Object _bindingComponent, View _root, AdaptiveButtonsView positiveButton) {
        // No observed fields are reserved, and the implementation registers none.
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
    }

    public abstract void setViewModel(@Nullable GmsAvailableViewModel viewModel);

  @Nullable
  protected GmsAvailableViewModel mViewModel;

  @Nullable
  public GmsAvailableViewModel getViewModel() {
    // Returns the public viewModel field that setViewModel writes, not the protected mViewModel.
    return viewModel;
  }
}

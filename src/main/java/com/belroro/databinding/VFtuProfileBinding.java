/*
 * Holds the profile layout's name field and the bindable FtuViewModel shared by its concrete
 * binding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class VFtuProfileBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    // variables
    @Bindable
    public com.belroro.mvvm.onboarding.ftu.FtuViewModel mViewModel;


    public VFtuProfileBinding(Object _bindingComponent, View _root, com.google.android.material.textfield.TextInputEditText nameInput) {
        // The 2 reserves two LiveData observation slots, which the binding uses for the profile
        // name and its validity.
        super(_bindingComponent, _root, 2);
        this.nameInput = nameInput;
    }

    public abstract void setViewModel(@Nullable com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel);

  @Nullable
  public com.belroro.mvvm.onboarding.ftu.FtuViewModel getViewModel() {
    return mViewModel;
  }
}

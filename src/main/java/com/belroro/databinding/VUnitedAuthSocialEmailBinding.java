/*
 * Declares the views and the bindable model of a social email layout binding, and leaves
 * setViewModel() to a subclass.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VUnitedAuthSocialEmailBinding extends ViewDataBinding {

    @Bindable
    public UnitedAuthViewModel viewModel;
    @NonNull
    public final OvalGradientView ovalGradient;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AdaptiveButtonsView adaptiveButtons;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextView messageText;

    public VUnitedAuthSocialEmailBinding(Object _bindingComponent, View _root, OvalGradientView ovalGradient, TextInputLayout inputLayout, AdaptiveButtonsView adaptiveButtons, TextInputEditText emailEditText, TextView messageText) {
        // 2 is the observable-slot count given to ViewDataBinding, which sizes its table of
        // watched fields for the subclass to register into.
        super(_bindingComponent, _root, 2);
        this.ovalGradient = ovalGradient;
        this.inputLayout = inputLayout;
        this.adaptiveButtons = adaptiveButtons;
        this.emailEditText = emailEditText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  protected UnitedAuthViewModel mViewModel;

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    // Returns mViewModel, so a subclass must store the model in mViewModel for this getter to
    // return it.
    return mViewModel;
  }
}

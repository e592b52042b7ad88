/*
 * Declares the views and the bindable model that a signup password binding exposes, and leaves
 * setViewModel() to the subclass. The 2 passed to ViewDataBinding is the number of observable
 * slots, which matches the two LiveData slots the subclasses register.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.OvalGradientView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VUnitedAuthSignupPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextView clickableText;
    @NonNull
    public final OvalGradientView ovalGradient;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView underlineText;
    /**
     * The subclasses shown write this field in setViewModel() and read it in executeBindings() and
     * their click handlers.
     */
    @Bindable
    public UnitedAuthViewModel viewModel;

    public VUnitedAuthSignupPasswordBinding(Object _bindingComponent, View _root, OvalGradientView ovalGradient, TextInputLayout inputLayout, TextView clickableText, TextView underlineText) {
        super(_bindingComponent, _root, 2);
        this.ovalGradient = ovalGradient;
        this.inputLayout = inputLayout;
        this.clickableText = clickableText;
        this.underlineText = underlineText;
    }

    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  protected UnitedAuthViewModel mViewModel;

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    return viewModel;
  }
}

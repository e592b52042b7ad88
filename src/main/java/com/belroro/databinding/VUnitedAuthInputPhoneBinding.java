/*
 * Abstract binding for the phone entry layout: it holds the input layout, edit text, action button
 * and gradient view passed in by a subclass, and leaves setViewModel to subclasses.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VUnitedAuthInputPhoneBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final OvalGradientView gradientView;

    /**
     * getViewModel returns this field, and the shown subclasses' listeners read it too.
     */
    @Bindable
    public UnitedAuthViewModel viewModel;

    public VUnitedAuthInputPhoneBinding(Object component, View view, TextInputLayout inputLayout, TextView actionButton, TextInputEditText inputEditText, OvalGradientView gradientView) {
        // The 4 reserves four observable slots, which subclasses fill through
        // updateLiveDataRegistration 0 to 3.
        super(component, view, 4);
        this.inputLayout = inputLayout;
        this.actionButton = actionButton;
        this.inputEditText = inputEditText;
        this.gradientView = gradientView;
    }

    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  protected UnitedAuthViewModel mViewModel;

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    return viewModel;
  }
}

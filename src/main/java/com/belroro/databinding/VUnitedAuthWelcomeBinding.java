/*
 * Base binding for the welcome screen. It keeps seven views supplied by a layout-specific
 * subclass: three text views, the email input and its layout, the gradient view and a ComposeView.
 * It also holds the bindable UnitedAuthViewModel and leaves setViewModel abstract.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.OvalGradientView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VUnitedAuthWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final OvalGradientView ovalGradient;
    @NonNull
    public final ComposeView composeView;
    @Bindable
    public UnitedAuthViewModel mViewModel;

    public VUnitedAuthWelcomeBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, TextView actionText, TextInputLayout inputLayout, TextInputEditText emailEditText, OvalGradientView ovalGradient, ComposeView composeView) {
        // Reserves four observed-field slots for subclasses to register LiveData in through
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 4);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.inputLayout = inputLayout;
        this.emailEditText = emailEditText;
        this.ovalGradient = ovalGradient;
        this.composeView = composeView;
    }
    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    // Returns what setViewModel last stored, or null before any call.
    return mViewModel;
  }
}

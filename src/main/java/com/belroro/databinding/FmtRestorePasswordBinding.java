/*
 * Declares the abstract binding for a restore-password layout. It holds the button group, email
 * input layout, message text view and two included success bindings for email and phone. Its
 * bindable RestorePasswordViewModel is filled through setViewModel in a subclass.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.belroro.mvvm.auth.restore.RestorePasswordViewModel;

public abstract class FmtRestorePasswordBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.belroro.widget.AdaptiveButtonsView buttonsView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    @NonNull
    public final com.belroro.databinding.VRestorePasswordEmailSuccessBinding emailSuccessBinding;
    @NonNull
    public final com.belroro.databinding.VRestorePasswordPhoneSuccessBinding phoneSuccessBinding;
    @Bindable
    public RestorePasswordViewModel mViewModel;
    @NonNull
    public final android.widget.TextView messageView;

    public FmtRestorePasswordBinding(Object _bindingComponent, View _root,
                                     com.belroro.widget.AdaptiveButtonsView buttonsView,
                                     com.google.android.material.textfield.TextInputLayout emailInputLayout,
                                     com.belroro.databinding.VRestorePasswordEmailSuccessBinding emailSuccessBinding,
                                     com.belroro.databinding.VRestorePasswordPhoneSuccessBinding phoneSuccessBinding,
                                     android.widget.TextView messageView) {
        // Reserves 9 observable local field ids for the implementing subclass.
        super(_bindingComponent, _root, 9);
        this.buttonsView = buttonsView;
        this.emailInputLayout = emailInputLayout;
        this.emailSuccessBinding = emailSuccessBinding;
        this.phoneSuccessBinding = phoneSuccessBinding;
        this.messageView = messageView;
    }

    /**
     * Subclasses are expected to store the model and schedule a rebind that refreshes the views
     * from it.
     */
    public abstract void setViewModel(@Nullable RestorePasswordViewModel ViewModel);


  @Nullable
  public RestorePasswordViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }
}

/*
 * Declares the bindable sign-in view model for a sign-in error view and keeps a reference to its
 * adaptive buttons view. The implementation supplies the views from the layout and the concrete
 * setter for the model.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.signin.SignInViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VSigninErrorBinding extends ViewDataBinding {
    /**
     * Set through the abstract setSignInViewModel, which an implementation overrides to also mark
     * the binding for rebind.
     */
    @Bindable
    public SignInViewModel signInViewModel;
    @NonNull
    public final AdaptiveButtonsView adaptiveButtons;

    /**
     * The error text and the two icons are accepted as view arguments, but only the adaptive
     * buttons view is stored as a field.
     */
    public VSigninErrorBinding(Object bindingComponent, View root, int localFieldCount
        , AdaptiveButtonsView adaptiveButtons, TextView errorText
            , AppCompatImageView leftIcon, AppCompatImageView rightIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.adaptiveButtons = adaptiveButtons;
    }
    public abstract void setSignInViewModel(@Nullable SignInViewModel signInViewModel);

  @Nullable
  protected SignInViewModel mSignInViewModel;

  @Nullable
  public SignInViewModel getSignInViewModel() {
    return mSignInViewModel;
  }
}

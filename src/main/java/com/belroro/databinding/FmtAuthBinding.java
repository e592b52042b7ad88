/*
 * Declares the view holder for an auth screen layout. It keeps the logo image, the adaptive button
 * bar and the title text view as final fields, and holds the current AuthViewModel in a bindable
 * field. A concrete subclass supplies setViewModel and the binding logic, and getViewModel reads
 * back what that setter stored.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.AuthViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class FmtAuthBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AdaptiveButtonsView buttons;

    @NonNull
    public final TextView titleView;

    @Bindable
    public AuthViewModel mViewModel;

    /**
     * Passes the local field count to ViewDataBinding, which sizes its observer slots from it; the
     * subclass supplies each view from its mapped bindings array.
     */
    public FmtAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView logoImage, AppCompatImageView logoImageSmall,
        AdaptiveButtonsView buttons, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.buttons = buttons;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable AuthViewModel viewModel);


  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Declares the views and view-model slot for the restore-password email success layout's binding:
 * a buttons view, an icon and a gradient view. It also holds a bindable RestorePasswordViewModel
 * that implementations set through setViewModel and are expected to bind from.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.restore.RestorePasswordViewModel;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;

public abstract class VRestorePasswordEmailSuccessBinding extends ViewDataBinding {

    @NonNull
    public final AdaptiveButtonsView buttons;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final OvalGradientView gradient;

    /**
     * Bindable view model that setViewModel is declared to supply and getViewModel returns.
     */
    @Bindable
    public RestorePasswordViewModel viewModel;

    public VRestorePasswordEmailSuccessBinding(Object _bindingComponent, View _root, AdaptiveButtonsView buttons, AppCompatImageView icon, OvalGradientView gradient) {
        // 1 is the number of observed local field slots an implementation may register with this
        // base class.
        super(_bindingComponent, _root, 1);
        this.buttons = buttons;
        this.icon = icon;
        this.gradient = gradient;
    }

    public abstract void setViewModel(@Nullable RestorePasswordViewModel viewModel);

  @Nullable
  protected RestorePasswordViewModel mViewModel;

  @Nullable
  public RestorePasswordViewModel getViewModel() {
    // Returns the @Bindable viewModel field.
    return viewModel;
  }
}

/*
 * Abstract binding for the network-error layout: it keeps the buttons view and gradient view
 * passed in by a subclass and declares setViewModel for subclasses to implement.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;

public abstract class VUnitedAuthNetworkErrorBinding extends ViewDataBinding {

    @NonNull
    public final AdaptiveButtonsView buttonsView;

    @NonNull
    public final OvalGradientView gradientView;

    @Bindable
    public UnitedAuthViewModel viewModel;

    public VUnitedAuthNetworkErrorBinding(View view, AdaptiveButtonsView buttonsView, OvalGradientView gradientView, Object component) {
        // The 0 means this binding reserves no observable slots. In this constructor the view
        // comes first and the component last, unlike the order the superclass takes.
        super(component, view, 0);
        this.gradientView = gradientView;
        this.buttonsView = buttonsView;
    }

    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  protected UnitedAuthViewModel mViewModel;

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    return viewModel;
  }
}

/*
 * Base binding for the deleted-account screen. It holds the gradient and button views and the
 * UnitedAuthViewModel that the implementations read when a button is clicked. The implementations
 * supply setViewModel, which stores the value in mViewModel.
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

public abstract class VUnitedAuthDeletedAccountBinding extends ViewDataBinding {

    @Bindable
    public UnitedAuthViewModel mViewModel;
    @NonNull
    public final OvalGradientView gradientView;
    @NonNull
    public final AdaptiveButtonsView buttonsView;

    public VUnitedAuthDeletedAccountBinding(View _root, AdaptiveButtonsView buttonsViewX,
                                            OvalGradientView gradientViewX, Object _bindingComponent) {
        // 0 tells ViewDataBinding that this layout observes no fields, which is why the
        // implementations' onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.gradientView = gradientViewX;
        this.buttonsView = buttonsViewX;
    }

    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    return mViewModel;
  }
}

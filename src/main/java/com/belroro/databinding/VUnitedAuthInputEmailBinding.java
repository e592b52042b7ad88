/*
 * Base binding for the email-input screen. It exposes the email field, its layout wrapper, the
 * action text and the gradient view, and holds the UnitedAuthViewModel that the implementation
 * reads. The implementation supplies setViewModel and the observation of the model's LiveData.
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

public abstract class VUnitedAuthInputEmailBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final OvalGradientView gradientView;
    @NonNull
    public final TextView actionText;
    /**
     * Set only by the implementation's setViewModel; the inverse text listener and the click
     * handler read it each time, so it may be null.
     */
    @Bindable
    public UnitedAuthViewModel mViewModel;

    /**
     * The parameter order (layout, action text, input, gradient) differs from the field order;
     * callers must pass the views in this order.
     */
    public VUnitedAuthInputEmailBinding(Object _bindingComponent, View _root,
                                        TextInputLayout emailLayoutX,
                                        TextView actionTextX,
                                        TextInputEditText emailInputX,
                                        OvalGradientView gradientViewX) {
        // 4 is the number of observed fields, matching the local ids 0 to 3 that the
        // implementation registers for loading, the invalid flag, the error text and the email
        // text.
        super(_bindingComponent, _root, 4);
        this.emailLayout = emailLayoutX;
        this.actionText = actionTextX;
        this.emailInput = emailInputX;
        this.gradientView = gradientViewX;
    }

    public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    return mViewModel;
  }
}

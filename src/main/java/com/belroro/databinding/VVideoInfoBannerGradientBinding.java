/*
 * Abstract binding base that holds three gradient views (top, middle, bottom) supplied by a
 * subclass; it declares no variables and reserves no observed-field slots.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VVideoInfoBannerGradientBinding extends ViewDataBinding {
    @NonNull
    public final View gradientTop;

    @NonNull
    public final View gradientMiddle;

    @NonNull
    public final View gradientBottom;

    public VVideoInfoBannerGradientBinding(DataBindingComponent bindingComponent, View root, View gradientTop, View gradientMiddle, View gradientBottom) {
        super(bindingComponent, root, 0);
        this.gradientTop = gradientTop;
        this.gradientMiddle = gradientMiddle;
        this.gradientBottom = gradientBottom;
    }
}

/*
 * Abstract base binding that only forwards its component, root view and local field count to
 * ViewDataBinding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiGeneralPromoCommonItemBinding extends ViewDataBinding {

    public LiGeneralPromoCommonItemBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}

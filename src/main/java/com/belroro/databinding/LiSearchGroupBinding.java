/*
 * Abstract base for the search group binding; it declares no observed fields and passes zero to
 * ViewDataBinding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiSearchGroupBinding extends ViewDataBinding {
    public LiSearchGroupBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}

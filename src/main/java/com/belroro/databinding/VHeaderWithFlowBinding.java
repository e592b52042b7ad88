package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no bindable variables; subclasses supply their own local field count.
 */
public abstract class VHeaderWithFlowBinding extends ViewDataBinding {

    public VHeaderWithFlowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only bound view is a ComposeView. It declares no bindable variables.
 */
public abstract class LiGeneralPromoPlaybackBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public LiGeneralPromoPlaybackBinding(DataBindingComponent _bindingComponent, View _root, ComposeView composeView) {
        // Zero observable local fields, so no field change listener is ever registered.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}

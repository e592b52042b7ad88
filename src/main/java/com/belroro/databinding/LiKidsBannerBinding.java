package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that only holds a ComposeView. It has no bindable variables and watches no observable
 * fields.
 */
public abstract class LiKidsBannerBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    public LiKidsBannerBinding(DataBindingComponent _bindingComponent, View _root,
                                 ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}

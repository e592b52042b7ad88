package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the ComposeView. There are no bindable variables and no observed fields.
 */
public abstract class LiGeneralBannerBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView bannerView;

    public LiGeneralBannerBinding(DataBindingComponent bindingComponent, View root, ComposeView bannerView) {
        super(bindingComponent, root, 0);
        this.bannerView = bannerView;
    }
}

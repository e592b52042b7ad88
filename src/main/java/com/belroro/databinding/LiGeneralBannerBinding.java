/*
 * Abstract binding for the general banner layout that exposes its ComposeView. Its static
 * inflate() creates the binding through the data binding framework.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LiGeneralBannerBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView bannerView;

    public LiGeneralBannerBinding(DataBindingComponent bindingComponent, View root, ComposeView bannerView) {
        super(bindingComponent, root, 0);
        this.bannerView = bannerView;
    }

    /** Inflates li_general_banner and binds it. */
    @NonNull
    public static LiGeneralBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The generic result is cast to
        // LiGeneralBannerBinding, so the layout must produce this binding type. With attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_banner, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

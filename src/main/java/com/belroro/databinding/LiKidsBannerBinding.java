/*
 * Holds the ComposeView of the kids banner layout and provides a static inflate that builds the
 * binding for that layout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LiKidsBannerBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    public LiKidsBannerBinding(DataBindingComponent _bindingComponent, View _root,
                                 ComposeView composeView) {
        // No observable fields, so the data binding framework sets up no field listeners for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }

    /** Inflates li_kids_banner and binds it. */
    @NonNull
    public static LiKidsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The data binding mapper for the layout resource chooses the concrete binding returned.
        // The default component comes from DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_kids_banner, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

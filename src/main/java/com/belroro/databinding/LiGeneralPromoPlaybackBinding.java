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

    /** Inflates li_general_promo_playback and binds it. */
    @NonNull
    public static LiGeneralPromoPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_playback, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

package com.belroro.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belroro.widget.AdaptiveButtonsView;

/**
 * Exposes the icon and refresh layout of the geo error view. Every constructor argument is
 * declared non-null.
 */
public final class VGeoErrorBinding implements ViewBinding {

    @NonNull
    private final AdaptiveButtonsView rootView;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public VGeoErrorBinding(@NonNull AdaptiveButtonsView rootView,
        @NonNull TextView buttonColall, @NonNull AppCompatImageView buttonFilter, @NonNull AppCompatImageView icon,
        @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public AdaptiveButtonsView getRoot() {
        return rootView;
    }
}

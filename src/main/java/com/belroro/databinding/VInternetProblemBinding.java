package com.belroro.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belroro.widget.AdaptiveButtonsView;

/**
 * View binding for the internet-problem layout, with a SwipeRefreshLayout as its root.
 */
public final class VInternetProblemBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AdaptiveButtonsView buttons;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView subtitleText;

    public VInternetProblemBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull AdaptiveButtonsView buttons,
            @NonNull TextView messageText,
            @NonNull AppCompatImageView backgroundView,
            @NonNull AppCompatImageView iconView,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.messageText = messageText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the SwipeRefreshLayout type, so callers can use the refresh API without casting.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}

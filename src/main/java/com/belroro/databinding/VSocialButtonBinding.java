package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder for the social button layout. It has no observers, dirty flags or binding
 * expressions.
 */
public final class VSocialButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final View overlayView;

    public VSocialButtonBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
        @NonNull View backgroundView, @NonNull AppCompatImageView iconImage, @NonNull View overlayView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.backgroundView = backgroundView;
        this.iconImage = iconImage;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder for the subject button layout. Each field refers to a child view given by the
 * caller, and nothing is bound or observed.
 */
public final class VSubjectButtonBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View dividerView;

    public VSubjectButtonBinding(@NonNull AppCompatImageView iconImage, @NonNull FrameLayout containerLayout,
        @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerView) {
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
}

/*
 * Abstract binding for a download skeleton layout. It exposes two views, firstView and secondView,
 * and declares no bindable variables.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LiDownloadSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final View secondView;
    @NonNull
    public final View firstView;

    public LiDownloadSkeletonBinding(DataBindingComponent bindingComponent, View root, View firstView, View secondView) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}

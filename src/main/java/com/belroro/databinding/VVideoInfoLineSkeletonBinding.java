/*
 * Holds references to five views of a layout that has no data bindings; the implementation only
 * tracks dirty flags for it.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VVideoInfoLineSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final View skeletonLine1;
    @NonNull
    public final View skeletonLine2;
    @NonNull
    public final View skeletonLine3;
    @NonNull
    public final View skeletonLine4;
    @NonNull
    public final View skeletonLine5;
    public VVideoInfoLineSkeletonBinding(DataBindingComponent _bindingComponent, View _root
        , View skeletonLine1
        , View skeletonLine2
        , View skeletonLine3
        , View skeletonLine4
        , View skeletonLine5
    ) {
        // Zero observable slots, because nothing in this layout is backed by LiveData or
        // observable fields; this is why the implementation's onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.skeletonLine1 = skeletonLine1;
        this.skeletonLine2 = skeletonLine2;
        this.skeletonLine3 = skeletonLine3;
        this.skeletonLine4 = skeletonLine4;
        this.skeletonLine5 = skeletonLine5;
    }
}

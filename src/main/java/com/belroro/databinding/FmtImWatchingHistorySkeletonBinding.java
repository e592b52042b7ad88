/*
 * Abstract base for the watching-history skeleton binding; it only forwards the component, root
 * and observable slot count.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FmtImWatchingHistorySkeletonBinding
        extends ViewDataBinding {

    public FmtImWatchingHistorySkeletonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract base for the skeleton include's binding; it adds no members and only forwards the
 * component, root view and local slot count to ViewDataBinding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FmtImWatchingFavoritesSkeletonBinding extends ViewDataBinding {

    public FmtImWatchingFavoritesSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract base for the skeleton layout binding; it passes the binding component, root view and
 * observable count straight to ViewDataBinding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FmtImWatchingPurchasesSkeletonBinding extends ViewDataBinding {
  public FmtImWatchingPurchasesSkeletonBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

/*
 * Base binding for the placeholder layout. It holds the layout's top and bottom views, which are
 * passed in already resolved, and declares no bindable values.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LiWatchingPurchaseSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final View topView;

  public LiWatchingPurchaseSkeletonBinding(DataBindingComponent _bindingComponent, View _root,
      View bottomView, View topView) {
    // Zero local fields, since the placeholder observes nothing.
    super(_bindingComponent, _root, 0);
    this.bottomView = bottomView;
    this.topView = topView;
  }
}

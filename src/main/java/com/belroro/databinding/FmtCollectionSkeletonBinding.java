/*
 * Declares the skeleton binding's contract: the skeleton view captured at construction, an
 * abstract setLoading and a bindable loading value. The super call with 0 declares no observer
 * slots.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FmtCollectionSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final View skeletonView;
    public FmtCollectionSkeletonBinding(View _root
        , View skeletonView
        , Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 0);
        this.skeletonView = skeletonView;
    }
    /**
     * The implementation writes the loading field and schedules a rebind that applies its
     * visibility.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @Bindable
    public Boolean loading;

  @Nullable
  protected Boolean mLoading;

  @Nullable
  public Boolean getLoading() {
    return loading;
  }
}

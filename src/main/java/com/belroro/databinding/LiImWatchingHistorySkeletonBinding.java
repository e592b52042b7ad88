/*
 * Declares the three views of the watching-history skeleton layout and a bindable entity field.
 * The concrete bindings store their entity here through setEntity, and getEntity reads it back.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.WatchingHistoryEntity;

public abstract class LiImWatchingHistorySkeletonBinding extends ViewDataBinding {

    @Bindable
    public WatchingHistoryEntity entity;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    public LiImWatchingHistorySkeletonBinding(DataBindingComponent _bindingComponent, View _root,
                                      View firstView,
                                      View secondView,
                                      View thirdView
    ) {
        // Passes zero locally observed fields, which matches the subclasses' onFieldChange always
        // returning false.
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * The concrete bindings assign the public entity field, set a dirty bit and request a rebind.
     */
    public abstract void setEntity(@Nullable WatchingHistoryEntity entity);

  @Nullable
  protected WatchingHistoryEntity mEntity;

  @Nullable
  public WatchingHistoryEntity getEntity() {
    return entity;
  }
}

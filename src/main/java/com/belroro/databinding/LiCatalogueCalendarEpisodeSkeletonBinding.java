/*
 * Declares the skeleton placeholder binding shared by both skeleton layouts: two views that each
 * variant supplies, and a bindable episode entity and integer index that implementations store and
 * react to through setIndex and setEntity.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiCatalogueCalendarEpisodeSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    @Bindable
    public Integer index;
    @Bindable
    public com.belroro.entity.CalendarEpisodeEntity entity;
    public LiCatalogueCalendarEpisodeSkeletonBinding(Object _bindingComponent, View _root, View firstView, View secondView) {
        // Passes zero observable local fields to the base, so implementations receive no
        // field-change callbacks.
        super(_bindingComponent, _root, 0);
this.firstView = firstView;
this.secondView = secondView;
    }

    public abstract void setIndex(@Nullable Integer index);
    public abstract void setEntity(@Nullable com.belroro.entity.CalendarEpisodeEntity entity);


  @Nullable
  protected Integer mIndex;

  @Nullable
  public Integer getIndex() {
    return index;
  }

  @Nullable
  protected com.belroro.entity.CalendarEpisodeEntity mEntity;

  @Nullable
  public com.belroro.entity.CalendarEpisodeEntity getEntity() {
    return entity;
  }
}

/*
 * Declares the skeleton placeholder binding shared by both season item layouts: it holds the top
 * layout view and a bindable CalendarSeasonEntity whose setter each concrete binding implements.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.CalendarSeasonEntity;

public abstract class LiCatalogueCalendarSeasonSkeletonBinding extends ViewDataBinding {

    @NonNull
    public final View seasonLayoutTop;
    @Bindable
    public CalendarSeasonEntity calendarSeasonEntity;
    public LiCatalogueCalendarSeasonSkeletonBinding(Object _bindingComponent, View _root
        , View seasonLayoutTop) {
        // The 0 passed to the base class means this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.seasonLayoutTop = seasonLayoutTop;
    }
    public abstract void setCalendarSeasonEntity(@Nullable CalendarSeasonEntity CalendarSeasonEntity);

  @Nullable
  protected CalendarSeasonEntity mCalendarSeasonEntity;

  /**
   * Returns the public calendarSeasonEntity field, which the concrete setters assign.
   */
  @Nullable
  public CalendarSeasonEntity getCalendarSeasonEntity() {
    return calendarSeasonEntity;
  }
}

/*
 * Declares the season list item binding: an image view, a title view and a subtitle view, together
 * with a bindable item click listener and season entity that implementations apply through the
 * abstract setters.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiCatalogueCalendarSeasonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView titleView;
    /**
     * Marked nullable, unlike the other two views, so callers must check it before use.
     */
    @Nullable
    public final TextView subtitleView;

    @Bindable
    public OnItemClickListenerBinding itemClickListener;
    @Bindable
    public com.belroro.entity.CalendarSeasonEntity season;
    public LiCatalogueCalendarSeasonBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, TextView subtitleView, TextView titleView) {
        // Zero observable local fields are passed, so no field-change callbacks arrive.
        super(_bindingComponent, _root, 0);
this.imageView = imageView;
this.subtitleView = subtitleView;
this.titleView = titleView;
    }

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);
    public abstract void setSeason(@Nullable com.belroro.entity.CalendarSeasonEntity season);


  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  protected com.belroro.entity.CalendarSeasonEntity mSeason;

  @Nullable
  public com.belroro.entity.CalendarSeasonEntity getSeason() {
    return mSeason;
  }
}

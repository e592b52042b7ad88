/*
 * Holds the three text views of a calendar episode list row and three bindable variables: an
 * episode, its position and a click listener. Each variable has a getter that returns null until
 * the matching abstract setter has stored a value.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.CalendarEpisodeEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiCatalogueCalendarEpisodeBinding extends ViewDataBinding {
    @NonNull public final TextView titleText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView timeText;

    @Bindable public CalendarEpisodeEntity mEpisode;

    /**
     * Boxed Integer, so a position may be absent and the getter can return null.
     */
    @Bindable public Integer mPosition;

    @Bindable public OnItemClickListenerBinding mItemClickListener;

    public LiCatalogueCalendarEpisodeBinding(Object bindingComponent, View root, TextView titleText, TextView dateText, TextView timeText
         ) {
        // Passes zero observed-field slots, so this binding reserves no ids for watching LiveData
        // or observable fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    public abstract void setEpisode(@Nullable CalendarEpisodeEntity item);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public CalendarEpisodeEntity getEpisode() {
    return mEpisode;
  }
}

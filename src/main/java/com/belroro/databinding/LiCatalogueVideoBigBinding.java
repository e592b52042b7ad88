/*
 * Declares a large video catalogue row holding a chip group and title, author and date text views,
 * plus a bindable video and an item click listener. The four views come from the subclass
 * constructor and are kept final, and the subclass supplies the setters for both bindable values.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Video;
import com.google.android.material.chip.ChipGroup;

public abstract class LiCatalogueVideoBigBinding extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView authorView;
    @NonNull
    public final TextView dateView;
    @Bindable
    public Video video;
    @Bindable
    public OnItemClickListenerBinding itemClickListener;

    public LiCatalogueVideoBigBinding(Object bindingComponent, View view, ChipGroup chipGroup, TextView titleView, TextView authorView, TextView dateView) {
        // Zero is passed as the count of observed local fields.
        super(bindingComponent, view, 0);
        this.chipGroup = chipGroup;
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
    }

    public abstract void setVideo(@Nullable Video video);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  @Nullable
  protected Video mVideo;

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }
}

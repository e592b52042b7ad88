/*
 * Declares the two list views and the bindable view model for the seasons screen; the subclass
 * adds the setter and the visibility logic for the recommendations wrapper.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;

public abstract class VVideoSeasonsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView seasonsList;
    @NonNull
    public final RecyclerView episodesList;
    /**
     * Set by the subclass setter; null until then.
     */
    @Bindable
    public VideoSeasonsViewModel mVideoSeasonsViewModel;

    public VVideoSeasonsBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView seasonsList, RecyclerView episodesList) {
        // The 1 reserves observer slot 0, which the implementation uses for the current-season
        // LiveData.
        super(_bindingComponent, _root, 1);
        this.seasonsList = seasonsList;
        this.episodesList = episodesList;
    }
    public abstract void setVideoSeasonsViewModel(@Nullable VideoSeasonsViewModel VideoSeasonsViewModel);

  /**
   * Returns the last model set, or null if none has been set.
   */
  @Nullable
  public VideoSeasonsViewModel getVideoSeasonsViewModel() {
    return mVideoSeasonsViewModel;
  }
}

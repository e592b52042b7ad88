/*
 * Declares the view fields and the bindable view model shared by bindings of the videos section.
 * Subclasses implement setVideoInfoViewModel and the rebinding logic that fills the lists and the
 * purchase view.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.video.VideoInfoViewModel;
import com.belroro.widget.HboProductView;

public abstract class VVideoInfoVideosBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recommendationsList;
    @NonNull
    public final RecyclerView trailersList;
    @NonNull
    public final TextView trailersListTitle;
    @NonNull
    public final HboProductView videoPurchaseOptions;
    @NonNull
    public final RecyclerView seasonsList;
    /**
     * Written by the subclass setter; stays null until a model is set.
     */
    @Bindable
    public VideoInfoViewModel mVideoInfoViewModel;

    public VVideoInfoVideosBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recommendationsList, RecyclerView trailersList, TextView trailersListTitle, HboProductView videoPurchaseOptions, RecyclerView seasonsList) {
        // The 3 reserves local observer slots 0 to 2, which the implementation uses for the
        // purchasing, products and video LiveData.
        super(_bindingComponent, _root, 3);
        this.recommendationsList = recommendationsList;
        this.trailersList = trailersList;
        this.trailersListTitle = trailersListTitle;
        this.videoPurchaseOptions = videoPurchaseOptions;
        this.seasonsList = seasonsList;
    }
    public abstract void setVideoInfoViewModel(@Nullable VideoInfoViewModel VideoInfoViewModel);

  /**
   * Returns the model last passed to setVideoInfoViewModel, or null if none has been set.
   */
  @Nullable
  public VideoInfoViewModel getVideoInfoViewModel() {
    return mVideoInfoViewModel;
  }
}

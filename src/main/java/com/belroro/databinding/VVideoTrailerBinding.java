/*
 * Declares the views of a single trailer entry and a bindable VideoInfoViewModel for them;
 * subclasses implement the setter and decide how the views are filled.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.video.VideoInfoViewModel;

public abstract class VVideoTrailerBinding extends ViewDataBinding {
    @NonNull
    public final TextView trailerDuration;
    @NonNull
    public final AppCompatImageView trailerThumbnail;
    @NonNull
    public final TextView trailerTitle;
    @NonNull
    public final ConstraintLayout trailerContainer;
    /**
     * Written by the subclass setter; null until a model is set.
     */
    @Bindable
    public VideoInfoViewModel mVideoInfoViewModel;

    public VVideoTrailerBinding(DataBindingComponent _bindingComponent, View _root
        , TextView trailerDuration, AppCompatImageView trailerThumbnail, TextView trailerTitle, ConstraintLayout trailerContainer) {
        // The 2 reserves observer slots 0 and 1 for LiveData that subclasses register.
        super(_bindingComponent, _root, 2);
        this.trailerDuration = trailerDuration;
        this.trailerThumbnail = trailerThumbnail;
        this.trailerTitle = trailerTitle;
        this.trailerContainer = trailerContainer;
    }
    public abstract void setVideoInfoViewModel(@Nullable VideoInfoViewModel VideoInfoViewModel);

  /**
   * Returns the last model set, or null if none has been set.
   */
  @Nullable
  public VideoInfoViewModel getVideoInfoViewModel() {
    return mVideoInfoViewModel;
  }
}

/*
 * Abstract base for the season-trailer layout that keeps the container, thumbnail and season-label
 * views a subclass passes in, plus the bound view model. Reserving two observed-field slots in the
 * super call lets subclasses track two LiveData values; setViewModel is left for them to
 * implement.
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

import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;

public abstract class VSeasonTrailerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final TextView seasonLabel;
    /**
     * Both subclass setters write this field, and getViewModel returns it.
     */
    @Bindable
    public VideoSeasonsViewModel viewModel;

    public VSeasonTrailerBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, AppCompatImageView thumbnail, TextView seasonLabel) {
        super(bindingComponent, root, 2);
        this.container = container;
        this.thumbnail = thumbnail;
        this.seasonLabel = seasonLabel;
    }

    public abstract void setViewModel(@Nullable VideoSeasonsViewModel viewModel);

  @Nullable
  protected VideoSeasonsViewModel mViewModel;

  @Nullable
  public VideoSeasonsViewModel getViewModel() {
    return viewModel;
  }
}

package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.video.VideoDescBinding;

/**
 * Declares the views and view-model fields of a video description layout; a subclass supplies
 * setViewModel and the actual bindings. The base is created with one observable slot, which the
 * implementation uses for the Video LiveData.
 */
public abstract class VVideoInfoLongDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView commentatorsView;
  @NonNull
  public final TextView bulletView;
  @NonNull
  public final TextView countriesView;
  @Nullable
  public final TextView descriptionView;
  @NonNull
  public final View spacerView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView directorsView;
  @Nullable
  public final TextView subtitlesView;
  @Nullable
  public final TextView voicesLabelView;
  @Nullable
  public final TextView audioView;
  @Bindable
  public VideoDescBinding viewModel;
  public VVideoInfoLongDescBinding(DataBindingComponent _bindingComponent, View _root,
      TextView statusView, TextView commentatorsView, TextView bulletView, TextView countriesView,
      TextView descriptionView, View spacerView, TextView dateView, TextView directorsView,
      TextView subtitlesView, TextView voicesLabelView, TextView audioView) {
    // One observable slot, matching slot 0 in the implementation's onFieldChange.
    super(_bindingComponent, _root, 1);
    this.statusView = statusView;
    this.commentatorsView = commentatorsView;
    this.bulletView = bulletView;
    this.countriesView = countriesView;
    this.descriptionView = descriptionView;
    this.spacerView = spacerView;
    this.dateView = dateView;
    this.directorsView = directorsView;
    this.subtitlesView = subtitlesView;
    this.voicesLabelView = voicesLabelView;
    this.audioView = audioView;
  }
  public abstract void setViewModel(@Nullable VideoDescBinding viewModel);

  /**
   * Fallback that getViewModel() returns only when viewModel is null.
   */
  @Nullable
  protected VideoDescBinding mViewModel;

  /**
   * Returns viewModel when it is set, otherwise mViewModel; the result is null only when both
   * fields are null.
   */
  @Nullable
  public VideoDescBinding getViewModel() {
    return viewModel != null ? viewModel : mViewModel;
  }
}

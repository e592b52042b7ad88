package com.belroro.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Groups the download state views: icon, its container, an overlay icon, a progress bar and status
 * text.
 */
public final class VDownloadStateIconBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView overlayIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  public VDownloadStateIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull FrameLayout iconContainer,
      @NonNull AppCompatImageView overlayIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView statusText) {
    // All five fields are final, non-null, and assigned only in this constructor.
    this.rootView = rootView;
    this.iconView = iconView;
    this.iconContainer = iconContainer;
    this.overlayIcon = overlayIcon;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package com.belroro.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Same views as the bottom-sheet variant, plus rootLayout, which keeps the root FrameLayout. Every
 * field is final and non-null, fixed when constructed.
 */
public final class VCustomImageMessageDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView titleView;

  public VCustomImageMessageDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView closeButton, @NonNull TextView messageView,
      @NonNull TextView primaryButton, @NonNull AppCompatImageView imageView,
      @NonNull TextView secondaryButton, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.messageView = messageView;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
  }
}

package com.belroro.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Bottom-sheet image dialog views: a title, a message, an image and three buttons. Every field is
 * final and non-null, fixed when constructed.
 */
public final class VCustomBottomSheetImageMessageDialogBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;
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

  /**
   * The root FrameLayout is accepted here but not kept in a field.
   */
  public VCustomBottomSheetImageMessageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView messageView,
      @NonNull TextView primaryButton, @NonNull AppCompatImageView imageView,
      @NonNull TextView secondaryButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageView = messageView;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

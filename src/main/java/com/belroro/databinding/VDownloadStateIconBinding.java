/*
 * Holds the five views of a download-state icon under a ConstraintLayout root: a container,
 * background and foreground images, a progress bar and a text view. inflate() creates the layout
 * and calls bind(), which resolves the ids in a fixed order and stops at the first one missing.
 * The returned binding therefore holds all five views or is never built, and callers can use its
 * fields without null checks.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_download_state_icon.xml, found by id.
 */
public final class VDownloadStateIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout liDownloadStateIconContainer;

  @NonNull
  public final ImageView liDownloadStateIconBackground;

  @NonNull
  public final ImageView liDownloadStateIconForeground;

  @NonNull
  public final ProgressBar liDownloadStateIconProgress;

  @NonNull
  public final TextView liDownloadStateIconText;

  private VDownloadStateIconBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout liDownloadStateIconContainer, @NonNull ImageView liDownloadStateIconBackground, @NonNull ImageView liDownloadStateIconForeground, @NonNull ProgressBar liDownloadStateIconProgress, @NonNull TextView liDownloadStateIconText) {
    this.rootView = rootView;
    this.liDownloadStateIconContainer = liDownloadStateIconContainer;
    this.liDownloadStateIconBackground = liDownloadStateIconBackground;
    this.liDownloadStateIconForeground = liDownloadStateIconForeground;
    this.liDownloadStateIconProgress = liDownloadStateIconProgress;
    this.liDownloadStateIconText = liDownloadStateIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VDownloadStateIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VDownloadStateIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params because attach is false; addView attaches the root
    // afterwards, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.v_download_state_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VDownloadStateIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, background, foreground, progress, text; if both the progress bar and
    // the text view are missing, the block breaks at the progress bar and only its name is
    // reported.
    missingId: {
      id = R.id.liDownloadStateIconContainer;
      FrameLayout liDownloadStateIconContainer = rootView.findViewById(id);
      if (liDownloadStateIconContainer == null) {
        break missingId;
      }
      id = R.id.liDownloadStateIconBackground;
      ImageView liDownloadStateIconBackground = rootView.findViewById(id);
      if (liDownloadStateIconBackground == null) {
        break missingId;
      }
      id = R.id.liDownloadStateIconForeground;
      ImageView liDownloadStateIconForeground = rootView.findViewById(id);
      if (liDownloadStateIconForeground == null) {
        break missingId;
      }
      id = R.id.liDownloadStateIconProgress;
      ProgressBar liDownloadStateIconProgress = rootView.findViewById(id);
      if (liDownloadStateIconProgress == null) {
        break missingId;
      }
      id = R.id.liDownloadStateIconText;
      TextView liDownloadStateIconText = rootView.findViewById(id);
      if (liDownloadStateIconText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new VDownloadStateIconBinding((ConstraintLayout) rootView, liDownloadStateIconContainer, liDownloadStateIconBackground, liDownloadStateIconForeground, liDownloadStateIconProgress, liDownloadStateIconText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate loads the download state bar layout unattached and passes the root to bind. bind looks
 * up the status text, percent text and progress bar and builds the binding only when all three
 * exist. A missing view ends the labeled block early, and the last id tried becomes a
 * NullPointerException message.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_download_state_bar.xml, found by id.
 */
public final class VDownloadStateBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ProgressBar progressBar;

  private VDownloadStateBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusText, @NonNull TextView percentText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.percentText = percentText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VDownloadStateBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VDownloadStateBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent; the
    // root is added by hand below when requested.
    View root = inflater.inflate(R.layout.v_download_state_bar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VDownloadStateBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the missing view; with
    // percent_text absent, for example, the exception carries that id's resource name.
    missingId: {
      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.percent_text;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VDownloadStateBarBinding((ConstraintLayout) rootView, statusText, percentText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

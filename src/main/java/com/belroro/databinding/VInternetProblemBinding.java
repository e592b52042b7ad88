/*
 * Holds the views of the internet-problem layout, whose root is a SwipeRefreshLayout. The inflate
 * methods build the layout and pass it to bind. bind looks up the header, image, subtitle, message
 * and buttons views by id and fails at once if any is absent; on success it wraps them in an
 * instance that exposes them as fields.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;
import com.belroro.widget.AdaptiveButtonsView;

/**
 * Views of layout/v_internet_problem.xml, found by id.
 */
public final class VInternetProblemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout vInternetProblemHeader;

  @NonNull
  public final ImageView vInternetProblemImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AdaptiveButtonsView buttons;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private VInternetProblemBinding(@NonNull SwipeRefreshLayout rootView, @NonNull FrameLayout vInternetProblemHeader, @NonNull ImageView vInternetProblemImage, @NonNull TextView subtitleText, @NonNull TextView messageText, @NonNull AdaptiveButtonsView buttons) {
    this.rootView = rootView;
    this.vInternetProblemHeader = vInternetProblemHeader;
    this.vInternetProblemImage = vInternetProblemImage;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VInternetProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VInternetProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so layout params still come from the parent, then attaches
    // by hand. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.v_internet_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VInternetProblemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when the block is left early, id names the missing
    // view. Lookups run in order, so the first missing view is the one reported.
    missingId: {
      id = R.id.v_internet_problem_header;
      FrameLayout vInternetProblemHeader = rootView.findViewById(id);
      if (vInternetProblemHeader == null) {
        break missingId;
      }
      id = R.id.v_internet_problem_image;
      ImageView vInternetProblemImage = rootView.findViewById(id);
      if (vInternetProblemImage == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.buttons;
      AdaptiveButtonsView buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a SwipeRefreshLayout.
      return new VInternetProblemBinding((SwipeRefreshLayout) rootView, vInternetProblemHeader, vInternetProblemImage, subtitleText, messageText, buttons);
    }
    // The missing view's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

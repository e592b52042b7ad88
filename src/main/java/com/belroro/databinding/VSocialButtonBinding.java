/*
 * Holds direct references to the views of the social button layout, found by id without any data
 * binding. inflate builds the view tree unattached and adds it to parent only when asked, then
 * hands the root to bind. bind looks up container, icon_image and v_social_button_badge in that
 * order, recording each id before its lookup, so the first missing view makes it throw a
 * NullPointerException that names that id's resource. The root itself is cast to FrameLayout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_social_button.xml, found by id.
 */
public final class VSocialButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View vSocialButtonBadge;

  private VSocialButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView iconImage, @NonNull View vSocialButtonBadge) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.vSocialButtonBadge = vSocialButtonBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSocialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSocialButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.v_social_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSocialButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the id whose lookup failed; reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.v_social_button_badge;
      View vSocialButtonBadge = rootView.findViewById(id);
      if (vSocialButtonBadge == null) {
        break missingId;
      }
      return new VSocialButtonBinding((FrameLayout) rootView, container, iconImage, vSocialButtonBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

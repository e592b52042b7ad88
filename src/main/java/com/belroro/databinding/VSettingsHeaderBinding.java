/*
 * Holds the three views of a header laid out under a FrameLayout root, each looked up by id. Both
 * inflate overloads inflate the layout without attaching it, add the root to parent only when
 * asked, and then go through bind. bind checks each required id in turn and fails at the first
 * missing one, naming that id's resource in the error.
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
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_settings_header.xml, found by id.
 */
public final class VSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView vSettingsHeaderBtnBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View vSettingsHeaderDivider;

  private VSettingsHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView vSettingsHeaderBtnBack, @NonNull TextView titleText, @NonNull View vSettingsHeaderDivider) {
    this.rootView = rootView;
    this.vSettingsHeaderBtnBack = vSettingsHeaderBtnBack;
    this.titleText = titleText;
    this.vSettingsHeaderDivider = vSettingsHeaderDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent set to false returns the layout root itself, which bind needs;
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.v_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSettingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still names the
    // view that was not found; for example, a missing title_text leaves id at R.id.title_text.
    missingId: {
      id = R.id.v_settings_header_btn_back;
      ImageView vSettingsHeaderBtnBack = rootView.findViewById(id);
      if (vSettingsHeaderBtnBack == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.v_settings_header_divider;
      View vSettingsHeaderDivider = rootView.findViewById(id);
      if (vSettingsHeaderDivider == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new VSettingsHeaderBinding((FrameLayout) rootView, vSettingsHeaderBtnBack, titleText, vSettingsHeaderDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the failing view is named, for example
    // "Missing required view with ID: " followed by the title_text resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

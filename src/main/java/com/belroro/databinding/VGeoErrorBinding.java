/*
 * Holds typed references to the five views of the v_geo_error layout under a FrameLayout root.
 * inflate creates the layout and hands it to bind. bind looks each view up in a fixed order and
 * either builds the binding or throws on the first view that is missing.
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
 * Views of layout/v_geo_error.xml, found by id.
 */
public final class VGeoErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout vGeoErrorHeader;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final AdaptiveButtonsView buttons;

  private VGeoErrorBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout vGeoErrorHeader, @NonNull ImageView icon, @NonNull TextView text, @NonNull AdaptiveButtonsView buttons) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vGeoErrorHeader = vGeoErrorHeader;
    this.icon = icon;
    this.text = text;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static VGeoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VGeoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // by hand only when attachToParent is set, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.v_geo_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VGeoErrorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id that failed.
    // For example, if the icon is absent, id is R.id.icon and the exception names that resource.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.v_geo_error_header;
      FrameLayout vGeoErrorHeader = rootView.findViewById(id);
      if (vGeoErrorHeader == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = R.id.buttons;
      AdaptiveButtonsView buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new VGeoErrorBinding((FrameLayout) rootView, refreshLayout, vGeoErrorHeader, icon, text, buttons);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the title text view and the indicator view of a tab under a FrameLayout root. inflate()
 * creates the layout and hands it to bind(), which finds the title first and then the indicator.
 * If either is absent, bind() throws a NullPointerException carrying that id's resource name.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_default_tab.xml, found by id.
 */
public final class VDefaultTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView defaultTabItemTitle;

  @NonNull
  public final View defaultTabItemIndicator;

  private VDefaultTabBinding(@NonNull FrameLayout rootView, @NonNull TextView defaultTabItemTitle, @NonNull View defaultTabItemIndicator) {
    this.rootView = rootView;
    this.defaultTabItemTitle = defaultTabItemTitle;
    this.defaultTabItemIndicator = defaultTabItemIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VDefaultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VDefaultTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; addView then attaches the
    // root, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.v_default_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VDefaultTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_tab_item_title;
      TextView defaultTabItemTitle = rootView.findViewById(id);
      if (defaultTabItemTitle == null) {
        break missingId;
      }
      id = R.id.default_tab_item_indicator;
      // The indicator is looked up as a plain View, so any view type with this id is accepted.
      View defaultTabItemIndicator = rootView.findViewById(id);
      if (defaultTabItemIndicator == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new VDefaultTabBinding((FrameLayout) rootView, defaultTabItemTitle, defaultTabItemIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

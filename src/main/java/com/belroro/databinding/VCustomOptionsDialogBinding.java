/*
 * Binds a layout whose LinearLayout root holds a title, an options_container LinearLayout and
 * three buttons. Both inflate overloads funnel into bind, which checks the title, the container
 * and the buttons in that order and throws NullPointerException naming the first one that is
 * absent. A returned binding therefore has every field set.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_custom_options_dialog.xml, found by id.
 */
public final class VCustomOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionsDialogTitle;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final Button optionsDialogBtnPositive;

  @NonNull
  public final Button optionsDialogBtnNegative;

  @NonNull
  public final Button optionsDialogBtnNeutral;

  /**
   * Reached only from bind, with each argument already checked non-null.
   */
  private VCustomOptionsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView optionsDialogTitle, @NonNull LinearLayout optionsContainer, @NonNull Button optionsDialogBtnPositive, @NonNull Button optionsDialogBtnNegative, @NonNull Button optionsDialogBtnNeutral) {
    this.rootView = rootView;
    this.optionsDialogTitle = optionsDialogTitle;
    this.optionsContainer = optionsContainer;
    this.optionsDialogBtnPositive = optionsDialogBtnPositive;
    this.optionsDialogBtnNegative = optionsDialogBtnNegative;
    this.optionsDialogBtnNeutral = optionsDialogBtnNeutral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCustomOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached view: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCustomOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the layout root take LayoutParams from
    // the parent, yet leaves attaching to the explicit addView, so the returned view is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.v_custom_options_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCustomOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.options_dialog_title;
      TextView optionsDialogTitle = rootView.findViewById(id);
      if (optionsDialogTitle == null) {
        break missingId;
      }
      id = R.id.options_container;
      // The lookup assigns straight to LinearLayout, so a view with this id of another class
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }
      id = R.id.options_dialog_btn_positive;
      Button optionsDialogBtnPositive = rootView.findViewById(id);
      if (optionsDialogBtnPositive == null) {
        break missingId;
      }
      id = R.id.options_dialog_btn_negative;
      Button optionsDialogBtnNegative = rootView.findViewById(id);
      if (optionsDialogBtnNegative == null) {
        break missingId;
      }
      id = R.id.options_dialog_btn_neutral;
      Button optionsDialogBtnNeutral = rootView.findViewById(id);
      if (optionsDialogBtnNeutral == null) {
        break missingId;
      }
      return new VCustomOptionsDialogBinding((LinearLayout) rootView, optionsDialogTitle, optionsContainer, optionsDialogBtnPositive, optionsDialogBtnNegative, optionsDialogBtnNeutral);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

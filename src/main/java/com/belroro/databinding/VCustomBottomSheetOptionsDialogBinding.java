/*
 * Finds and holds the views of the options bottom sheet under a LinearLayout root: a title, a
 * LinearLayout for the option items, and positive, negative and neutral buttons. Inflating feeds
 * the new tree to bind. bind checks the five views one by one and returns a binding only when all
 * of them are present. Otherwise it throws a NullPointerException that names the missing id.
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
 * Views of layout/v_custom_bottom_sheet_options_dialog.xml, found by id.
 */
public final class VCustomBottomSheetOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionsDialogTitle;

  /**
   * Typed as a LinearLayout, so callers can use its container methods, such as addView, directly.
   */
  @NonNull
  public final LinearLayout optionsDialogItemsContainer;

  @NonNull
  public final Button optionsDialogBottomSheetBtnPositive;

  @NonNull
  public final Button optionsDialogBottomSheetBtnNegative;

  @NonNull
  public final Button optionsDialogBottomSheetBtnNeutral;

  /**
   * Private; instances come from bind only.
   */
  private VCustomBottomSheetOptionsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView optionsDialogTitle, @NonNull LinearLayout optionsDialogItemsContainer, @NonNull Button optionsDialogBottomSheetBtnPositive, @NonNull Button optionsDialogBottomSheetBtnNegative, @NonNull Button optionsDialogBottomSheetBtnNeutral) {
    this.rootView = rootView;
    this.optionsDialogTitle = optionsDialogTitle;
    this.optionsDialogItemsContainer = optionsDialogItemsContainer;
    this.optionsDialogBottomSheetBtnPositive = optionsDialogBottomSheetBtnPositive;
    this.optionsDialogBottomSheetBtnNegative = optionsDialogBottomSheetBtnNegative;
    this.optionsDialogBottomSheetBtnNeutral = optionsDialogBottomSheetBtnNeutral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCustomBottomSheetOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCustomBottomSheetOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the view is attached in the next lines,
    // and a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.v_custom_bottom_sheet_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCustomBottomSheetOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.options_dialog_title;
      TextView optionsDialogTitle = rootView.findViewById(id);
      if (optionsDialogTitle == null) {
        break missingId;
      }
      // The items container is checked second, so a layout missing both it and a button reports
      // the container.
      id = R.id.options_dialog_items_container;
      LinearLayout optionsDialogItemsContainer = rootView.findViewById(id);
      if (optionsDialogItemsContainer == null) {
        break missingId;
      }
      id = R.id.options_dialog_bottom_sheet_btn_positive;
      Button optionsDialogBottomSheetBtnPositive = rootView.findViewById(id);
      if (optionsDialogBottomSheetBtnPositive == null) {
        break missingId;
      }
      id = R.id.options_dialog_bottom_sheet_btn_negative;
      Button optionsDialogBottomSheetBtnNegative = rootView.findViewById(id);
      if (optionsDialogBottomSheetBtnNegative == null) {
        break missingId;
      }
      id = R.id.options_dialog_bottom_sheet_btn_neutral;
      Button optionsDialogBottomSheetBtnNeutral = rootView.findViewById(id);
      if (optionsDialogBottomSheetBtnNeutral == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new VCustomBottomSheetOptionsDialogBinding((LinearLayout) rootView, optionsDialogTitle, optionsDialogItemsContainer, optionsDialogBottomSheetBtnPositive, optionsDialogBottomSheetBtnNegative, optionsDialogBottomSheetBtnNeutral);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

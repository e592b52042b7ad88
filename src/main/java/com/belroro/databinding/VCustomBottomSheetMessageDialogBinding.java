/*
 * Finds and holds the views of the message bottom sheet: title and message texts plus positive,
 * negative and neutral buttons under a LinearLayout root. The inflate overloads build the tree and
 * pass it to bind. bind checks each of the five views in turn and throws a NullPointerException
 * naming the first id it cannot find.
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
 * Views of layout/v_custom_bottom_sheet_message_dialog.xml, found by id.
 */
public final class VCustomBottomSheetMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageDialogTitle;

  @NonNull
  public final TextView messageDialogMessage;

  @NonNull
  public final Button messageDialogBtnPositive;

  @NonNull
  public final Button messageDialogBtnNegative;

  @NonNull
  public final Button messageDialogBtnNeutral;

  /**
   * Reached only through bind, so every field is non-null.
   */
  private VCustomBottomSheetMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView messageDialogTitle, @NonNull TextView messageDialogMessage, @NonNull Button messageDialogBtnPositive, @NonNull Button messageDialogBtnNegative, @NonNull Button messageDialogBtnNeutral) {
    this.rootView = rootView;
    this.messageDialogTitle = messageDialogTitle;
    this.messageDialogMessage = messageDialogMessage;
    this.messageDialogBtnPositive = messageDialogBtnPositive;
    this.messageDialogBtnNegative = messageDialogBtnNegative;
    this.messageDialogBtnNeutral = messageDialogBtnNeutral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static VCustomBottomSheetMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCustomBottomSheetMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives this root; when attachToParent is true the root is
    // added at the end of parent, which must then be non-null.
    View root = inflater.inflate(R.layout.v_custom_bottom_sheet_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCustomBottomSheetMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return, and id still holds that
    // lookup's id when the exception is built.
    missingId: {
      id = R.id.message_dialog_title;
      TextView messageDialogTitle = rootView.findViewById(id);
      if (messageDialogTitle == null) {
        break missingId;
      }
      id = R.id.message_dialog_message;
      TextView messageDialogMessage = rootView.findViewById(id);
      if (messageDialogMessage == null) {
        break missingId;
      }
      // Buttons are checked in the order positive, negative, neutral, which decides which id is
      // reported if several are missing.
      id = R.id.message_dialog_btn_positive;
      Button messageDialogBtnPositive = rootView.findViewById(id);
      if (messageDialogBtnPositive == null) {
        break missingId;
      }
      id = R.id.message_dialog_btn_negative;
      Button messageDialogBtnNegative = rootView.findViewById(id);
      if (messageDialogBtnNegative == null) {
        break missingId;
      }
      id = R.id.message_dialog_btn_neutral;
      Button messageDialogBtnNeutral = rootView.findViewById(id);
      if (messageDialogBtnNeutral == null) {
        break missingId;
      }
      // The cast fails if the layout's root is not a LinearLayout.
      return new VCustomBottomSheetMessageDialogBinding((LinearLayout) rootView, messageDialogTitle, messageDialogMessage, messageDialogBtnPositive, messageDialogBtnNegative, messageDialogBtnNeutral);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds and holds the views of the delete-history bottom sheet under a LinearLayout root: a close
 * icon, title and subtitle texts, and two FrameLayout buttons, each with a separate TextView.
 * inflate builds the tree and hands its root to bind. bind looks the seven views up in order. It
 * either returns a binding with all of them set or throws a NullPointerException naming the first
 * missing id.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_custom_bottom_sheet_delete_history_dialog.xml, found by id.
 */
public final class VCustomBottomSheetDeleteHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteHistoryDialogClose;

  @NonNull
  public final TextView deleteHistoryDialogTitle;

  @NonNull
  public final TextView deleteHistoryDialogSubTitle;

  /**
   * A FrameLayout has no text of its own; the text field for this button is the separate TextView
   * declared below it.
   */
  @NonNull
  public final FrameLayout deleteHistoryDialogPositiveButton;

  @NonNull
  public final TextView deleteHistoryDialogPositiveButtonText;

  @NonNull
  public final FrameLayout deleteHistoryDialogNegativeButton;

  @NonNull
  public final TextView deleteHistoryDialogNegativeButtonText;

  /**
   * Private; every argument has already passed a null check in bind.
   */
  private VCustomBottomSheetDeleteHistoryDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteHistoryDialogClose, @NonNull TextView deleteHistoryDialogTitle, @NonNull TextView deleteHistoryDialogSubTitle, @NonNull FrameLayout deleteHistoryDialogPositiveButton, @NonNull TextView deleteHistoryDialogPositiveButtonText, @NonNull FrameLayout deleteHistoryDialogNegativeButton, @NonNull TextView deleteHistoryDialogNegativeButtonText) {
    this.rootView = rootView;
    this.deleteHistoryDialogClose = deleteHistoryDialogClose;
    this.deleteHistoryDialogTitle = deleteHistoryDialogTitle;
    this.deleteHistoryDialogSubTitle = deleteHistoryDialogSubTitle;
    this.deleteHistoryDialogPositiveButton = deleteHistoryDialogPositiveButton;
    this.deleteHistoryDialogPositiveButtonText = deleteHistoryDialogPositiveButtonText;
    this.deleteHistoryDialogNegativeButton = deleteHistoryDialogNegativeButton;
    this.deleteHistoryDialogNegativeButtonText = deleteHistoryDialogNegativeButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCustomBottomSheetDeleteHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCustomBottomSheetDeleteHistoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the view is added by hand below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v_custom_bottom_sheet_delete_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always gets the inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static VCustomBottomSheetDeleteHistoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null; id is assigned before each lookup, so
    // it names the failing view when control breaks out.
    missingId: {
      id = R.id.delete_history_dialog_close;
      ImageView deleteHistoryDialogClose = rootView.findViewById(id);
      if (deleteHistoryDialogClose == null) {
        break missingId;
      }
      id = R.id.delete_history_dialog_title;
      TextView deleteHistoryDialogTitle = rootView.findViewById(id);
      if (deleteHistoryDialogTitle == null) {
        break missingId;
      }
      id = R.id.delete_history_dialog_sub_title;
      TextView deleteHistoryDialogSubTitle = rootView.findViewById(id);
      if (deleteHistoryDialogSubTitle == null) {
        break missingId;
      }
      id = R.id.delete_history_dialog_positive_button;
      FrameLayout deleteHistoryDialogPositiveButton = rootView.findViewById(id);
      if (deleteHistoryDialogPositiveButton == null) {
        break missingId;
      }
      // Each text is looked up on its own, apart from its FrameLayout, so a layout that lacks
      // either one fails here.
      id = R.id.delete_history_dialog_positive_button_text;
      TextView deleteHistoryDialogPositiveButtonText = rootView.findViewById(id);
      if (deleteHistoryDialogPositiveButtonText == null) {
        break missingId;
      }
      id = R.id.delete_history_dialog_negative_button;
      FrameLayout deleteHistoryDialogNegativeButton = rootView.findViewById(id);
      if (deleteHistoryDialogNegativeButton == null) {
        break missingId;
      }
      id = R.id.delete_history_dialog_negative_button_text;
      TextView deleteHistoryDialogNegativeButtonText = rootView.findViewById(id);
      if (deleteHistoryDialogNegativeButtonText == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new VCustomBottomSheetDeleteHistoryDialogBinding((LinearLayout) rootView, deleteHistoryDialogClose, deleteHistoryDialogTitle, deleteHistoryDialogSubTitle, deleteHistoryDialogPositiveButton, deleteHistoryDialogPositiveButtonText, deleteHistoryDialogNegativeButton, deleteHistoryDialogNegativeButtonText);
    }
    // For example, with the close icon absent the very first lookup breaks out, and the name built
    // here ends with delete_history_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

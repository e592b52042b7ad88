/*
 * Finds and holds the views of the delete-history dialog under a FrameLayout root: an inner
 * container, title and subtitle texts, and two FrameLayout buttons whose text sits in separate
 * TextViews. inflate builds the tree and hands it to bind. bind looks up the seven views in order.
 * It returns a binding with every reference set or throws a NullPointerException naming the first
 * id not found.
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
 * Views of layout/v_custom_delete_history_dialog.xml, found by id.
 */
public final class VCustomDeleteHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id, so it is the root itself only if the root carries this id.
   */
  @NonNull
  public final FrameLayout deleteHistoryDialogContainer;

  @NonNull
  public final TextView deleteHistoryDialogTitle;

  @NonNull
  public final TextView deleteHistoryDialogSubTitle;

  /**
   * A FrameLayout has no text of its own; the text for this button is the TextView field that
   * follows.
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
   * Only bind calls this, once all seven views have been found.
   */
  private VCustomDeleteHistoryDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout deleteHistoryDialogContainer, @NonNull TextView deleteHistoryDialogTitle, @NonNull TextView deleteHistoryDialogSubTitle, @NonNull FrameLayout deleteHistoryDialogPositiveButton, @NonNull TextView deleteHistoryDialogPositiveButtonText, @NonNull FrameLayout deleteHistoryDialogNegativeButton, @NonNull TextView deleteHistoryDialogNegativeButtonText) {
    this.rootView = rootView;
    this.deleteHistoryDialogContainer = deleteHistoryDialogContainer;
    this.deleteHistoryDialogTitle = deleteHistoryDialogTitle;
    this.deleteHistoryDialogSubTitle = deleteHistoryDialogSubTitle;
    this.deleteHistoryDialogPositiveButton = deleteHistoryDialogPositiveButton;
    this.deleteHistoryDialogPositiveButtonText = deleteHistoryDialogPositiveButtonText;
    this.deleteHistoryDialogNegativeButton = deleteHistoryDialogNegativeButton;
    this.deleteHistoryDialogNegativeButtonText = deleteHistoryDialogNegativeButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static VCustomDeleteHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCustomDeleteHistoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root; attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v_custom_delete_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCustomDeleteHistoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that lookup's id, and no further views
    // are searched.
    missingId: {
      id = R.id.delete_history_dialog_container;
      FrameLayout deleteHistoryDialogContainer = rootView.findViewById(id);
      if (deleteHistoryDialogContainer == null) {
        break missingId;
      }
      // The title, subtitle and button ids are the same ones
      // VCustomBottomSheetDeleteHistoryDialogBinding looks up.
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
      // Reached only when all seven views were found; the cast needs a FrameLayout root.
      return new VCustomDeleteHistoryDialogBinding((FrameLayout) rootView, deleteHistoryDialogContainer, deleteHistoryDialogTitle, deleteHistoryDialogSubTitle, deleteHistoryDialogPositiveButton, deleteHistoryDialogPositiveButtonText, deleteHistoryDialogNegativeButton, deleteHistoryDialogNegativeButtonText);
    }
    // For example, if the negative button text is missing, every earlier lookup passes, id ends as
    // R.id.delete_history_dialog_negative_button_text, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

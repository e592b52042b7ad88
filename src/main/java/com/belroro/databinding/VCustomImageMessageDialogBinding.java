/*
 * Holds typed references to the inner root layout, image, title, message and three buttons of the
 * image message dialog layout. inflate builds the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind finds each view by id, stops at the first missing one and throws
 * with that id's resource name. Once constructed, every reference is final.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_custom_image_message_dialog.xml, found by id.
 */
public final class VCustomImageMessageDialogBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot. It must be a FrameLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Inner layout found by id inside the FrameLayout root, as opposed to the root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView messageDialogImage;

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
   * Private, so the only way to get an instance is through bind with all seven views found.
   */
  private VCustomImageMessageDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView messageDialogImage, @NonNull TextView messageDialogTitle, @NonNull TextView messageDialogMessage, @NonNull Button messageDialogBtnPositive, @NonNull Button messageDialogBtnNegative, @NonNull Button messageDialogBtnNeutral) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.messageDialogImage = messageDialogImage;
    this.messageDialogTitle = messageDialogTitle;
    this.messageDialogMessage = messageDialogMessage;
    this.messageDialogBtnPositive = messageDialogBtnPositive;
    this.messageDialogBtnNegative = messageDialogBtnNegative;
    this.messageDialogBtnNeutral = messageDialogBtnNeutral;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCustomImageMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCustomImageMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and attaches manually below, so the parent still supplies layout
    // params. Passing attachToParent true with a null parent fails on addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.v_custom_image_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind call serves both the attached and the detached case.
    return bind(root);
  }

  @NonNull
  public static VCustomImageMessageDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can name the lookup that came up null.
    int id;
    // Any null lookup breaks out here; only when all seven succeed does the return inside run.
    missingId: {
      id = R.id.root_layout;
      // root_layout is looked up first, so a layout without it fails before any other view is
      // checked.
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.message_dialog_image;
      ImageView messageDialogImage = rootView.findViewById(id);
      if (messageDialogImage == null) {
        break missingId;
      }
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
      // The FrameLayout cast is reached only after every lookup has succeeded.
      return new VCustomImageMessageDialogBinding((FrameLayout) rootView, rootLayout, messageDialogImage, messageDialogTitle, messageDialogMessage, messageDialogBtnPositive, messageDialogBtnNegative, messageDialogBtnNeutral);
    }
    // Example: without message_dialog_btn_neutral, id holds that button's id at the break, and
    // getResourceName expands it to its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, naming the first missing view in the order root_layout,
    // image, title, message, positive, negative, neutral.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

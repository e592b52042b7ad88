/*
 * Holds direct references to the views of the subject button layout, found by id without any data
 * binding. inflate builds the view tree unattached and adds it to parent only when asked, then
 * passes the root to bind. bind looks up v_subject_btn_text, icon_image, v_subject_btn_text_right
 * and check_view in that order, setting id before each lookup so that the first missing view
 * raises a NullPointerException naming its resource. The root must be a FrameLayout for the cast
 * in bind to succeed.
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
 * Views of layout/v_subject_button.xml, found by id.
 */
public final class VSubjectButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView vSubjectBtnText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView vSubjectBtnTextRight;

  @NonNull
  public final View checkView;

  private VSubjectButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView vSubjectBtnText, @NonNull ImageView iconImage, @NonNull TextView vSubjectBtnTextRight, @NonNull View checkView) {
    this.rootView = rootView;
    this.vSubjectBtnText = vSubjectBtnText;
    this.iconImage = iconImage;
    this.vSubjectBtnTextRight = vSubjectBtnTextRight;
    this.checkView = checkView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSubjectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSubjectButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps the root returned
    // by inflate as the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.v_subject_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSubjectButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, if only check_view is absent, the first three
    // lookups succeed, id ends as R.id.check_view, and the thrown message names that resource.
    missingId: {
      id = R.id.v_subject_btn_text;
      TextView vSubjectBtnText = rootView.findViewById(id);
      if (vSubjectBtnText == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.v_subject_btn_text_right;
      TextView vSubjectBtnTextRight = rootView.findViewById(id);
      if (vSubjectBtnTextRight == null) {
        break missingId;
      }
      id = R.id.check_view;
      View checkView = rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }
      return new VSubjectButtonBinding((FrameLayout) rootView, vSubjectBtnText, iconImage, vSubjectBtnTextRight, checkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the radio button and the two text views of one options item under a LinearLayout root.
 * Both inflate() overloads inflate the layout and then call bind(), which can also be used on a
 * view inflated elsewhere. bind() looks up the three ids in turn and throws on the first one
 * missing, so a returned binding never holds a null view.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_custom_options_item.xml, found by id.
 */
public final class VCustomOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView optionNameTextView;

  @NonNull
  public final TextView liCustomOptionsItemDesc;

  private VCustomOptionsItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatRadioButton radioButton, @NonNull TextView optionNameTextView, @NonNull TextView liCustomOptionsItemDesc) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.optionNameTextView = optionNameTextView;
    this.liCustomOptionsItemDesc = liCustomOptionsItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCustomOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCustomOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout params; attaching
    // is done by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.v_custom_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCustomOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.radio_button;
      AppCompatRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }
      id = R.id.option_name_text_view;
      TextView optionNameTextView = rootView.findViewById(id);
      if (optionNameTextView == null) {
        break missingId;
      }
      id = R.id.li_custom_options_item_desc;
      TextView liCustomOptionsItemDesc = rootView.findViewById(id);
      if (liCustomOptionsItemDesc == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VCustomOptionsItemBinding((LinearLayout) rootView, radioButton, optionNameTextView, liCustomOptionsItemDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

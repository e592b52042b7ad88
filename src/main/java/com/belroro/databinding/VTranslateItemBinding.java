/*
 * Typed holder for the background view, text view and image view of the translate-item layout,
 * together with its FrameLayout root. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves the three ids in order and throws on the first missing one, so a built
 * instance never has a null field.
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
 * Views of layout/v_translate_item.xml, found by id.
 */
public final class VTranslateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView key;

  private VTranslateItemBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull TextView text, @NonNull ImageView key) {
    this.rootView = rootView;
    this.background = background;
    this.text = text;
    this.key = key;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VTranslateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VTranslateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached only after inflation; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.v_translate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VTranslateItemBinding bind(@NonNull View rootView) {
    int id;
    // id is left on the last id tried, so the error names exactly the view that was missing. For
    // example, if text is absent, background was found and the message names the text id.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = R.id.key;
      ImageView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws.
      return new VTranslateItemBinding((FrameLayout) rootView, background, text, key);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

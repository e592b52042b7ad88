/*
 * Holds the header FrameLayout and the message TextView of the deep-link-not-found layout under a
 * LinearLayout root. inflate inflates the layout without attaching and adds it to the parent only
 * on request. bind passes the view to VDeepLinkNotFoundBindingImpl, which does the id lookups.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_deep_link_not_found.xml, found by id (the layout binds no expressions).
 */
public abstract class VDeepLinkNotFoundBinding implements ViewBinding {
  /**
   * Private; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout deepLinkNotFoundHeader;

  @NonNull
  public final TextView messageText;

  protected VDeepLinkNotFoundBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout deepLinkNotFoundHeader, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.deepLinkNotFoundHeader = deepLinkNotFoundHeader;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VDeepLinkNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VDeepLinkNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after inflation keeps the binding's root as the inflated view, and attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.v_deep_link_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VDeepLinkNotFoundBinding bind(@NonNull View view) {
    // A new binding is built on each call.
    return new VDeepLinkNotFoundBindingImpl(view);
  }
}

/*
 * Holds the back button, logo, container and close button of the v_header_with_flow layout under a
 * FrameLayout root. Subclasses pass views they have already found to the protected constructor.
 * The static inflate and bind methods return a VHeaderWithFlowBindingImpl.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_header_with_flow.xml, found by id (the layout binds no expressions).
 */
public abstract class VHeaderWithFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView vHeaderFlowBtnBack;

  @NonNull
  public final ImageView vHeaderFlowLogo;

  @NonNull
  public final LinearLayout vHeaderFlowContainer;

  @NonNull
  public final ImageView vHeaderFlowBtnClose;

  /**
   * Protected, so only subclasses such as VHeaderWithFlowBindingImpl can supply the views.
   */
  protected VHeaderWithFlowBinding(@NonNull FrameLayout rootView, @NonNull ImageView vHeaderFlowBtnBack, @NonNull ImageView vHeaderFlowLogo, @NonNull LinearLayout vHeaderFlowContainer, @NonNull ImageView vHeaderFlowBtnClose) {
    this.rootView = rootView;
    this.vHeaderFlowBtnBack = vHeaderFlowBtnBack;
    this.vHeaderFlowLogo = vHeaderFlowLogo;
    this.vHeaderFlowContainer = vHeaderFlowContainer;
    this.vHeaderFlowBtnClose = vHeaderFlowBtnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VHeaderWithFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VHeaderWithFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the manual addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.v_header_with_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VHeaderWithFlowBinding bind(@NonNull View view) {
    // Lookup and casting happen in the VHeaderWithFlowBindingImpl constructor, where a root that
    // is not a FrameLayout throws ClassCastException.
    return new VHeaderWithFlowBindingImpl(view);
  }
}

/*
 * Holds a layout's ConstraintLayout root and its three buttons. inflate builds the view tree, and
 * bind looks up each button by id, throwing an exception that names the first one it cannot find.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belroro.R;

/**
 * Views of layout/v_adative_buttons.xml, found by id.
 */
public final class VAdativeButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnNeutral;

  @NonNull
  public final Button btnNegative;

  /**
   * Private, so instances come only from bind, which has checked every view.
   */
  private VAdativeButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPositive, @NonNull Button btnNeutral, @NonNull Button btnNegative) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.btnNeutral = btnNeutral;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdativeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAdativeButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind always receives the
    // inflated root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v_adative_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAdativeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block reports exactly
    // the view that was missing; lookups stop at the first miss.
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }
      id = R.id.btn_neutral;
      Button btnNeutral = rootView.findViewById(id);
      if (btnNeutral == null) {
        break missingId;
      }
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a ConstraintLayout.
      return new VAdativeButtonsBinding((ConstraintLayout) rootView, btnPositive, btnNeutral, btnNegative);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

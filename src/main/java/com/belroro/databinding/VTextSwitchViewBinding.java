/*
 * Abstract data-binding base for the text-switch layout, exposing an unchecked label, a switch and
 * a checked label. The inflate overloads create the LinearLayout tree, and bind wraps it in
 * VTextSwitchViewBindingImpl with no binding component. Zero observed-field slots are reserved in
 * the super call.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import com.belroro.R;

/**
 * Views of layout/v_text_switch_view.xml, found by id.
 */
public abstract class VTextSwitchViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView uncheckedText;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView checkedText;

  protected VTextSwitchViewBinding(Object bindingComponent, View root, TextView uncheckedText, SwitchCompat switchView, TextView checkedText) {
    super(bindingComponent, root, 0);
    this.uncheckedText = uncheckedText;
    this.switchView = switchView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast assumes that the layout's root is a LinearLayout and throws ClassCastException
    // otherwise.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static VTextSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VTextSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then adds the view to the parent by hand; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.v_text_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VTextSwitchViewBinding bind(@NonNull View view) {
    // Each call builds a new binding object for the given view.
    return new VTextSwitchViewBindingImpl(null, view);
  }
}

/*
 * Wraps a caller-supplied root view for getRoot(); it finds no child views and has no inflate
 * method.
 */
package com.belroro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public VDialogLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

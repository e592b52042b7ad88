/*
 * Wraps a caller-supplied root view and returns it from getRoot(); no child views are looked up
 * and nothing is inflated.
 */
package com.belroro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VCustomOptionsItemLegacyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public VCustomOptionsItemLegacyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

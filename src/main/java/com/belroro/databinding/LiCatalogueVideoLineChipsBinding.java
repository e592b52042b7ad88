/*
 * Wraps a layout's root view in a ViewBinding that holds no child view references; getRoot returns
 * the view passed to the constructor.
 */
package com.belroro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiCatalogueVideoLineChipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public LiCatalogueVideoLineChipsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

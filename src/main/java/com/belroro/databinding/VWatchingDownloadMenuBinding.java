/*
 * Keeps the root view given at construction and returns it from getRoot to meet the ViewBinding
 * contract; it holds no child views.
 */
package com.belroro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VWatchingDownloadMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public VWatchingDownloadMenuBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

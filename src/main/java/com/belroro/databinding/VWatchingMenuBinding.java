/*
 * Holds only the root view passed to its constructor and hands it back from getRoot, with no child
 * views or state.
 */
package com.belroro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VWatchingMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public VWatchingMenuBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

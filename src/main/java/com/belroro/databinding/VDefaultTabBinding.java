package com.belroro.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the tab's icon and label views; both are required and set once in the constructor.
 */
public final class VDefaultTabBinding implements ViewBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelView;

  public VDefaultTabBinding(@NonNull AppCompatImageView iconView,
      @NonNull TextView labelView) {
    this.iconView = iconView;
    this.labelView = labelView;
  }

}

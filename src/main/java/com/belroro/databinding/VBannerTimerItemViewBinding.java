package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with two text views and no observable local fields. updateTimers is left to the
 * implementation.
 */
public abstract class VBannerTimerItemViewBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public VBannerTimerItemViewBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void updateTimers();
}

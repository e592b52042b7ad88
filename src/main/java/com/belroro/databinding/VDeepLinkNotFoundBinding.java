package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class VDeepLinkNotFoundBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView iconImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Unlike the sibling bindings, the root comes first and the binding component last, and callers
   * must keep this order.
   */
  public VDeepLinkNotFoundBinding(View _root, TextView messageText, AppCompatImageView iconImage,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
    this.iconImage = iconImage;
  }
}

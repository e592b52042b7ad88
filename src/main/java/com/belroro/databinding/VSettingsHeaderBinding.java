package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder with no observers or dirty state. rootView is the layout's top FrameLayout.
 */
public final class VSettingsHeaderBinding
  implements ViewBinding
{
  @NonNull
  public final View dividerView;
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final TextView titleText;
  
  public VSettingsHeaderBinding(@NonNull FrameLayout rootView, @NonNull View dividerView, @NonNull TextView titleText)
  {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

/*
 * Exposes the three BannerTimerItemView children of the banner timer layout under a LinearLayout
 * root. Instances come from inflate or bind, and both end in a new VBannerTimerViewBindingImpl.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belroro.R;
import com.belroro.widget.banner.BannerTimerItemView;

/**
 * Views of layout/v_banner_timer_view.xml, found by id.
 */
public abstract class VBannerTimerViewBinding extends ViewDataBinding {
  @NonNull
  public final BannerTimerItemView firstTimer;

  @NonNull
  public final BannerTimerItemView secondTimer;

  @NonNull
  public final BannerTimerItemView thirdTimer;

  protected VBannerTimerViewBinding(Object bindingComponent, View root, BannerTimerItemView firstTimer, BannerTimerItemView secondTimer, BannerTimerItemView thirdTimer) {
    // No observable fields to track.
    super(bindingComponent, root, 0);
    this.firstTimer = firstTimer;
    this.secondTimer = secondTimer;
    this.thirdTimer = thirdTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the root type; a root of another class fails here with ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static VBannerTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBannerTimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after inflation keeps the returned root as the inflated view rather than the
    // parent, and attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.v_banner_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBannerTimerViewBinding bind(@NonNull View view) {
    // Each call builds a fresh binding with a null component.
    return new VBannerTimerViewBindingImpl(null, view);
  }
}

package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.banner.BannerTimerItemView;

/**
 * Holds three timer item views in a fixed order: first, second, third. There are no observable
 * local fields, hence the count of 0 passed to super.
 */
public abstract class VBannerTimerViewBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final BannerTimerItemView firstTimer;

  @NonNull
  public final BannerTimerItemView secondTimer;

  @NonNull
  public final BannerTimerItemView thirdTimer;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public VBannerTimerViewBinding(Object _bindingComponent, View _root,
      BannerTimerItemView firstTimer, BannerTimerItemView secondTimer,
      BannerTimerItemView thirdTimer) {
    super(_bindingComponent, _root, 0);
    this.firstTimer = firstTimer;
    this.secondTimer = secondTimer;
    this.thirdTimer = thirdTimer;
  }

  public abstract void updateTimers();
}

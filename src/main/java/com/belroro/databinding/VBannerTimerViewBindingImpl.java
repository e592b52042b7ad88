/*
 * Finds the three timers by id inside the superclass call, then marks itself dirty so the first
 * pass runs. The flag is read and written only under the object's own lock.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.belroro.R;
import com.belroro.widget.banner.BannerTimerItemView;

/**
 * VBannerTimerViewBinding for layout/v_banner_timer_view.xml: the views are found by id; the layout binds no expressions, so a
 * pass only clears the dirty flag.
 */
public class VBannerTimerViewBindingImpl extends VBannerTimerViewBinding {
  /**
   * The -1 start value is replaced by 1 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public VBannerTimerViewBindingImpl(@Nullable Object bindingComponent, View root) {
    super(bindingComponent, root,
        (BannerTimerItemView) root.findViewById(R.id.first_timer),
        (BannerTimerItemView) root.findViewById(R.id.second_timer),
        (BannerTimerItemView) root.findViewById(R.id.third_timer));
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work until executeBindings has cleared the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.belroro.R;

/**
 * VBannerTimerItemViewBinding for layout/v_banner_timer_item_view.xml: the views are found by id; the layout binds no expressions, so a
 * pass only clears the dirty flag.
 */
public class VBannerTimerItemViewBindingImpl extends VBannerTimerItemViewBinding {
  private long mDirtyFlags = -1L;

  public VBannerTimerItemViewBindingImpl(@Nullable Object bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.second_text),
        (TextView) root.findViewById(R.id.first_text));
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

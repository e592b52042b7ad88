/*
 * Concrete binding for the text-switch layout that looks up its three views by id in the
 * constructor and keeps one dirty flag. invalidateAll, hasPendingBindings and executeBindings all
 * read or write that flag under the object's lock.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import com.belroro.R;

/**
 * VTextSwitchViewBinding for layout/v_text_switch_view.xml: the views are found by id; the layout binds no expressions, so a
 * pass only clears the dirty flag.
 */
public class VTextSwitchViewBindingImpl extends VTextSwitchViewBinding {
  /**
   * Starts at -1 so that work reads as pending until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public VTextSwitchViewBindingImpl(@Nullable Object bindingComponent, View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.unchecked_text),
        (SwitchCompat) root.findViewById(R.id.switch_view),
        (TextView) root.findViewById(R.id.checked_text));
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

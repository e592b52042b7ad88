/*
 * Binding for the skeleton layout, which binds no expressions: onFieldChange always returns false,
 * and executeBindings only clears the dirty bits. invalidateAll sets 0x2, so hasPendingBindings
 * reports true until the next executeBindings.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public class FmtImWatchingPurchasesSkeletonBindingImpl extends FmtImWatchingPurchasesSkeletonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362433, 1);
    sViewsWithIds.put(2131362434, 2);
    sViewsWithIds.put(2131362432, 3);
  }

  public FmtImWatchingPurchasesSkeletonBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts at zero, and only invalidateAll sets it to a non-zero value.
   */
  public long mDirtyFlags;
}

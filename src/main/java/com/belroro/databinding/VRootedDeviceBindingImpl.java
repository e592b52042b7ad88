/*
 * Binds a layout that has no model; its only work is applying system-bar insets to the root
 * ConstraintLayout when a full rebind runs. The constructor scans the layout once, keeps slot 0 as
 * rootLayout and calls invalidateAll, which sets bit 2 and schedules executeBindings.
 * onFieldChange always returns false because no field is observed.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.binding.BindingAdapters;

public class VRootedDeviceBindingImpl
  extends VRootedDeviceBinding
{
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  @NonNull
  public final ConstraintLayout rootLayout;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Three layout ids get slots 1 to 3 of the four-slot array; only slot 0 is kept as a field.
    viewsWithIds.put(2131363633, 1);
    sViewsWithIds.put(2131363634, 2);
    sViewsWithIds.put(2131363632, 3);
  }
  
  public VRootedDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  
  // Receives the views found once by the layout scan.
  private VRootedDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root);
    // Replaced by bit 2 when invalidateAll runs at the end of the constructor.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(2131362126, this);
    invalidateAll();
  }
  
  @Override
  public final void release() {}
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Only invalidateAll() sets bit 2, so insets are applied once per full rebind.
    if ((dirtyFlags & 2L) != 0L) {
      BindingAdapters.applySystemBarInsets(this.rootLayout, true, false, false);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True from construction until the first executeBindings clears bit 2.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}

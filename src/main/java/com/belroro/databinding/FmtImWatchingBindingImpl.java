/*
 * Passes the WatchingViewModel into the included header binding and applies system bar insets to
 * the root ConstraintLayout. The constructor maps a five-slot layout, makes this binding the
 * header's container and starts with a full rebind. dirtyFlags collects model swaps and slot-0
 * changes. executeBindings clears it under the lock, hands the model to the header when needed,
 * applies insets only on full rebind, and always runs the header's pending bindings last.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.mvvm.watching.WatchingViewModel;
import com.google.android.material.tabs.TabLayout;

import com.belroro.widget.binding.BindingAdapters;

public class FmtImWatchingBindingImpl extends FmtImWatchingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The header include lands in slot 1 under the root in slot 0; the tab strip, divider and
    // pager take slots 2 to 4 by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"v_im_watching_header"},
        new int[] {1},
        new int[] {R.layout.v_im_watching_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public FmtImWatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FmtImWatchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (TabLayout) bindings[2]
      , (View) bindings[3]
      , (ViewPager) bindings[4]
      , (VImWatchingHeaderBinding) bindings[1]
      );
    // Makes this binding the header's container, so the header is bound as part of this screen.
    setContainedBinding(this.headerBinding);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // The header is invalidated too, so a full rebind of this screen also rebinds the header.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable WatchingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WatchingViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x6L) != 0) {
        this.headerBinding.setViewModel(viewModel);
    }
    // The insets call has constant arguments, so it runs once per full rebind rather than on each
    // model change.
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdapters.applySystemBarInsets(this.mboundView0, true, false);
    }
    // Runs on every pass, so a header change flagged only by bit 0 (0x1, which matches neither 0x6
    // nor 0x4) is still applied here.
    executeBindingsOn(headerBinding);
  }

  // bit 0: headerBinding, bit 1: viewModel, bit 2: full rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}

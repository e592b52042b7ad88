/*
 * Pushes ActValvoroBinding's view model into its included player control binding, using dirtyFlags
 * to decide what executeBindings must do. setViewModel and onFieldChange set bits and request a
 * rebind; executeBindings takes and clears the bits under the lock, forwards the model to the
 * child when the model or a full rebind is dirty, and always runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the child.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel;

public class ActValvoroBindingImpl extends ActValvoroBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Tables for a three-slot bindings array: the include sits under slot 0 in slot 1, and the
    // v_player view takes slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"v_valvoro_player_control"},
        new int[] {1},
        new int[] {R.layout.v_valvoro_player_control});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_player, 2);
  }

  // bit 0: playerControlBinding, bit 1: viewModel, bit 2: full rebind
  public long dirtyFlags;

  public ActValvoroBindingImpl(DataBindingComponent bindingComponent, View root,
      VValvoroPlayerControlBinding playerControlBinding) {
    super(bindingComponent, root, playerControlBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the bits, since a full rebind covers every other change.
        dirtyFlags = 0x4L;
    }
    playerControlBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (playerControlBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    playerControlBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable PlayerValvoroViewModel ViewModel) {
    this.playerViewModel = ViewModel;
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
    // Only a whole-object change of slot 0 marks bit 0; other field ids leave the flags alone and
    // return false.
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
    PlayerValvoroViewModel viewModel = playerViewModel;

    // 0x6 covers bits 1 and 2: after setViewModel the flags are 0x2 and the child gets the model,
    // while a bit-0-only pass (0x1 & 0x6 = 0) goes straight to the child's own bindings.
    if ((dirtyFlags & 0x6L) != 0) {
        playerControlBinding.setViewModel(viewModel);
    }
    executeBindingsOn(playerControlBinding);
  }
}

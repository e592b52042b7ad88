/*
 * A binding with no variables and no views to update, so its dirty bits only record that a rebind
 * was asked for. invalidateAll() sets bit 0x1 and requests a rebind, executeBindings() clears the
 * bits, and hasPendingBindings() reads them, each under the lock on this object.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public class VCustomLegacyOptionsDialogBindingImpl extends VCustomLegacyOptionsDialogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362791, 1);
        sViewsWithIds.put(2131362790, 2);
        sViewsWithIds.put(2131362787, 3);
        sViewsWithIds.put(2131362788, 4);
        sViewsWithIds.put(2131362789, 5);
    }
    /**
     * Zero means nothing is pending; any nonzero value makes hasPendingBindings() return true.
     */
    public long mDirtyFlags;

    public VCustomLegacyOptionsDialogBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * There is nothing to bind, so executing only clears the pending flags and hasPendingBindings() then reports
     * clean.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0x0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }
}

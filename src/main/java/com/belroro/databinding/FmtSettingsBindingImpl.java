/*
 * Default settings binding that adds a two-entry id map and a dirty flag to FmtSettingsBinding; it
 * binds nothing, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public class FmtSettingsBindingImpl extends FmtSettingsBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362493, 1);
        viewIdMap.put(2131362192, 2);
    }

    /**
     * Starts at 0; invalidateAll sets bit 0x1, and hasPendingBindings reports any nonzero value.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never asks for a rebind.
        return false;
    }

    public FmtSettingsBindingImpl(final View root, final ComposeView composeTop, final ComposeView composeBottom,
            final View divider) {
        super(root, composeTop, composeBottom, divider);
    }

}

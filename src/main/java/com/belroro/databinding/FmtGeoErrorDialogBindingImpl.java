package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Has no observed fields, so onFieldChange always returns false.
 */
public class FmtGeoErrorDialogBindingImpl extends FmtGeoErrorDialogBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131361985, 1);
    }

    /**
     * Defaults to 0. executeBindings only clears it, and hasPendingBindings reads it under the
     * same lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
        return false;
    }

    public FmtGeoErrorDialogBindingImpl(final View root, final int localFieldCount) {
        super(root, localFieldCount);
    }

}

/*
 * Gives the rating layout a binding with no variables, so a rebind only clears the pending flag.
 */
package com.belroro.databinding;

import android.view.View;

public class LiGeneralVideoRatingBindingImpl extends LiGeneralVideoRatingBinding {
    public long dirtyFlags;

    /**
     * This constructor never calls invalidateAll, so dirtyFlags starts at 0 and no bind is
     * scheduled until invalidateAll runs.
     */
    public LiGeneralVideoRatingBindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag is the whole bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough for hasPendingBindings() to report pending work until invalidateAll() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // There are no observable fields to react to.
        return false;
    }
}

/*
 * Settings binding variant with a five-entry id map; like the default implementation it keeps one
 * dirty flag, and executeBindings binds nothing.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public class FmtSettingsBindingSw600dpLandImpl extends FmtSettingsBinding {

    /**
     * Five keys, each paired with a slot from 1 to 5 of the mapped-views array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362492, 1);
        viewIdMap.put(2131362493, 2);
        viewIdMap.put(2131362494, 3);
        viewIdMap.put(2131362491, 4);
        viewIdMap.put(2131362192, 5);
    }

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
            // Setting 0x1 marks the binding dirty; the rebind requested next runs executeBindings,
            // which resets the flag to 0.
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
        // Returning false means no observed field can trigger a rebind.
        return false;
    }

    public FmtSettingsBindingSw600dpLandImpl(final View root, final ComposeView composeTop,
            final ComposeView composeBottom, final View divider) {
        // The three views go straight to FmtSettingsBinding, which stores them with no local
        // fields.
        super(root, composeTop, composeBottom, divider);
    }

}

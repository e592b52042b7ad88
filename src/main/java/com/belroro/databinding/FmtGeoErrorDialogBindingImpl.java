/*
 * Concrete geo error dialog binding with no observed fields: setFragment only stores the fragment.
 * The dirty flag is raised by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.belroro.dialogs.geo_error.GeoErrorDialogFragment;

public class FmtGeoErrorDialogBindingImpl extends FmtGeoErrorDialogBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.belroro.R.id.composeView, 1);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void setFragment(@Nullable GeoErrorDialogFragment fragment) {
        // Stores the fragment without marking the binding dirty or requesting a rebind.
        this.mFragment = fragment;
    }

    @Override
    protected final void executeBindings() {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FmtGeoErrorDialogBindingImpl(final View root, final ComposeView composeView) {
        // Zero local fields, so onFieldChange has nothing to observe.
        super(root, 0, composeView);
    }

}

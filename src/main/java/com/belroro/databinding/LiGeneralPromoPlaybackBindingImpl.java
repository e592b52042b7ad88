/*
 * Concrete binding for the ComposeView layout, which has no bound expressions: a single dirty bit
 * marks a full invalidation, and executeBindings only clears it because no view takes a value from
 * the variables.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class LiGeneralPromoPlaybackBindingImpl extends LiGeneralPromoPlaybackBinding {
    public long mDirtyFlags;

    public LiGeneralPromoPlaybackBindingImpl(DataBindingComponent _bindingComponent, View _root, ComposeView composeView) {
        super(_bindingComponent, _root, composeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags == 0) return false; }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole binding pass; hasPendingBindings then reports false
        // until the next invalidateAll.
        synchronized (this) { mDirtyFlags = 0; }
    }
}

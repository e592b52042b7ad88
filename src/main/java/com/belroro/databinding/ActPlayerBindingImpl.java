/*
 * Concrete player binding: it maps the inflated views into a four-slot array and hands slot 1 to
 * the base class as the ComposeView. It tracks one dirty flag, set on construction and on
 * invalidation and cleared by executeBindings, which binds nothing.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActPlayerBindingImpl extends ActPlayerBinding {

    /**
     * Keys looked up by mapBindings, each paired with its slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131361985, 1);
        viewIdMap.put(2131361982, 2);
        viewIdMap.put(2131362020, 3);
    }

    public long dirtyFlags = -1L;

    public ActPlayerBindingImpl(@NonNull final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    // Takes the views mapped from the root so they can be handed to the base binding.
    private ActPlayerBindingImpl(final View root, final Object[] bindings) {
        super(root, (ComposeView) bindings[1]);
        final FrameLayout subtitleTextView = (FrameLayout) bindings[2];
        final ComposeView debugInfoTextView = (ComposeView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0x2 marks the binding dirty, so hasPendingBindings stays true until
            // executeBindings resets the flag.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

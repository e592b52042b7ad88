package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;

/**
 * Has no binding expressions, so the dirty flag only records whether a pass is pending.
 */
public class VTextSwitchViewBindingImpl extends VTextSwitchViewBinding {
    /**
     * Starts at 0 and the constructor does not invalidate, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Maps view ids to binding slots 1 to 4.
        viewIds.put(R.id.toggle, 1);
        viewIds.put(R.id.label, 2);
        viewIds.put(R.id.description, 3);
        viewIds.put(R.id.settingsConstraintGuidline, 4);
    }

    public VTextSwitchViewBindingImpl(DataBindingComponent bindingComponent, View root, TextView label,
            SwitchCompat toggle, TextView description) {
        super(bindingComponent, root, label, toggle, description);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }
}

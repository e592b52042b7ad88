/*
 * Wires the payment error layout by finding the root, the buttons view and three id-mapped views.
 * It observes no data, so its only dirty bit is 0x2, which invalidateAll sets. The first
 * executeBindings hands mCallback4 to the buttons view as its positive-click listener, and clicks
 * come back through onClick with source id 1.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.widget.AdaptiveButtonsView;

public class VPayturePaymentErrorBindingImpl extends VPayturePaymentErrorBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids have no binding tags, so mapBindings finds them by id and places them at
        // slots 2, 3 and 4; the constructor casts them but does not store them.
        sViewsWithIds.put(R.id.main_iw, 2);
        sViewsWithIds.put(R.id.head_v, 3);
        sViewsWithIds.put(R.id.pay_iw, 4);
    }

    public long mDirtyFlags = -1L;

    // listeners
    @Nullable
    public final OnClickListener mCallback4;

    public VPayturePaymentErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, null, sViewsWithIds));
    }

    private VPayturePaymentErrorBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AdaptiveButtonsView) bindings[1]
        );
        // mapped by id but not kept as fields
        LinearLayout headV = (LinearLayout) bindings[3];
        AppCompatImageView mainIw = (AppCompatImageView) bindings[2];
        AppCompatImageView payIw = (AppCompatImageView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buttons.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only bit in use; the -1 from the field initializer is replaced here during
            // construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false because this binding registers no observables, so no field change can trigger a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The listener is attached only on a full invalidation, since nothing else sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttons.setOnPositiveClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // the positive button has no action bound
    }
}

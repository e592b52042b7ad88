package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.widget.banner.BannerTimerItemView;

public class VBannerTimerViewBindingImpl extends VBannerTimerViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 hold the title and the timers layout. Slots 3 to 5 hold the three timers,
        // passed to the base class in that order.
        sViewsWithIds.put(2131363531, 1);
        sViewsWithIds.put(2131363530, 2);
        sViewsWithIds.put(2131363433, 3);
        sViewsWithIds.put(2131363434, 4);
        sViewsWithIds.put(2131363435, 5);
    }

    public VBannerTimerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VBannerTimerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BannerTimerItemView) bindings[3]
            , (BannerTimerItemView) bindings[4]
            , (BannerTimerItemView) bindings[5]
            );
        LinearLayout timersLayout = (LinearLayout) bindings[2];
        TextView titleText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void updateTimers() {
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only clears the flags set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = -1L;
}

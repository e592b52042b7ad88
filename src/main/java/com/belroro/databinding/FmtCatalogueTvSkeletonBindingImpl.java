/*
 * Binds a skeleton layout: it maps ten views, exposes five placeholders and the root layout, and
 * has no bindable variable of its own. Dirty bits are 0x1 for a change on slot 0 and 0x4 for a
 * full rebind. Every rebind releases slot 0 and passes false to BindingAdapters.setVisible for the
 * root layout, so whichever bit is pending, the result is the same.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belroro.BR;
import com.belroro.widget.binding.BindingAdapters;

public class FmtCatalogueTvSkeletonBindingImpl extends FmtCatalogueTvSkeletonBinding {

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x4. Every read
     * and write in this class holds this object's lock.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewIdMap = buildSparseIntArray();

    public FmtCatalogueTvSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten mapped views: index 0 is the root, and the rest come from viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private FmtCatalogueTvSkeletonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] raw) {
        // Placeholders are taken by mapped index, not in name order: first is 3, fourth 1, fifth
        // 7, second 5 and third 6. These indexes must match viewIdMap.
        super(bindingComponent, view, (View) raw[3], (View) raw[1], (View) raw[7], (View) raw[5], (View) raw[6]);
        Guideline bias = (Guideline) raw[9];
        Guideline bias0 = (Guideline) raw[8];
        LinearLayout channelsLabelsLayout = (LinearLayout) raw[2];
        CardView blockForeground = (CardView) raw[4];
        this.rootLayout = (ConstraintLayout) raw[0];
        this.rootLayout.setTag(null);
        view.setTag(2131362126, this);
        invalidateAll();
    }

    private static SparseIntArray buildSparseIntArray() {
        SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363739, 1);
        viewIdMap.put(2131363000, 2);
        viewIdMap.put(2131363728, 3);
        viewIdMap.put(2131363743, 4);
        viewIdMap.put(2131363745, 5);
        viewIdMap.put(2131363746, 6);
        viewIdMap.put(2131363744, 7);
        viewIdMap.put(2131362639, 8);
        viewIdMap.put(2131362637, 9);
        return viewIdMap;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reads and clears the flags under the lock, so a change that arrives mid-pass is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Passing null drops any observer on slot 0, so onChangeData stops receiving updates
            // after this runs.
            updateLiveDataRegistration(0, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value passed is the constant false, independent of which flags were set.
            BindingAdapters.setVisible(this.rootLayout, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so a full rebind reaches both steps of
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

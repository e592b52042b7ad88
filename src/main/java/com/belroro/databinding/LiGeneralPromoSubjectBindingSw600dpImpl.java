package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectHolder;
import com.belroro.repositories.models.GeneralLines;

/**
 * This variant binds nothing. invalidateAll() only clears the bits, and the setters store line and holder
 * without marking them dirty, so neither value reaches the views.
 */
public class LiGeneralPromoSubjectBindingSw600dpImpl extends LiGeneralPromoSubjectBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // recyclerView maps to slot 1 here, not 4. The views arrive already resolved through the
        // constructor.
        viewIdMap.put(R.id.recyclerView, 1);
    }

    /**
     * Starts at 0, so hasPendingBindings() reports false until invalidateAll() runs.
     */
    public long dirtyFlags;

    // Constructor
    public LiGeneralPromoSubjectBindingSw600dpImpl(DataBindingComponent component, View view, AppCompatImageView imageView, View clickArea, RecyclerView recyclerView) {
        super(component, view, imageView, clickArea, recyclerView);
    }

    // Methods
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Sets only 0x4. Since invalidateAll() reads no bits, this affects only what hasPendingBindings() reports.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Binding Setters
    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        this.holder = (GeneralPromoSubjectHolder) holder;
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.line = line;
    }

}

/*
 * Binds a layout whose root ConstraintLayout and loaderContainer are mapped but never written. It
 * keeps the model handed to setModel, and its executeBindings only clears the dirty flags, so it
 * has no view updates and no observers.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.mvvm.purchase.SuitableProductViewModel;

public class VSuitablePurchaseProceedBindingImpl extends VSuitablePurchaseProceedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Places loaderContainer into slot 1 by its id; slot 0 is the root, giving the two slots
        // that mapBindings is told to fill.
        sViewsWithIds.put(R.id.loaderContainer, 1);
    }

    /**
     * Starts with every bit set; invalidateAll() narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public VSuitablePurchaseProceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private VSuitablePurchaseProceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout loaderContainer = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding as a keyed tag on the root view, so code that holds only the root
        // can get the binding back.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        return bindings;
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No LiveData or observable is registered, so no field change can apply.
        return false;
    }

    @Override
    public final void setModel(@Nullable SuitableProductViewModel Model) {
        // Only stores the model. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the model.
        this.mModel = Model;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after the pass.
            mDirtyFlags = 0;
        }
    }
}

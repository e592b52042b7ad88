/*
 * Binds a layout whose root ConstraintLayout hosts one included layout, and hands the view model
 * to that included binding. setViewModel and invalidateAll each mark a bit in mDirtyFlags and
 * request a rebind. The scheduled executeBindings snapshots and clears the bits under the lock,
 * forwards the view model and immediately runs the included binding's own pass. The included
 * binding also receives this binding's lifecycle owner, and its pending work is reported by
 * hasPendingBindings.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.mvvm.errors.gms_available.GmsAvailableViewModel;

public class FmtGmsUnavailibleBindingSw600dpLandImpl extends FmtGmsUnavailibleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for two bindings: the root at index 0, which contains the include, and the
        // included binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"v_gms_unavailible"}, new int[] {1}, new int[] {2131558788});
    }
    // views
    @Nullable
    public final VGmsUnavailibleBinding mboundView1;

    public FmtGmsUnavailibleBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the two-slot array from the inflated tree; slot 1 holds the binding it
        // creates for the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private FmtGmsUnavailibleBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView1 = (VGmsUnavailibleBinding) bindings[1];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding as a tag on the root lets it be retrieved from the view later.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it matches the 0x3 mask, so the next pass
                // forwards the view model even if setViewModel was never called.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable GmsAvailableViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GmsAvailableViewModel viewModel = mViewModel;

        // Mask 0x3 is the view-model bit 0x1 plus the full bit 0x2; for example, flags 0x2 after
        // invalidateAll give 0x2 & 0x3 = 0x2, so the model is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setViewModel(viewModel);
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the force-update screen by handing its view model to an included layout binding.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings forwards the model on
 * either bit and then runs the included binding's pass, which does the view work. Lifecycle owner,
 * invalidation and pending checks all reach the included binding too.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.R;
import com.belroro.mvvm.errors.force_update.ForceUpdateViewModel;

public class FmtForceUpdateBindingImpl extends FmtForceUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: the root in slot 0 and the v_force_update include, placed inside the root, in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String[] includedLayouts0 = {"v_force_update"};
        sIncludes.setIncludes(0, includedLayouts0, new int[]{1}, new int[] { R.layout.v_force_update});
    }
    @Nullable
    public final VForceUpdateBinding mboundView0;

    public FmtForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private FmtForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );
        this.mboundView0 = (VForceUpdateBinding) bindings[1];
        if (this.mboundView0 != null) {
            setContainedBinding(this.mboundView0);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key so it can be found from the
        // view later.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass forwards the view model even if
                // none has been set yet.
                mDirtyFlags = 0x2L;
        }
        // A full rebind here also forces one in the included binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included binding still counts as pending work here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ForceUpdateViewModel ViewModel) {
        // Bit 0x1 is enough, because forwarding the model is the only thing this binding does with
        // it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes through the same owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are registered, so no field change can arrive.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForceUpdateViewModel viewModel = this.viewModel;
        // A null view model is forwarded as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setViewModel(viewModel);
        }
        // Runs after the forward above, so a newly set model shows in the same pass.
        executeBindingsOn(mboundView0);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}

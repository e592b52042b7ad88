/*
 * Binds the rooted-device screen to a RootedDeviceViewModel with the same logic as
 * FmtRootedDeviceBindingImpl. setViewModel sets bit 1 and invalidateAll sets bit 2, and either one
 * schedules a pass. The pass calls release() on the included binding when either bit is present,
 * then runs that binding's own pending pass. No LiveData is observed, so onFieldChange returns
 * false for every id.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.mvvm.errors.rooted_device.RootedDeviceViewModel;

public class FmtRootedDeviceBindingSw600dpPortImpl extends FmtRootedDeviceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    static {
        // Reserves two slots: the root in 0, and in 1 the included layout, which is matched by
        // name and resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"v_rooted_device"}, new int[] {1}, new int[] {2131558823});
    }

    @Nullable
    public final VRootedDeviceBinding rootedDeviceLayout;

    /**
     * Starts as all ones; invalidateAll() in the constructor replaces it with 2, the full-rebind bit, and
     * setViewModel adds bit 1.
     */
    public long mDirtyFlags = -1L;

    public FmtRootedDeviceBindingSw600dpPortImpl(@Nullable DataBindingComponent cmp, @NonNull View root) {
        // Passes a null id table because nothing in this layout is reached by id alone.
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 2, sIncludes, null));
    }

    private FmtRootedDeviceBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.rootedDeviceLayout = (VRootedDeviceBinding) bindings[1];
        // An empty slot is skipped here, yet invalidateAll at the end of this constructor uses the
        // field without a check, so the include must be present.
        if (this.rootedDeviceLayout != null) {
            setContainedBinding(this.rootedDeviceLayout);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Puts this binding on the root view under a fixed tag key so later code can find it from
        // the view.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the word to 2 instead of ORing, so an earlier bit 1 is absorbed into the full
            // rebind.
            mDirtyFlags = 2L;
        }
        rootedDeviceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (rootedDeviceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no registered field, so nothing is ever marked.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable RootedDeviceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the model change to observers; the actual pass runs later, once it is
        // scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
            // Mask 0x3 is bit 1 from setViewModel plus bit 2 from invalidateAll(), so either one triggers this
            // step.
            if ((dirtyFlags & 0x3L) != 0L) {

                rootedDeviceLayout.release();
            }
        // The included binding's pass runs every time, whatever bits were set.
        executeBindingsOn(rootedDeviceLayout);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included layout shares the owner, so its observers follow this screen's lifecycle.
        rootedDeviceLayout.setLifecycleOwner(owner);
    }
}

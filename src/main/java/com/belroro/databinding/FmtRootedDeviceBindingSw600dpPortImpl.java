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
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.a(0,
            new int[] {1},
            new int[] {2131558823},
            new String[] {"v_rooted_device"});
    }

    @Nullable
    public final VRootedDeviceBinding rootedDeviceLayout;

    /**
     * Starts as all ones; q() in the constructor replaces it with 2, the full-rebind bit, and
     * setViewModel adds bit 1.
     */
    public long mDirtyFlags = -1L;

    public FmtRootedDeviceBindingSw600dpPortImpl(@Nullable DataBindingComponent cmp, @NonNull View root) {
        // The count 2 covers binding indices 0, the root ConstraintLayout, and 1, the included
        // v_rooted_device layout.
        this(cmp, root, ViewDataBinding.s(cmp, root, 2, sIncludes, null));
    }

    private FmtRootedDeviceBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.rootedDeviceLayout = (VRootedDeviceBinding) bindings[1];
        if (this.rootedDeviceLayout != null) {
            this.rootedDeviceLayout.l = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(2131362126, this);
        q();
    }

    @Override
    public final void q() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        rootedDeviceLayout.q();
        v();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (rootedDeviceLayout.o()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        // No observed fields exist, so every change notification returns false.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable RootedDeviceViewModel viewModel) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        f(30);
        super.v();
    }

    @Override
    public final void i() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
            // Mask 0x3 is bit 1 from setViewModel plus bit 2 from q(), so either one triggers this
            // step.
            if ((dirtyFlags & 0x3L) != 0L) {

                rootedDeviceLayout.release();
            }
        // Runs on every pass, whatever the flags.
        rootedDeviceLayout.j();
    }

    @Override
    public final void y(@Nullable LifecycleOwner owner) {
        super.y(owner);
        rootedDeviceLayout.y(owner);
    }
}

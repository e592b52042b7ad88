/*
 * Binds a Profile to the profile skeleton layout and shows the layout's content only while the
 * profile is a stub. setProfile sets bit 0 and requests a rebind. executeBindings takes and clears
 * the flags under the lock and, when a profile change or a full rebind is pending, sets the
 * content's visibility. The settings profile row binding feeds it the same profile and runs its
 * pending bindings as part of its own pass.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.Profile;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsProfileSkeletonBindingImpl extends LiSettingsProfileSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: profile, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentView5;

    static {
        // The view with this id goes into slot 1 of the two slots that mapBindings fills.
        sViewsWithIds.put(2131362730, 1);
    }

    public LiSettingsProfileSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LiSettingsProfileSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the root ConstraintLayout, whose visibility is bound.
        this.contentView5 = (ConstraintLayout) bindings[0];
        this.contentView5.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setProfile(@Nullable Profile profile) {
        this.mprofile = profile;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Profile profile = this.mprofile;
        // Mask 5 is bit 0 or bit 2. Example: a null profile gives false, so the content hides.
        long profileFlags = dirtyFlags & 5L;
        boolean profileStub = profileFlags != 0L && profile != null ? profile.isStub() : false;
        if (profileFlags != 0L) {
            BindingAdapters.setVisible(this.contentView5, profileStub);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in mask 5, so the next pass reapplies the visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

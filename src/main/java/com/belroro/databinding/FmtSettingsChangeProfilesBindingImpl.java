/*
 * Binds the profile-change screen. mapBindings locates the root, header and list, the constructor
 * makes one back callback, and invalidateAll() schedules the first pass, in which
 * executeBindings() gives that callback to the header. onCallbackClick() closes the view model's
 * router when a model is set at click time. Later model changes only set bit 0x1, which no view
 * update depends on.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.profile.change.SettingsChangeProfilesViewModel;
import com.belroro.widget.SettingsHeaderView;

public class FmtSettingsChangeProfilesBindingImpl extends FmtSettingsChangeProfilesBinding implements OnClickListener.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 2, which is read back as profilesList.
        sViewsWithIds.put(2131363202, 2);
    }

    @Nullable
    public final OnClickListener backClickCallback;

    /**
     * Bit 0x2 attaches the back callback, and bit 0x1 records a model change.
     */
    public long mDirtyFlags = -1L;

    public FmtSettingsChangeProfilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Slots 0 to 2 hold the root layout, the header and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FmtSettingsChangeProfilesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (SettingsHeaderView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerView.setTag(null);
        root.setTag(2131362126, this);
        backClickCallback = new OnClickListener(this, 1);
        // Must follow the callback assignment, because the 0x2 pass in executeBindings() passes
        // backClickCallback to the header.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x2 marks the initial binding of the click listener
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1, which executeBindings() ignores.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setChangeProfilesViewModel(@Nullable SettingsChangeProfilesViewModel ChangeProfilesViewModel) {
        this.changeProfilesViewModel = ChangeProfilesViewModel;
        synchronized(this) {
            // 0x1 records the model change, but executeBindings() acts only on 0x2; the back callback reads the
            // field at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks, then schedules executeBindings().
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so every field change is reported as unhandled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a bit raised during the
            // update below survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.headerView.setOnBackClick(backClickCallback);
        }
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // sourceId can only be 1 here, so it is not checked; a null model turns the click into a
        // no-op.
        SettingsChangeProfilesViewModel changeProfilesViewModel = this.changeProfilesViewModel;
        if (changeProfilesViewModel != null) {
            changeProfilesViewModel.getRouter().close();
        }
    }
}

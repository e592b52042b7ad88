/*
 * Shows or hides an age-restriction overlay from a Boolean live data on PlayerViewModel. Setting
 * the model marks a dirty bit, and executeBindings re-reads isAgeRestrictionVisible(). It
 * registers that live data as local field 0, so any later value change flows back through
 * onFieldChange. That callback marks bit 0x1 and triggers another pass, which sets the root's
 * visibility.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VMainAgeRestrictionsBindingImpl extends VMainAgeRestrictionsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view with id R.id.view is mapped to slot 1 only so it can be passed to the
        // superclass. No value is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public VMainAgeRestrictionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private VMainAgeRestrictionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the visibility
        // live data.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 live data value changed, 0x2 view model replaced, 0x4 full
                // invalidation. The 0x7 mask in executeBindings accepts any of them.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Any other id returns false, so no
        // rebind is requested for it.
        switch (localFieldId) {
            case 0 : {
                MutableSafeLiveData playerData = (MutableSafeLiveData) object;
                return onPlayerDataChanged(fieldId);
            }
        }
        return false;
    }
    public final boolean onPlayerDataChanged(int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a general change of the observed object, here a new live data
            // value, and returning true requests a rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setPlayerViewModel(@Nullable PlayerViewModel PlayerViewModel) {
        this.playerViewModel = PlayerViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // This notifies with property id 14, the same numeric id the banner and video setters use.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerViewModel playerViewModel = this.playerViewModel;
        boolean visible = false;
        long playerDataDirty = dirtyFlags & 0x7L;

        if (playerDataDirty != 0L) {
            Boolean playerDataValue = null;
            MutableSafeLiveData<Boolean> playerViewModelPlayerData;
            if (playerViewModel != null) {
                playerViewModelPlayerData = playerViewModel.isAgeRestrictionVisible();
            } else {
                playerViewModelPlayerData = null;
            }
            // This replaces any live data observed before, so a new view model's data is watched
            // and the old one is dropped. A null argument only removes the registration.
            updateLiveDataRegistration(0, playerViewModelPlayerData);
            // safeUnbox turns a null model, a null live data or a null value into false, which
            // hides the overlay.
            visible = ViewDataBinding.safeUnbox(playerViewModelPlayerData != null ? playerViewModelPlayerData.getValue() : playerDataValue);
        }
        if (playerDataDirty != 0L) {
            BindingAdapters.setVisible(this.mboundView0, visible);
        }
    }
}

/*
 * Shows or hides the player's smoking-control layout to match the player view model's isPlaying
 * LiveData. setPlayerViewModel and changes to that LiveData only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock. If any
 * of the three bits was set, it re-registers the LiveData and applies the visibility to the root
 * layout. invalidateAll, called from the constructor, forces the first such pass.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VMainPlayerSmokingControlBindingImpl extends VMainPlayerSmokingControlBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills: slot 0 is the root and slots 1
     * to 3 are found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits are 0x1 when the isPlaying value changed, 0x2 when the view model was
     * replaced and 0x4 for a full refresh. The initial -1 is overwritten by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.buttonsCloseLayout, 1);
        sViewsWithIds.put(R.id.control_smoking_title, 2);
        sViewsWithIds.put(R.id.control_smoking_desc, 3);
    }

    public VMainPlayerSmokingControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots to collect: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VMainPlayerSmokingControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root, 1, bindingComponent);
        final LinearLayout bindingView1 = (LinearLayout) bindings[1];
        final TextView bindingView2 = (TextView) bindings[3];
        final TextView bindingView3 = (TextView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass applies the visibility.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable, registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangePlayerViewModelIsPlaying((MutableSafeLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePlayerViewModelIsPlaying(MutableSafeLiveData playerViewModelIsPlaying, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts as a change; other ids return false
        // and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
        this.mPlayerViewModel = playerViewModel;
        synchronized(this) {
            // Marks the model as replaced, so the next pass re-reads isPlaying from the new model
            // and moves the registration to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            // Copy-and-clear under the lock, so a change that arrives while binding sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlayerViewModel playerViewModel = this.mPlayerViewModel;
        // Any of the three bits means visibility must be recomputed. For example, after
        // setPlayerViewModel 0x2 & 0x7 = 0x2, so the block runs.
        final long flag_all_equal_0 = dirtyFlagsLocal & 0x7L;
        boolean playerViewModelIsPlaying = false;

        if (flag_all_equal_0 != 0) {
            MutableSafeLiveData<Boolean> playerViewModelIsPlayingAltObservable = null;
            if (playerViewModel != null) {
                playerViewModelIsPlayingAltObservable = playerViewModel.isPlaying();
            }
            // Passing null when there is no model drops the old registration, so a previous
            // model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, playerViewModelIsPlayingAltObservable);

            Boolean playerViewModelIsPlayingAlt = playerViewModelIsPlayingAltObservable == null ? null : playerViewModelIsPlayingAltObservable.getValue();

            // A null model, a null LiveData or a null value all unbox to false, which hides the
            // layout.
            playerViewModelIsPlaying = ViewDataBinding.safeUnbox(playerViewModelIsPlayingAlt);
        }
        if (flag_all_equal_0 != 0) {
            BindingAdapters.setVisible(this.mboundView0, playerViewModelIsPlaying);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x4 already covers everything the other bits would
            // trigger.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

/*
 * Drives the player's gesture overlay. The root layout's visibility follows the view model's
 * controlsVisible live value, and a tap on the gesture area resumes playback. Changes arrive as
 * three dirty bits in mDirtyFlags: 0x1 when the observed live value fires, 0x2 when a new view
 * model is set, and 0x4 on full invalidation. executeBindings consumes these bits as one snapshot.
 * The constructor resolves the views and creates the click callback, then invalidates so the first
 * pass attaches the listener. onClick reads mViewModel at tap time, so a model set later is used
 * without a rebind.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.common.Player;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.entity.PlayBackEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.repositories.models.VideoType;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Also acts as the click target: mCallback1 is created with id 1 and forwards taps on gestureArea
 * to onClick.
 */
public class VMainPlayerGesturesBindingImpl extends VMainPlayerGesturesBinding implements OnClickListener.Listener {

    /**
     * These views have ids but no bound expressions and take slots 2 to 6 of the bindings array.
     * Slots 0 and 1 hold the root and gestureArea, so mapBindings is asked for 7 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gestureLeftPlaceholder, 2);
        sViewsWithIds.put(R.id.gestureLeftGuideline, 3);
        sViewsWithIds.put(R.id.gestureLeftDivider, 4);
        sViewsWithIds.put(R.id.gestureRightDivider, 5);
        sViewsWithIds.put(R.id.gestureRightPlaceholder, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x4 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    public VMainPlayerGesturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VMainPlayerGesturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            );
        // The tag was only needed by mapBindings to locate the view, so it is cleared after
        // lookup.
        this.gestureArea.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first pass with only 0x4 set; that bit lies inside both masks in
        // executeBindings, so it counts as a full refresh.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already selects every step in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the 0x4 left by the constructor
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PlayerViewModel ViewModel) {
        // The field is written before the dirty bit, so the executeBindings that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that a bindable property changed, then schedules the
        // pass that handles bit 0x2.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the controlsVisible live value registered in executeBindings, is observed;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelControlsVisible((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelControlsVisible(MutableSafeLiveData<Boolean> ViewModelControlsVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true makes the binding
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits raised during this pass schedule a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerViewModel viewModel = mViewModel;
        MutableSafeLiveData<Boolean> viewModelControlsVisible = null;
        boolean viewModelControlsVisibleValue = false;

        // Any of the three bits re-reads controlsVisible. For example, setViewModel sets 0x2, and
        // 0x2 & 0x7 = 2, so the value comes from the new model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.controlsVisible
                    viewModelControlsVisible = viewModel.getControlsVisible();
                }
                // Points slot 0 at whichever LiveData the current model returns, so a replaced
                // model stops driving this view. With no model, the slot gets null.
                updateLiveDataRegistration(0, viewModelControlsVisible);

                // read viewModel.controlsVisible.getValue()
                viewModelControlsVisibleValue = safeUnbox(viewModelControlsVisible != null ? viewModelControlsVisible.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model or a null live value reaches setVisible as false, through safeUnbox.
            BindingAdapters.setVisible(this.mboundView0, viewModelControlsVisibleValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, because mCallback1 is final and created once.
            this.gestureArea.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        PlayerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Controls are hidden first; playback is then marked as playing in isPlaying
            // before the player itself is touched.
            viewModel.getControlsVisible().setValue(Boolean.FALSE);
            viewModel.isPlaying().setValue(true);
            Player player = viewModel.getPlayerHelper().getCurrentPlayer();
            // With no player yet, only isPlaying is changed.
            if (player != null) {
                // setPlayWhenReady(true) makes the player play as soon as it is ready.
                player.setPlayWhenReady(true);
            }
            MutableSafeLiveData<PlayBackEntity> viewModelPlayBackEntity = viewModel.getPlayBackEntity();
            // trailers and live TV show no actions after resuming
            if (viewModelPlayBackEntity.getValue().getType() != VideoType.TRAILER
                    && viewModelPlayBackEntity.getValue().getType() != VideoType.TV) {
                // postValue delivers on a later main-thread pass, unlike the immediate setValue
                // calls above. The actions timer is started right away either way.
                viewModel.getActionsVisible().postValue(Boolean.TRUE);
                viewModel.getActionsTimer().start();
            }
        }
    }
}

/*
 * Drives the brightness and volume gesture overlay. The left progress bar shows the view model's
 * brightness progress and the right bar its volume progress, while both side areas follow the
 * gesture hint visibility. Each observed live value owns one dirty bit: 0x1 right visibility, 0x2
 * volume, 0x4 left visibility and 0x8 brightness. Bit 0x10 marks a new view model and 0x20 a full
 * invalidation. onFieldChange turns observer callbacks into bits, and executeBindings re-reads and
 * applies only the groups whose mask matches.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belroro.BR;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Binds no click callbacks; the only inputs are the view model and its four live values.
 */
public class VMainPlayerGesturesControlBindingImpl extends VMainPlayerGesturesControlBinding {

    /**
     * Two views with ids but no bound expressions take slots 5 and 6. Slots 0 to 4 are the root,
     * leftArea, leftProgress, rightArea and rightProgress, so mapBindings needs 7 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362406, 5);
        sViewsWithIds.put(2131362407, 6);
    }
    // views
    @NonNull
    public final ProgressBar leftProgress;
    @NonNull
    public final ProgressBar rightProgress;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x20.
     */
    public long mDirtyFlags = -1L;

    public VMainPlayerGesturesControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VMainPlayerGesturesControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The progress bars are kept as fields because executeBindings sets their progress.
        this.leftProgress = (ProgressBar) bindings[2];
        this.leftProgress.setTag(null);
        this.rightProgress = (ProgressBar) bindings[4];
        this.rightProgress.setTag(null);
        this.leftArea.setTag(null);
        this.rightArea.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x20, which lies inside all four group masks, so every value is
        // read, registered and applied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already selects every group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every group mask (0x31, 0x32, 0x34, 0x38), so a new model refreshes
            // all four values and their registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registration order in executeBindings: 0 right visibility, 1
        // volume, 2 left visibility, 3 brightness. The casts rely on that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRightProgressValue((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLeftVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftProgressValue((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change counts. Bit 0x1 selects just the right-area group (mask 0x31).
     */
    private boolean onChangeViewModelRightVisible(MutableLiveData<Boolean> ViewModelRightVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which selects only the rightProgress group (mask 0x32).
     */
    private boolean onChangeViewModelRightProgressValue(MutableLiveData<Integer> ViewModelRightProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, the leftArea group (mask 0x34).
     */
    private boolean onChangeViewModelLeftVisible(MutableLiveData<Boolean> ViewModelLeftVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, the leftProgress group (mask 0x38).
     */
    private boolean onChangeViewModelLeftProgressValue(MutableLiveData<Integer> ViewModelLeftProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change flagged mid-pass triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerViewModel viewModel = mViewModel;
        boolean viewModelRightVisibleValue;
        int viewModelRightProgressValueValue;
        boolean viewModelLeftVisibleValue;
        int viewModelLeftProgressValueValue;

        // 0x3f covers all six bits. When none is set, the values get defaults of false or 0, but
        // nothing is applied, because each apply step below checks its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x31 is the right-visibility bit 0x1 plus model 0x10 plus invalidation 0x20.
            // For example, if only volume fires (0x2), then 0x2 & 0x31 = 0, so right visibility is
            // neither re-read nor applied.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Boolean> viewModelRightVisible = null;
                    if (viewModel != null) {
                        // read viewModel.rightVisible
                        viewModelRightVisible = viewModel.isGestureHintVisible();
                    }
                    // Slot 0 observes isGestureHintVisible, and the left group registers the same
                    // LiveData in slot 2. One change therefore raises both 0x1 and 0x4, and both
                    // areas follow it.
                    updateLiveDataRegistration(0, viewModelRightVisible);

                    // read viewModel.rightVisible.getValue()
                    viewModelRightVisibleValue = safeUnbox(viewModelRightVisible != null ? viewModelRightVisible.getValue() : null);
                } else {
                    viewModelRightVisibleValue = false;
                }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<Integer> viewModelRightProgressValue = null;
                    if (viewModel != null) {
                        // read viewModel.rightProgressValue
                        viewModelRightProgressValue = viewModel.getVolumeProgress();
                    }
                    // Slot 1 tracks getVolumeProgress; a null model or null value becomes 0
                    // through safeUnbox.
                    updateLiveDataRegistration(1, viewModelRightProgressValue);

                    // read viewModel.rightProgressValue.getValue()
                    viewModelRightProgressValueValue = safeUnbox(viewModelRightProgressValue != null ? viewModelRightProgressValue.getValue() : null);
                } else {
                    viewModelRightProgressValueValue = 0;
                }
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<Boolean> viewModelLeftVisible = null;
                    if (viewModel != null) {
                        // read viewModel.leftVisible
                        viewModelLeftVisible = viewModel.isGestureHintVisible();
                    }
                    updateLiveDataRegistration(2, viewModelLeftVisible);

                    // read viewModel.leftVisible.getValue()
                    viewModelLeftVisibleValue = safeUnbox(viewModelLeftVisible != null ? viewModelLeftVisible.getValue() : null);
                } else {
                    viewModelLeftVisibleValue = false;
                }
            if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<Integer> viewModelLeftProgressValue = null;
                    if (viewModel != null) {
                        // read viewModel.leftProgressValue
                        viewModelLeftProgressValue = viewModel.getBrightnessProgress();
                    }
                    // Slot 3 tracks getBrightnessProgress, which feeds leftProgress.
                    updateLiveDataRegistration(3, viewModelLeftProgressValue);

                    // read viewModel.leftProgressValue.getValue()
                    viewModelLeftProgressValueValue = safeUnbox(viewModelLeftProgressValue != null ? viewModelLeftProgressValue.getValue() : null);
                } else {
                    viewModelLeftProgressValueValue = 0;
                }
        } else {
            viewModelRightVisibleValue = false;
            viewModelRightProgressValueValue = 0;
            viewModelLeftVisibleValue = false;
            viewModelLeftProgressValueValue = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The raw value is passed on; ProgressBar itself keeps progress within its min and
            // max.
            this.leftProgress.setProgress(viewModelLeftProgressValueValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.rightProgress.setProgress(viewModelRightProgressValueValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The left area uses the same hint value as the right area, through the same
            // setVisible adapter.
            BindingAdapters.setVisible(this.leftArea, viewModelLeftVisibleValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisible(this.rightArea, viewModelRightVisibleValue);
        }
    }
}

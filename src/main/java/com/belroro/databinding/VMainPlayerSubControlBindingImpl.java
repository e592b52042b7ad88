/*
 * Binds a player sub-control layout to a PlayerViewModel: four Boolean LiveData values set the
 * visibility of the side containers, the main panel, two progress bars and the subtitle list, and
 * also choose the main panel's background. In mDirtyFlags, bits 0x1 to 0x8 mark a change in
 * observed slots 0 to 3, 0x10 marks a new model and 0x20 a full rebind. Changes only set bits and
 * request a rebind. executeBindings later takes the bits, re-reads the affected values and applies
 * them to the views. A click on the right container, routed through callback id 1, hides the
 * controls and starts playback.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VMainPlayerSubControlBindingImpl extends VMainPlayerSubControlBinding implements OnClickListener.Listener {

    /**
     * Maps a view id that has no binding tag to its slot in the bindings array; the single entry
     * here fills slot 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362849, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20, so the
     * first pass binds every view.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout mainPl;
    @NonNull
    public final ProgressBar bufferingIndicator;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public VMainPlayerSubControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // mapBindings fills an 8-slot array from the inflated tree: tagged views go to their tag
        // index and the id-mapped view goes to slot 7.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 8, null, sViewsWithIds));
    }

    private VMainPlayerSubControlBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 0 is the root, 1 and 5 are the progress bars, 2 is
        // the main panel, and 4, 3 and 6 are handed to the superclass constructor.
        super(bindingComponent, root,
                (FrameLayout) bindings[4], (FrameLayout) bindings[3], (RecyclerView) bindings[6]
        );
        // mapped by id but not kept as a field
        Guideline guideline = (Guideline) bindings[7];
        this.leftContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.mainPl = (ConstraintLayout) bindings[2];
        this.mainPl.setTag(null);
        this.bufferingIndicator = (ProgressBar) bindings[5];
        this.bufferingIndicator.setTag(null);
        this.rightContainer.setTag(null);
        this.subList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because 0x20 lies in every mask that
            // executeBindings tests, so this one bit re-runs all groups and attaches the click
            // listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 lies in every per-value mask (0x31, 0x32, 0x34, 0x38) but is not 0x20, so a new
            // model re-reads and re-registers all four LiveData values without re-attaching the
            // click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot N sets dirty bit 1 << N, so slot 3 sets 0x8; an unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibilityControlsVisibility((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoadingLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsBufferingIsBuffering((MutableSafeLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelVisibleBufferingVisibleBufferingIndicator((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibilityControlsVisibility(MutableSafeLiveData<Boolean> ViewModelVisibilityControlsVisibility, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed; only then is the bit set and true
        // returned so that a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingLoading(LiveData<Boolean> ViewModelLoadingLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBufferingIsBuffering(MutableSafeLiveData<Boolean> ViewModelIsBufferingIsBuffering, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 registers the same isSubtitleVisible() LiveData as slot 2, so one change of that
     * value marks both 0x4 and 0x8.
     */
    private boolean onChangeViewModelVisibleBufferingVisibleBufferingIndicator(MutableSafeLiveData<Boolean> ViewModelVisibleBufferingVisibleBufferingIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the same lock the change handlers use, so a change
        // that arrives while views are being updated sets a fresh bit and triggers another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlayerViewModel viewModel = mViewModel;
        boolean viewModelVisibilityControlsGetValue;
        Drawable mainPlBackground;
        boolean viewModelLoadingGetValueNot;
        boolean viewModelIsBufferingGetValue;
        boolean viewModelVisibleBufferingIndicatorGetValue;
        boolean viewModelVisibleBufferingIndicatorGetValueNot;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                MutableSafeLiveData<Boolean> viewModelVisibilityControls = null;
                if (viewModel != null) {
                    // read viewModel.visibilityControls
                    viewModelVisibilityControls = viewModel.getControlsVisible();
                }
                // Moves the slot-0 observer to this LiveData, or drops it when there is no model,
                // so later value changes return through onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelVisibilityControls);

                // read safeUnbox(viewModel.visibilityControls.getValue())
                viewModelVisibilityControlsGetValue = ViewDataBinding.safeUnbox(viewModelVisibilityControls != null ? viewModelVisibilityControls.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelVisibilityControlsGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                mainPlBackground = AppCompatResources.getDrawable(mainPl.getContext(), viewModelVisibilityControlsGetValue ? 2131230885 : 2131230930);
            } else {
                viewModelVisibilityControlsGetValue = false;
                mainPlBackground = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<?> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                // read !safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueNot = !ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingGetValueNot = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableSafeLiveData<Boolean> viewModelIsBuffering = null;
                if (viewModel != null) {
                    // read viewModel.isBuffering
                    viewModelIsBuffering = viewModel.isSubtitleVisible();
                }
                updateLiveDataRegistration(2, viewModelIsBuffering);

                // read safeUnbox(viewModel.isBuffering.getValue())
                viewModelIsBufferingGetValue = ViewDataBinding.safeUnbox(viewModelIsBuffering != null ? viewModelIsBuffering.getValue() : null);
            } else {
                viewModelIsBufferingGetValue = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableSafeLiveData<Boolean> viewModelVisibleBufferingIndicator = null;
                if (viewModel != null) {
                    // read viewModel.visibleBufferingIndicator
                    viewModelVisibleBufferingIndicator = viewModel.isSubtitleVisible();
                }
                updateLiveDataRegistration(3, viewModelVisibleBufferingIndicator);

                // read safeUnbox(viewModel.visibleBufferingIndicator.getValue())
                viewModelVisibleBufferingIndicatorGetValue = ViewDataBinding.safeUnbox(viewModelVisibleBufferingIndicator != null ? viewModelVisibleBufferingIndicator.getValue() : null);
                // Precomputed so that bufferingIndicator and subList always take opposite states:
                // true shows the indicator and passes false to setVisibleOrInvisible for the list.
                viewModelVisibleBufferingIndicatorGetValueNot = !viewModelVisibleBufferingIndicatorGetValue;
            } else {
                viewModelVisibleBufferingIndicatorGetValue = false;
                viewModelVisibleBufferingIndicatorGetValueNot = false;
            }
        } else {
            // Reached only when no flag is set; none of the view updates below run then, so these
            // defaults are never applied to a view.
            mainPlBackground = null;
            viewModelVisibleBufferingIndicatorGetValue = false;
            viewModelVisibleBufferingIndicatorGetValueNot = false;
            viewModelIsBufferingGetValue = false;
            viewModelVisibilityControlsGetValue = false;
            viewModelLoadingGetValueNot = false;
        }
        // Example: the controls LiveData becomes true, so onFieldChange(0, ..., 0) sets 0x1; only
        // the 0x31 groups run, which show both containers and swap the background, while the other
        // views keep their state.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisible(this.leftContainer, viewModelVisibilityControlsGetValue);
            this.mainPl.setBackground(mainPlBackground);
            BindingAdapters.setVisible(this.rightContainer, viewModelVisibilityControlsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView0.setClickable(viewModelIsBufferingGetValue);
            BindingAdapters.setVisible(this.progressBar, viewModelIsBufferingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.mainPl, viewModelLoadingGetValueNot);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setVisible(this.bufferingIndicator, viewModelVisibleBufferingIndicatorGetValue);
            BindingAdapters.setVisibleOrInvisible(this.subList, viewModelVisibleBufferingIndicatorGetValueNot);
        }
        // Attached only on a full rebind (0x20), which the constructor's invalidateAll sets;
        // onClick reads mViewModel at click time, so a later model change needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rightContainer.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        PlayerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Order on click: the controls are hidden first, then playback is requested on the
            // current player if there is one, then isPlaying is set to true even when no player
            // was found.
            viewModel.getControlsVisible().setValue(Boolean.FALSE);
            Player player = viewModel.getPlayerHelper().getCurrentPlayer();
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            viewModel.isPlaying().setValue(Boolean.TRUE);
        }
    }
}

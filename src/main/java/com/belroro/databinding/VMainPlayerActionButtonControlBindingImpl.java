/*
 * Keeps one action-button layout in step with a PlayerViewModel. Changes to five observed LiveData
 * values, and calls to setViewModel, set bits in mDirtyFlags; executeBindings then recomputes only
 * the view properties those bits touch. The root's visibility follows isResumeChoiceVisible and
 * the label text follows getSubtitleSize. The label shows only when the model is fullscreen,
 * controls are not locked and isNetworkWifi is false, and each of those later values is read only
 * if the earlier check passed. A click on the label calls seekToSavedPosition.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VMainPlayerActionButtonControlBindingImpl extends VMainPlayerActionButtonControlBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expression are looked up by id into the bindings array; icon_view
        // goes to slot 2, which the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 2);
    }
    /**
     * Bit map: 0x1 to 0x10 are LiveData slots 0 to 4 as numbered in onFieldChange, 0x20 is a new
     * view model and 0x40 is a full invalidate. Bits 0x80 to 0x1000 are set only on the local copy
     * inside executeBindings, to record which branch was taken. The field starts as -1L, with
     * every bit set, until the constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView labelView;
    // listeners
    @Nullable
    public final OnClickListener mCallback2;

    /**
     * Collects the three views under root into an array, slots 0 to 2, and hands it to the private
     * constructor.
     */
    public VMainPlayerActionButtonControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private VMainPlayerActionButtonControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of LiveData slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5);
        // Slot 2 is read into a local only and is not kept.
        Guideline guideline = (Guideline) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; the listener is attached
        // to labelView during the first binding pass.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is in every mask in executeBindings and so
                // already forces every group to recompute.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction onward until executeBindings clears the flags, and
            // again as soon as any change sets a bit.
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
            // 0x20 is in the masks 0x62, 0x64 and 0x79, so a new model, including null, rereads
            // those three groups and re-registers their LiveData slots.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLocked((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHidden((MutableSafeLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMode((MutableSafeLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFullscreen((MutableSafeLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCastConnected((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLocked(MutableSafeLiveData<Boolean> ViewModelIsLocked, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the slot dirty; returning
        // true tells the caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHidden(MutableSafeLiveData<Boolean> ViewModelIsHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(MutableSafeLiveData<Integer> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFullscreen(MutableSafeLiveData<Boolean> ViewModelIsFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCastConnected(MutableSafeLiveData<Boolean> ViewModelCastConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerViewModel viewModel = mViewModel;
        boolean labelVisible = false;
        MutableSafeLiveData<Boolean> viewModelIsHidden1 = null;
        Boolean viewModelIsHiddenGetValue = null;
        boolean viewModelIsHiddenBoolean = false;
        MutableSafeLiveData<Integer> viewModelMode1 = null;
        Integer viewModelModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetValueInt0 = false;
        String javaLangStringViewModelModeGetValueInt0Resourc = null;
        MutableSafeLiveData<Boolean> viewModelIsFullscreen1 = null;
        Boolean viewModelIsFullscreenGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFullscreenGetValue = false;
        MutableSafeLiveData<Boolean> viewModelIsLocked1 = null;
        Boolean viewModelIsLockedGetValue = null;
        boolean viewModelIsLockedBoolean = false;
        MutableSafeLiveData<Boolean> viewModelCastConnected1 = null;
        Boolean viewModelCastConnectedGetValue = null;
        boolean viewModelCastConnectedBoolean = false;

        // 0x7f covers every input bit; when none is set, all the group checks below are false and
        // nothing is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 = 0x40 | 0x20 | 0x2. A null view model or a null value unboxes to false, so the
            // root shows only while the resume choice is visible.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHidden
                        viewModelIsHidden1 = viewModel.isResumeChoiceVisible();
                    }
                    // Registering a null object drops the slot's previous observation, so swapping
                    // to a null model stops listening to the old LiveData.
                    updateLiveDataRegistration(1, viewModelIsHidden1);


                    if (viewModelIsHidden1 != null) {
                        // read viewModel.isHidden.getValue()
                        viewModelIsHiddenGetValue = viewModelIsHidden1.getValue();
                    }


                    // read safeUnbox(viewModel.isResumeChoiceVisible.getValue())
                    viewModelIsHiddenBoolean = ViewDataBinding.safeUnbox(viewModelIsHiddenGetValue);
            }
            // 0x64 = 0x40 | 0x20 | 0x4, so the label text depends only on getSubtitleSize.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode1 = viewModel.getSubtitleSize();
                    }
                    updateLiveDataRegistration(2, viewModelMode1);


                    if (viewModelMode1 != null) {
                        // read viewModel.mode.getValue()
                        viewModelModeGetValue = viewModelMode1.getValue();
                    }


                    // read safeUnbox(viewModel.mode.getValue()) == 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetValueInt0 = ViewDataBinding.safeUnbox(viewModelModeGetValue) == 0;
                // The branch is recorded in the local bits 0x100 or 0x80, which are discarded
                // along with the local copy at the end of the pass.
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetValueInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // A null model or null value unboxes to 0, so the first resource string is
                    // chosen; any other number, for example 2, selects the second.
                    javaLangStringViewModelModeGetValueInt0Resourc = ((androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetValueInt0) ? (labelView.getResources().getString(2131886819)) : (labelView.getResources().getString(2131886818)));
            }
            // 0x79 = 0x40 | 0x20 | 0x10 | 0x8 | 0x1, so the label's visibility depends on the
            // fullscreen, lock and isNetworkWifi values.
            if ((dirtyFlags & 0x79L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFullscreen
                        viewModelIsFullscreen1 = viewModel.isFullscreen();
                    }
                    updateLiveDataRegistration(3, viewModelIsFullscreen1);


                    if (viewModelIsFullscreen1 != null) {
                        // read viewModel.isFullscreen.getValue()
                        viewModelIsFullscreenGetValue = viewModelIsFullscreen1.getValue();
                    }


                    // read safeUnbox(viewModel.isFullscreen.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFullscreenGetValue = ViewDataBinding.safeUnbox(viewModelIsFullscreenGetValue);
                if((dirtyFlags & 0x79L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFullscreenGetValue) {
                            // 0x1000 gates the read of isControlsLocked below; 0x800 means that
                            // read is skipped.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // Reached only when fullscreen is true in this pass. When it is false, slot 0 keeps
        // whatever registration it already had and its value is not read.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLocked
                    viewModelIsLocked1 = viewModel.isControlsLocked();
                }
                updateLiveDataRegistration(0, viewModelIsLocked1);


                if (viewModelIsLocked1 != null) {
                    // read viewModel.isLocked.getValue()
                    viewModelIsLockedGetValue = viewModelIsLocked1.getValue();
                }


                // read !safeUnbox(viewModel.isLocked.getValue())
                viewModelIsLockedBoolean = !ViewDataBinding.safeUnbox(viewModelIsLockedGetValue);
        }
        // After this block the flag is true only when fullscreen is true and controls are
        // unlocked; 0x400 then gates the isNetworkWifi read.
        if ((dirtyFlags & 0x79L) != 0) {
            // the lock state only counts in fullscreen
            if (!androidxDatabindingViewDataBindingSafeUnboxViewModelIsFullscreenGetValue) {
                viewModelIsLockedBoolean = false;
            }
            if((dirtyFlags & 0x79L) != 0) {
                if(viewModelIsLockedBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            // With no visibility input dirty, the flag stays false and the label's visibility is
            // not rewritten.
            viewModelIsLockedBoolean = false;
        }

        // Example: fullscreen true, locked false and isNetworkWifi false give labelVisible true;
        // isNetworkWifi true hides the label. A null value unboxes to false, so it shows the
        // label.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.castConnected
                    viewModelCastConnected1 = viewModel.isNetworkWifi();
                }
                updateLiveDataRegistration(4, viewModelCastConnected1);


                if (viewModelCastConnected1 != null) {
                    // read viewModel.castConnected.getValue()
                    viewModelCastConnectedGetValue = viewModelCastConnected1.getValue();
                }


                // read !safeUnbox(viewModel.castConnected.getValue())
                viewModelCastConnectedBoolean = !ViewDataBinding.safeUnbox(viewModelCastConnectedGetValue);
        }
        // labelVisible stays false unless every earlier step passed.
        if ((dirtyFlags & 0x79L) != 0 && viewModelIsLockedBoolean) {
            labelVisible = viewModelCastConnectedBoolean;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.setVisible(this.mboundView0, viewModelIsHiddenBoolean);
        }
        // The listener is set only on a full invalidate, not on each view-model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.labelView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, javaLangStringViewModelModeGetValueInt0Resourc);
        }
        if ((dirtyFlags & 0x79L) != 0) {

            BindingAdapters.setVisible(this.labelView, labelVisible);
        }
    }

    /**
     * Every click lands here with sourceId 1; the view and sourceId are ignored, and a null model
     * makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        PlayerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.seekToSavedPosition();
        }
    }
}

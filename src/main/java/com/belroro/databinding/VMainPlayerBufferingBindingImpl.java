/*
 * Shows or hides one Lottie animation view from a Boolean LiveData that the view model's
 * isSubtitleVisible returns. That LiveData occupies slot 0, and both its changes and setViewModel
 * set bits in mDirtyFlags. executeBindings then reads the value and applies it through
 * BindingAdapters.setVisible, treating a null model or a null value as false.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VMainPlayerBufferingBindingImpl extends VMainPlayerBufferingBinding  {

    /**
     * Bits: 0x1 means slot 0 changed, 0x2 a new view model and 0x4 a full invalidate. The field
     * starts as -1L until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LottieAnimationView lottieView;

    public VMainPlayerBufferingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected and no id map is passed, so only the root and the animation view
        // are located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private VMainPlayerBufferingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is reserved.
        super(bindingComponent, root, 1
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.lottieView = (LottieAnimationView) bindings[1];
        this.lottieView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBuffering((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBuffering(MutableSafeLiveData<Boolean> ViewModelIsBuffering, int fieldId) {
        // Only fieldId 0, a whole-value change, dirties the slot and asks for a rebind.
        if (fieldId == 0) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass start another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsBufferingBoolean = false;
        Boolean viewModelIsBufferingGetValue = null;
        MutableSafeLiveData<Boolean> viewModelIsBuffering = null;
        PlayerViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change rereads the model's LiveData and reapplies
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSubtitleVisible
                    viewModelIsBuffering = viewModel.isSubtitleVisible();
                }
                // When the model is null, passing null drops the earlier observation.
                updateLiveDataRegistration(0, viewModelIsBuffering);


                if (viewModelIsBuffering != null) {
                    // read viewModel.isSubtitleVisible.getValue()
                    viewModelIsBufferingGetValue = viewModelIsBuffering.getValue();
                }


                // read safeUnbox(viewModel.isBuffering.getValue())
                viewModelIsBufferingBoolean = ViewDataBinding.safeUnbox(viewModelIsBufferingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of true shows the animation, while false or null hides it.
            BindingAdapters.setVisible(this.lottieView, viewModelIsBufferingBoolean);
        }
    }
}

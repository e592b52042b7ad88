/*
 * Binds a two-button layout to a PinCodeDialogViewModel. The constructor maps views into slots,
 * creates click callbacks with source ids 1 and 2, and sets the initial-binding bit. On that pass
 * executeBindings attaches the callbacks to the buttons view as its neutral and positive
 * listeners. Clicks arrive in _internalCallbackOnClick, which picks the action by source id and
 * does nothing while no view model is set. The listeners read this.viewModel only at click time,
 * so a view model set later takes effect without attaching anything again.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belroro.dialogs.pincode.PinDialogDismiss;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.dialogs.pincode.ScreenAction;

public class VPinCodeDialogBiometricRequestBindingImpl extends VPinCodeDialogBiometricRequestBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings to put the views carrying these ids at indices 2 through 7 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362814, 2);
        sViewsWithIds.put(2131362812, 3);
        sViewsWithIds.put(2131362813, 4);
        sViewsWithIds.put(2131362818, 5);
        sViewsWithIds.put(2131362817, 6);
        sViewsWithIds.put(2131362815, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x2
     * alone.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback3;

    public VPinCodeDialogBiometricRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into an 8-slot array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private VPinCodeDialogBiometricRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.belroro.widget.AdaptiveButtonsView) bindings[1]
            );
        com.belroro.widget.AdaptiveButtonsView buttons = (com.belroro.widget.AdaptiveButtonsView) bindings[1];
        com.belroro.widget.AdaptiveConstraintLayout mboundView0 = (com.belroro.widget.AdaptiveConstraintLayout) bindings[3];
        androidx.appcompat.widget.AppCompatImageView mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        androidx.appcompat.widget.AppCompatImageView mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        android.widget.TextView mboundView4 = (android.widget.TextView) bindings[7];
        android.widget.TextView mboundView5 = (android.widget.TextView) bindings[6];
        android.widget.LinearLayout mboundView6 = (android.widget.LinearLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buttons.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.belroro.generated.callback.OnClickListener(this, 2);
        // Source id 1 marks the neutral-button callback and id 2 (mCallback4) the positive one.
        // _internalCallbackOnClick switches on these ids.
        mCallback3 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit and schedules the first executeBindings, which attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing drops any pending 0x1 bit. Nothing is lost, because
        // executeBindings tests only 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setViewModel(@Nullable com.belroro.dialogs.pincode.PinCodeDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings has no branch for it. Clicks read
            // this.viewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * With no LiveData observed, no field change can mark anything dirty, so this always reports
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change made during binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listeners are attached on the first pass and after
        // each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttons.setOnNeutralClickListener(mCallback3);
            this.buttons.setOnPositiveClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        com.belroro.dialogs.pincode.PinCodeDialogViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 2 comes from mCallback4 on the positive button and 1 from mCallback3 on the
        // neutral button. Any other id, or a null view model, leaves the click without effect.
        switch(sourceId) {
            case 2: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Positive button: the view model starts authentication through its
                    // BiometricHelper.
                    viewModel.accept(ScreenAction.OnBiometricPositiveClick.INSTANCE);
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Neutral button: posts DISMISS_POSITIVE to dialogDismiss.
                    viewModel.getDialogDismiss().setValue(PinDialogDismiss.DISMISS_POSITIVE);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}

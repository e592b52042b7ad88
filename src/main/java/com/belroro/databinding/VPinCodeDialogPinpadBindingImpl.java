/*
 * Drives a pin-pad layout from a PinCodeDialogViewModel. Each of five LiveData sources (loading,
 * subtitle, title, error, biometric flag) gets an observed slot and a dirty bit, and the view
 * model and initial binding get two more. executeBindings rereads only the sources whose masks
 * overlap the dirty bits and pushes the values into the progress view, texts, indicator and pad.
 * The pad's callback and pin length depend on the view model alone. Two text views get click
 * callbacks on the first pass, and clicks reach onFirstClick or onSecondClick by source id while a
 * view model is set.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;

public class VPinCodeDialogPinpadBindingImpl extends VPinCodeDialogPinpadBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Text view from slot 6. Its clicks go to onFirstClick through mCallback1.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Text view from slot 7. Its clicks go to onSecondClick through mCallback2.
     */
    @NonNull
    public final android.widget.TextView mboundView7;

    /**
     * Starts with every bit set until invalidateAll in the constructor leaves only 0x40.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;

    public VPinCodeDialogPinpadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id-to-slot table is passed. The private constructor reads all eight slots, 0 through
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private VPinCodeDialogPinpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 fill the base-class views, and both nullable text views are passed as null.
        // Slots 6 and 7 are kept in mboundView6 and mboundView7 instead.
        super(bindingComponent, root
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.belroro.widget.otp.PinPadIndicator) bindings[3]
            , (com.belroro.widget.otp.PinPadView) bindings[4]
            , null
            , null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.pinIndicator.setTag(null);
        this.padView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.belroro.generated.callback.OnClickListener(this, 2);
        // Source id 1 is the first text view's callback and id 2 (mCallback2) the second's.
        // _internalCallbackOnClick switches on them.
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Bit 0x40 appears in every mask below, so the first pass reads every source, wires both
        // listeners and links the pad to its indicator.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits. That does no harm, because 0x40 alone
                // already triggers every branch.
                mDirtyFlags = 0x40L;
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
            // 0x20 is in every source mask (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so a new view
            // model rereads all five values plus the pad callback and pin length.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 loading, 1 subtitle, 2 title, 3
        // error, 4 biometric. Each handler sets bit 0x1, 0x2, 0x4, 0x8 or 0x10 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBiometricEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Same rule for the subtitle, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule for the title, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<java.lang.String> ViewModelError, int fieldId) {
        // Same rule for the error text, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBiometricEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBiometricEnabled, int fieldId) {
        // Same rule for the biometric flag, bit 0x10.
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
        // Copying and clearing under the lock keeps changes that arrive during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.belroro.widget.otp.PinPadView.Callback viewModelPinPadCallback = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.belroro.dialogs.pincode.PinCodeDialogViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBiometricEnabled = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelErrorGet = null;
        boolean viewModelIsLoadingUnboxed = false;
        java.lang.Boolean viewModelIsLoadingGet = null;
        boolean viewModelSubtitleGetNotEmpty = false;
        boolean viewModelBiometricEnabledUnboxed = false;
        // Stays 0 unless the 0x60 branch runs with a view model present.
        int pinLength = 0;

        // 0x7f covers all seven bits, so this is false only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1. Loading is reread on the initial binding, on a new view
            // model, or on a loading change.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGet = viewModelIsLoading.getValue();
                    }


                    // Unboxing turns a null Boolean into false, so a loading value not yet set
                    // binds as false.
                    viewModelIsLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }
            // 0x60 has no LiveData bit, so this runs only on a new view model or a full
            // invalidate. For example, with a model set, pinLength becomes 4; with none, the
            // callback stays null and pinLength stays 0.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read viewModel.pinPadCallback; the pin length is only set while a view model is bound
                    viewModelPinPadCallback = viewModel.pinPadCallback;
                    pinLength = 4;
            }
            // 0x62 adds subtitle bit 0x2. For example, "" gives isEmpty true, so not-empty is
            // false; "Enter" gives not-empty true.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGet = viewModelSubtitle.getValue();
                    }


                    // a missing subtitle counts as not empty
                    viewModelSubtitleGetNotEmpty = !(viewModelSubtitleGet != null ? viewModelSubtitleGet.isEmpty() : false);
            }
            // 0x64 pairs title bit 0x4 with the view-model and initial bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            // 0x68 pairs error bit 0x8 with the same two bits. A null value reaches setErrorText
            // unchanged.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
                    updateLiveDataRegistration(3, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGet = viewModelError.getValue();
                    }
            }
            // 0x70 pairs biometric bit 0x10 with them. A null LiveData or a null value unboxes to
            // false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.biometricEnabled
                        viewModelBiometricEnabled = viewModel.biometricEnabled;
                    }
                    updateLiveDataRegistration(4, viewModelBiometricEnabled);


                    // read viewModel.biometricEnabled.getValue()
                    viewModelBiometricEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBiometricEnabled != null ? viewModelBiometricEnabled.getValue() : null);
            }
        }
        // Only the initial-binding bit attaches the click listeners and links the pad to its
        // indicator by view id, so these run once per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView6.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            this.padView.setIndicatorView(R.id.pin_indicator);
        }
        // Each write repeats the mask of its read, so a view is updated only when its value was
        // just computed. Unread locals still hold their defaults.
        if ((dirtyFlags & 0x61L) != 0) {
            com.belroro.widget.binding.BindingAdapters.setVisible((android.widget.LinearLayout) this.progressView, viewModelIsLoadingUnboxed);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
            // Uses the flag computed with the text, so a null subtitle counts as not empty and an
            // empty one as empty.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.subtitleView, viewModelSubtitleGetNotEmpty);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.pinIndicator.setErrorText(viewModelErrorGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Receives false whenever the biometric value is missing.
            this.padView.setBioEnabled(viewModelBiometricEnabledUnboxed);
        }
        // With no view model this binds a null callback and pin length 0.
        if ((dirtyFlags & 0x60L) != 0) {
            this.padView.setPinPadCallback(viewModelPinPadCallback);
            this.padView.setPinLength(pinLength);
        }
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        com.belroro.dialogs.pincode.PinCodeDialogViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 2 (mCallback2 on mboundView7) calls onSecondClick, and id 1 (mCallback1 on
        // mboundView6) calls onFirstClick. Any other id, or a null view model, does nothing.
        switch(sourceId) {
            case 2: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSecondClick();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFirstClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.error
        flag 4 (0x10L): viewModel.biometricEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
    flag mapping end*/
}

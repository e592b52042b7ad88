/*
 * Binds the PIN pad layout's seven views to six LiveData values of the PIN code view model and to
 * two click callbacks. Each LiveData change reaches onFieldChange with its local id, whose handler
 * ORs one dirty bit. executeBindings() then snapshots and clears the bits, re-reads and
 * re-registers only the values whose masks hit them, and writes the results to the views.
 * setViewModel and invalidateAll set the two high bits, which every mask includes, so either one
 * re-reads everything. The clicks read the view model field at click time.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.otp.PinPadIndicator;
import com.belroro.widget.otp.PinPadView;

/**
 * Binds the PIN pad layout. Bits of dirtyFlags: 0x1 observeContentCase, 0x2 observeErrorMessage,
 * 0x4 observeTitle, 0x8 observeTitlePinCode, 0x10 observeDescription, 0x20 bioEnable, 0x40 a new
 * view model, 0x80 a full rebind from invalidateAll().
 */
public class VSettingsPinCodePinPadBindingImpl extends VSettingsPinCodePinPadBinding implements OnClickListener.Listener {

    /**
     * Id 2. It is attached to the forgot button, and onClick routes it to onForgetPinClick().
     */
    @Nullable
    public final OnClickListener mCallback9;
    /**
     * Id 1. It is attached to the root frame, and onClick routes it to completeFlow().
     */
    @Nullable
    public final OnClickListener mCallback8;

    public VSettingsPinCodePinPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, indexes 0 to 8, and the single sViewsWithIds
        // entry supplies slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The views are looked up once and handed on to the base constructor
    private VSettingsPinCodePinPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slot order is fixed: 1 title, 2 root frame, 3 description, 4 error text, 5
        // indicator, 6 pin pad, 7 forgot button. A layout change that moves a view to another slot
        // makes a cast fail or binds the wrong view.
        super(bindingComponent, root, (FrameLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[1],
                (PinPadIndicator) bindings[5], (PinPadView) bindings[6], (TextView) bindings[3], (TextView) bindings[7]);
        ConstraintLayout layout = (ConstraintLayout) bindings[8];
        this.rootFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.pinIndicator.setTag(null);
        this.pinPadView.setTag(null);
        this.descriptionText.setTag(null);
        this.forgotButton.setTag(null);
        // Stores this binding object on the root view under that tag key.
        root.setTag(2131362126, this);
        // The ids passed here are the cases onClick switches on; changing one without the other
        // leaves a click unhandled.
        this.mCallback9 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 1);
        // Leaves 0x80 pending and schedules the first executeBindings(), which attaches the click
        // listeners and reads every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Assigns rather than ORs, but 0x80 is part of every mask tested in executeBindings(), so every view
            // is rebound.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // True while any change is still waiting for executeBindings().
            if(dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Each case number equals the first argument of the z call for the same LiveData in executeBindings()
        // and picks the bit its handler sets, e.g. case 3 sets 0x8.
        switch(localFieldId)
        {
            case 0:
            {
                return onChangeViewModelObserveContentCase((MutableSafeLiveData<Boolean>)object, fieldId);
            }
            case 1:
            {
                return onChangeViewModelObserveErrorMessage((MutableSafeLiveData<String>)object, fieldId);
            }
            case 2:
            {
                return onChangeViewModelObserveTitle((MutableSafeLiveData<String>)object, fieldId);
            }
            case 3:
            {
                return onChangeViewModelObserveTitlePinCode((MutableSafeLiveData<String>)object, fieldId);
            }
            case 4:
            {
                return onChangeViewModelObserveDescription((MutableSafeLiveData<String>)object, fieldId);
            }
            case 5:
            {
                return onChangeViewModelBioEnable((LiveData<Boolean>)object, fieldId);
            }
        }
        // An id outside 0 to 5 is not one this binding registered, so it is declined.
        return false;
    }
    /**
     * All six handlers share this shape. fieldId 0 ORs the handler's bit and returns true, so a
     * rebind follows; any other fieldId changes nothing and returns false.
     */
    private boolean onChangeViewModelObserveContentCase(MutableSafeLiveData<Boolean> ViewModelObserveContentCase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveErrorMessage(MutableSafeLiveData<String> ViewModelObserveErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveTitle(MutableSafeLiveData<String> ViewModelObserveTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveTitlePinCode(MutableSafeLiveData<String> ViewModelObserveTitlePinCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserveDescription(MutableSafeLiveData<String> ViewModelObserveDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler takes a plain LiveData, matching the type that get_isBiometricEnabled() returns
     * in executeBindings().
     */
    private boolean onChangeViewModelBioEnable(LiveData<Boolean> ViewModelBioEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The new view model is stored before the bit is set, so the scheduled pass reads it. The bit
     * is ORed, which keeps any bits still pending from LiveData changes.
     */
    @Override
    public final void setViewModel(@Nullable SettingsPinCodeFragmentViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized(this)
        {
            dirtyFlags |= 64L;
        }
        // Tells this binding's property-change listeners about the new value before the rebind is
        // scheduled.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        // Snapshotting and clearing under the lock means a LiveData change that arrives while
        // views are being written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value defaults to null, false or 0. A block that does not run, or a null view
        // model, leaves its default, and defaults are written only to views whose mask matched.
        String viewModelObserveDescriptionGetValue = null;
        LiveData<Boolean> viewModelBioEnable = null;
        boolean viewModelObserveErrorMessageEmpty = false;
        int viewModelEnterPinLength = 0;
        String viewModelObserveTitleGetValue = null;
        MutableSafeLiveData<String> viewModelObserveDescription = null;
        String viewModelObserveTitlePinCodeGetValue = null;
        MutableSafeLiveData<String> viewModelObserveErrorMessage = null;
        String viewModelObserveErrorMessageGetValue = null;
        MutableSafeLiveData<String> viewModelObserveTitle = null;
        Boolean viewModelObserveContentCaseGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelObserveContentCaseGetValue = false;
        MutableSafeLiveData<String> viewModelObserveTitlePinCode = null;
        MutableSafeLiveData<Boolean> viewModelObserveContentCase = null;
        boolean viewModelObserveErrorMessageEmpty1 = false;
        SettingsPinCodeFragmentViewModel viewModel = this.viewModel;
        Boolean viewModelBioEnableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBioEnableGetValue = false;

        // 0xff covers all eight bits, so the reads are skipped only when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only the error message changed, dirtyFlags is 0x2. Then 0x2 & 0xc1 is 0,
            // so this block is skipped, and of the blocks below only those tested with 0xc2 run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observeContentCase
                        viewModelObserveContentCase = viewModel.getBiometricFallback();
                    }
                    // Registration runs on every pass through this block, so the observer moves to
                    // the current view model's LiveData. A null value, as with no view model,
                    // drops the old observer.
                    updateLiveDataRegistration(0, viewModelObserveContentCase);


                    // With no LiveData the value stays null, and safeUnbox turns null into false,
                    // so setVisible receives false for the forgot button.
                    if (viewModelObserveContentCase != null) {
                        // read viewModel.observeContentCase.getValue()
                        viewModelObserveContentCaseGetValue1 = viewModelObserveContentCase.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.observeContentCase.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelObserveContentCaseGetValue = ViewDataBinding.safeUnbox(viewModelObserveContentCaseGetValue1);
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                // Without a view model the length stays 0, and that 0 is still passed to
                // setPinLength.
                if (viewModel != null) {
                    // fixed PIN length
                    viewModelEnterPinLength = 4;
                }
            }


                // read viewModel.observeErrorMessage.isEmpty()
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observeErrorMessage
                        viewModelObserveErrorMessage = viewModel.getErrorText();
                    }
                    // Id 1 must match case 1 in onFieldChange, which sets 0x2 and so reruns this
                    // block.
                    updateLiveDataRegistration(1, viewModelObserveErrorMessage);


                    if (viewModelObserveErrorMessage != null) {
                        // read viewModel.observeErrorMessage.getValue()
                        viewModelObserveErrorMessageGetValue = viewModelObserveErrorMessage.getValue();
                    }


                    // Example: "" makes isEmpty true and the visibility false, and a non-empty
                    // message gives true. A null value skips the check, so isEmpty stays false and
                    // the visibility is true.
                    if (viewModelObserveErrorMessageGetValue != null) {
                        // read viewModel.observeErrorMessage.getValue().isEmpty()
                        viewModelObserveErrorMessageEmpty = viewModelObserveErrorMessageGetValue.isEmpty();
                    }


                    // read !(viewModel.observeErrorMessage.getValue().isEmpty())
                    viewModelObserveErrorMessageEmpty1 = !(viewModelObserveErrorMessageEmpty);
            }


                // read viewModel.observeTitle
                if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observeTitle
                        viewModelObserveTitle = viewModel.getHeaderText();
                    }
                    // Id 2 pairs with 0x4, so a title change rewrites only the title view.
                    updateLiveDataRegistration(2, viewModelObserveTitle);


                    if (viewModelObserveTitle != null) {
                        // read viewModel.observeTitle.getValue()
                        viewModelObserveTitleGetValue = viewModelObserveTitle.getValue();
                    }
            }


                // read viewModel.observeTitlePinCode
                if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observeTitlePinCode
                        viewModelObserveTitlePinCode = viewModel.getPasscodeInput();
                    }
                    // Id 3 pairs with 0x8; the value read here is what setErrorText receives on
                    // the indicator below.
                    updateLiveDataRegistration(3, viewModelObserveTitlePinCode);


                    if (viewModelObserveTitlePinCode != null) {
                        // read viewModel.observeTitlePinCode.getValue()
                        viewModelObserveTitlePinCodeGetValue = viewModelObserveTitlePinCode.getValue();
                    }
            }


                // read viewModel.observeDescription
                if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observeDescription
                        viewModelObserveDescription = viewModel.getDescriptionText();
                    }
                    // Id 4 pairs with 0x10, which together with the two high bits forms the 0xd0
                    // mask.
                    updateLiveDataRegistration(4, viewModelObserveDescription);


                    if (viewModelObserveDescription != null) {
                        // read viewModel.observeDescription.getValue()
                        viewModelObserveDescriptionGetValue = viewModelObserveDescription.getValue();
                    }
            }


                // read viewModel.bioEnable
                if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bioEnable
                        viewModelBioEnable = viewModel.get_isBiometricEnabled();
                    }
                    // Id 5 pairs with 0x20. A null value unboxes to false, so the pad gets
                    // setBioEnabled(false).
                    updateLiveDataRegistration(5, viewModelBioEnable);


                    if (viewModelBioEnable != null) {
                        // read viewModel.bioEnable.getValue()
                        viewModelBioEnableGetValue = viewModelBioEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bioEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBioEnableGetValue = ViewDataBinding.safeUnbox(viewModelBioEnableGetValue);
            }
        }
        // Only a full rebind attaches the listeners and the indicator. setViewModel does not need
        // to, since the callbacks read the view model when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rootFrame.setOnClickListener(this.mCallback8);
            this.pinPadView.setIndicatorView(2131363257);
            this.forgotButton.setOnClickListener(this.mCallback9);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Text and visibility are both written from the same single read of the LiveData.
            TextViewBindingAdapter.setText(this.errorText, viewModelObserveErrorMessageGetValue);


            BindingAdapters.setVisible(this.errorText, viewModelObserveErrorMessageEmpty1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelObserveTitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The indicator takes the getPasscodeInput() value, so a change there updates only the
            // indicator.
            this.pinIndicator.setErrorText(viewModelObserveTitlePinCodeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.pinPadView.setBioEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelBioEnableGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Passes the view model itself as the pad's callback, null included, together with the
            // length computed above. A LiveData change alone never resets these.
            this.pinPadView.setPinPadCallback(viewModel);
            this.pinPadView.setPinLength(viewModelEnterPinLength);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelObserveDescriptionGetValue);
        }
        // The forgot button's visibility follows the Boolean from getBiometricFallback(), and is
        // false when the LiveData or its value is null.
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.setVisible(this.forgotButton, androidxDatabindingViewDataBindingSafeUnboxViewModelObserveContentCaseGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(View view, int callbackId)
    {
        // An id other than 1 or 2 falls through the switch and does nothing.
        boolean viewModelNotNull;
        switch(callbackId)
        {
            case 2:
            {
                // Copying the field to a local makes the null check and the call use the same view
                // model even if setViewModel runs in between.
                SettingsPinCodeFragmentViewModel ViewModel = viewModel;
                viewModelNotNull = ViewModel != null;
                if(viewModelNotNull)
                {
                    ViewModel.onForgetPinClick();
                }
                return ;
            }
            case 1:
            {
                SettingsPinCodeFragmentViewModel ViewModel = viewModel;
                viewModelNotNull = ViewModel != null;
                if(viewModelNotNull)
                {
                    ViewModel.completeFlow();
                }
                return ;
            }
        }
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Maps one view ID to slot 8 of the bindings array; it is the only slot this table fills.
        sViewsWithIds.put(2131363256, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() call then replaces it with 0x80.
     */
    public long dirtyFlags = -1L;
}

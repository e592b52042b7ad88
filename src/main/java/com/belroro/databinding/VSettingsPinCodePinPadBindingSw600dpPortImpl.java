/*
 * Keeps a PIN pad screen's views in step with SettingsPinCodeFragmentViewModel. Six LiveData
 * fields of the view model each own one bit of dirtyFlags, replacing the view model owns bit 0x40,
 * and a full invalidation owns bit 0x80. LiveData changes reach onFieldChange, while setViewModel
 * and invalidateAll set their bits and request a rebind; executeBindings later takes and clears
 * the bits and refreshes only the views whose masks match. Clicks on the root frame and the forgot
 * button come back through onClick, keyed by the source id each OnClickListener was built with,
 * and are forwarded to the view model when one is set.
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

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.otp.PinPadIndicator;
import com.belroro.widget.otp.PinPadView;

public class VSettingsPinCodePinPadBindingSw600dpPortImpl extends VSettingsPinCodePinPadBinding implements OnClickListener.Listener {

    /**
     * Pairs two view ids with slots 8 and 9 of the 10-slot bindings array that mapBindings fills;
     * the constructor reads only slots 0 to 7.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Pending-update bits: 0x1 biometricFallback, 0x2 errorText, 0x4 headerText, 0x8
     * passcodeInput, 0x10 descriptionText, 0x20 biometricEnabled, 0x40 view model replaced, 0x80
     * full rebind. Written under this object's monitor; the starting -1 is overwritten with 0x80
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * Reports source id 1 to onClick and is attached to rootFrame on a full rebind.
     */
    @Nullable
    public final OnClickListener firstClickListener;
    /**
     * Reports source id 2 to onClick and is attached to forgotButton on a full rebind.
     */
    @Nullable
    public final OnClickListener secondClickListener;

    static {
        viewIds.put(2131363256, 8);
        viewIds.put(2131361895, 9);
    }

    public VSettingsPinCodePinPadBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private VSettingsPinCodePinPadBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 of the mapped bindings become the base class's view fields in the order the
        // super constructor takes them; slot 0 is the ConstraintLayout root.
        super(bindingComponent, root,
            (FrameLayout) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[1],
            (PinPadIndicator) bindings[5],
            (PinPadView) bindings[6],
            (TextView) bindings[3],
            (TextView) bindings[7]
        );
        this.rootFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.pinIndicator.setTag(null);
        this.pinPadView.setTag(null);
        this.errorText.setTag(null);
        this.forgotButton.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them under bit 0x80.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the 0x80 left by invalidateAll, counts as pending; the read uses
        // the same lock as every writer.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since 0x80 alone is enough: every mask in
                // executeBindings includes 0x80, so one pass re-reads all six LiveData fields and
                // also reattaches the listeners.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so 0 to 5 are the six LiveData fields; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBiometricFallback(object, fieldId);
            case 1 :
                return onChangeViewModelErrorText(object, fieldId);
            case 2 :
                return onChangeViewModelHeaderText(object, fieldId);
            case 3 :
                return onChangeViewModelPasscodeInput(object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionText(object, fieldId);
            case 5 :
                return onChangeViewModelBiometricEnabled(object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBiometricFallback(Object object, int fieldId) {
        // Only a BR._all change marks the field dirty, and returning true tells the base class
        // that a rebind is needed; the five handlers below follow the same rule with their own
        // bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasscodeInput(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBiometricEnabled(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SettingsPinCodeFragmentViewModel ViewModel) {
        // Bit 0x40 makes every view-model mask (0xc1 to 0xe0) match on the next pass, so all
        // LiveData registrations move to the new view model, or are dropped when it is null. The
        // click listeners are not reattached, because 0x80 stays clear.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Source id 1 comes from rootFrame and calls completeFlow, and 2 comes from forgotButton
        // and calls onForgetPinClick. With no view model bound, or with any other id, the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                SettingsPinCodeFragmentViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.completeFlow();
                }
                break;
            }
            case 2: {
                SettingsPinCodeFragmentViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgetPinClick();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and is handled in a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals default to null, false and 0, and that is what the views receive for any
        // field whose view model or LiveData is null.
        java.lang.String viewModelHeaderText = null;
        MutableSafeLiveData<java.lang.Boolean> viewModelBiometricFallback = null;
        LiveData<java.lang.Boolean> viewModelBiometricEnabled = null;
        int pinLength = 0;
        boolean viewModelBiometricFallbackJavaLangBooleanTrue = false;
        boolean viewModelBiometricEnabledJavaLangBooleanTrue = false;
        boolean viewModelErrorTextNotEmpty = false;
        java.lang.String viewModelPasscodeInputGet = null;
        java.lang.String viewModelDescriptionTextGet = null;
        MutableSafeLiveData<java.lang.String> viewModelPasscodeInput = null;
        MutableSafeLiveData<java.lang.String> viewModelDescriptionText = null;
        SettingsPinCodeFragmentViewModel viewModel = this.viewModel;
        MutableSafeLiveData<java.lang.String> viewModelErrorText1 = null;
        MutableSafeLiveData<java.lang.String> viewModelHeaderText1 = null;
        java.lang.String viewModelErrorTextGet = null;

        // 0xff covers every bit in use. This half only reads values; the views are written after
        // it.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.biometricFallback
                        viewModelBiometricFallback = viewModel.getBiometricFallback();
                    }
                    // Observes the current biometricFallback LiveData under slot 0 and replaces
                    // any earlier one; passing null leaves slot 0 unobserved.
                    updateLiveDataRegistration(0, viewModelBiometricFallback);


                    // safeUnbox turns a null LiveData or a null value into false, so forgotButton
                    // receives false until the value is true.
                    viewModelBiometricFallbackJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelBiometricFallback != null ? viewModelBiometricFallback.getValue() : null);
            }
            // the PIN length is only set while a view model is bound
            if (((dirtyFlags & 0xc0L) != 0) && viewModel != null) {
                    pinLength = 4;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText1 = viewModel.getErrorText();
                    }
                    updateLiveDataRegistration(1, viewModelErrorText1);


                    // The flag computed below is true for null or non-empty text and false only
                    // for an empty string. For example, null gives !false = true, "" gives !true =
                    // false and "abc" gives true.
                    if (viewModelErrorText1 != null) {
                        // read viewModel.errorText.getValue()
                        viewModelErrorTextGet = viewModelErrorText1.getValue();
                    }


                    // read !ErrorText.isEmpty()
                    viewModelErrorTextNotEmpty = !((viewModelErrorTextGet != null) ? viewModelErrorTextGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText1 = viewModel.getHeaderText();
                    }
                    updateLiveDataRegistration(2, viewModelHeaderText1);


                    if (viewModelHeaderText1 != null) {
                        // read viewModel.headerText.getValue()
                        viewModelHeaderText = viewModelHeaderText1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passcodeInput
                        viewModelPasscodeInput = viewModel.getPasscodeInput();
                    }
                    updateLiveDataRegistration(3, viewModelPasscodeInput);


                    if (viewModelPasscodeInput != null) {
                        // read viewModel.passcodeInput.getValue()
                        viewModelPasscodeInputGet = viewModelPasscodeInput.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(4, viewModelDescriptionText);


                    if (viewModelDescriptionText != null) {
                        // read viewModel.descriptionText.getValue()
                        viewModelDescriptionTextGet = viewModelDescriptionText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.biometricEnabled
                        viewModelBiometricEnabled = viewModel.get_isBiometricEnabled();
                    }
                    updateLiveDataRegistration(5, viewModelBiometricEnabled);


                    // A null LiveData or null value again unboxes to false, which is passed to
                    // setBioEnabled.
                    viewModelBiometricEnabledJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelBiometricEnabled != null ? (java.lang.Boolean) viewModelBiometricEnabled.getValue() : null);
            }
        }
        // Only a full rebind attaches the click listeners and passes the indicator view id, since
        // none of these depend on view model data.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootFrame.setOnClickListener(this.firstClickListener);
            this.pinPadView.setIndicatorView(R.id.pinPadIndicatorView);
            this.forgotButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The error text both fills titleText and, through the flag derived above, chooses
            // between visible and invisible.
            TextViewBindingAdapter.setText(this.titleText, viewModelErrorTextGet);
            BindingAdapters.setVisibleOrInvisible(this.titleText, viewModelErrorTextNotEmpty);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelHeaderText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.pinIndicator.setErrorText(viewModelPasscodeInputGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.pinPadView.setBioEnabled(viewModelBiometricEnabledJavaLangBooleanTrue);
        }
        // The view model itself is the pad's callback, so a null view model is passed through as a
        // null callback; the length is 4 with a view model and 0 without one.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.pinPadView.setPinPadCallback(viewModel);
            this.pinPadView.setPinLength(pinLength);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisible(this.forgotButton, viewModelBiometricFallbackJavaLangBooleanTrue);
        }
    }
}

/*
 * Binds the parent-control settings layout to a SettingsParentControlFragmentViewModel. Three
 * LiveData values from the view model are observed in slots 0 to 2, and each change sets its own
 * bit in mDirtyFlags, alongside bits for a new view model and a full rebind. executeBindings takes
 * and clears these bits and refreshes only the views they reach. The two switches report flips
 * through cached listener objects: one forwards to onBiometricChanged, the other opens a PIN
 * check. Header back clicks and change-PIN clicks reach onClick by source id and go through the
 * view model's router.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.account.parentcontrol.SettingsParentControlFragmentViewModel;
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OnSwitchChangeListener;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.SettingsSwitchView;
import com.belroro.widget.binding.BindingAdapters;

public class FmtSettingsParentControlBindingImpl extends FmtSettingsParentControlBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // helloText is located by id into slot 5, the last of the six slots, and the constructor
        // only reads it into a local.
        viewsWithIds.put(R.id.helloText, 5);
    }

    @Nullable
    public final OnClickListener mCallback35;

    @Nullable
    public final OnClickListener mCallback36;

    /**
     * Bits: 0x1 means biometricEnabled changed, 0x2 means the LiveData from isBiometricEnabled()
     * changed, 0x4 means pinCodeEnabled changed, 0x8 means a new view model was set, and 0x10
     * means a full rebind. Outside the constructor, every write happens under synchronized(this).
     */
    public long mDirtyFlags;

    public FmtSettingsParentControlBindingImpl(@Nullable DataBindingComponent component,
                                               @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, null, viewsWithIds));
    }

    private FmtSettingsParentControlBindingImpl(@Nullable DataBindingComponent component,
                                                @NonNull View view, Object[] bindings) {
        // The slot order differs from the field order: slot 4 is changePinText, 3 is
        // parentControlSwitch and 2 is pinSwitch. Swapping these indices would attach listeners
        // and visibility to the wrong views.
        super(component, view, (ConstraintLayout) bindings[0],
                (TextView) bindings[4],
                (SettingsHeaderView) bindings[1],
                (SettingsSwitchView) bindings[3],
                (SettingsSwitchView) bindings[2]);
        this.mDirtyFlags = -1L;
        TextView dbgHellotext18 = (TextView) bindings[5];
        this.rootLayout.setTag(null);
        this.changePinText.setTag(null);
        this.headerView.setTag(null);
        this.parentControlSwitch.setTag(null);
        this.pinSwitch.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 are the cases in onClick: 2 is the change-PIN text and 1 is the
        // header's back click.
        this.mCallback36 = new OnClickListener(this, 2);
        this.mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings, so it alone refreshes every view
            // and re-registers all three LiveData slots.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SettingsParentControlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except 0x10. A new view model therefore re-reads all three
            // LiveData values and rebuilds the switch listeners, but leaves the click callbacks
            // and description resources as they were.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    // Marks the observed LiveData as dirty when it reports a change.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBiometricEnabled((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBiometricAvailable((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPinCodeEnabled((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBiometricEnabled(MutableSafeLiveData<Boolean> ViewModelBiometricEnabled, int fieldId) {
        // Each of the three handlers sets only its own bit when fieldId is 0 and returns false
        // otherwise. One LiveData change thus refreshes only the views tied to that value.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBiometricAvailable(LiveData<Boolean> ViewModelBiometricAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinCodeEnabled(MutableSafeLiveData<Boolean> ViewModelPinCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        ParentControlSwitchListener viewModelOnBiometricChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        PinSwitchListener viewModelOnPinChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean viewModelBiometricEnabledGetValueBoolean = false;
        boolean viewModelBiometricAvailableGetValueBoolean = false;
        boolean viewModelPinCodeEnabledGetValueBoolean = false;
        Boolean viewModelBiometricEnabledGetValue = null;
        Boolean viewModelBiometricAvailableGetValue = null;
        Boolean viewModelPinCodeEnabledGetValue = null;

        // Taking and clearing the flags under the lock lets a change that arrives mid-pass queue a
        // new pass rather than vanish.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsParentControlFragmentViewModel viewModel = this.viewModel;

        // Example: a pinCodeEnabled change gives dirtyFlags 0x4. Only the 0x1c blocks run, so
        // changePinText visibility and pinSwitch are updated, while the biometric switch and both
        // listeners are left untouched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null view model, both listener locals stay null, and under bit 0x8 or 0x10
            // the switches are then given null listeners.
            if ((dirtyFlags & 0x18L) == 0 || viewModel == null) {
            } else {
                // Each listener is created once and reused on later passes, which only repoint
                // value at the current view model.
                if (switchListener == null) {
                    switchListener = new ParentControlSwitchListener();
                }
                switchListener.value = viewModel;

                if (pinSwitchListener == null) {
                    pinSwitchListener = new PinSwitchListener();
                }
                pinSwitchListener.value = viewModel;

                viewModelOnBiometricChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = switchListener;


                viewModelOnPinChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = pinSwitchListener;
            }
            // Mask 0x19 covers a biometricEnabled change, a new view model or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    MutableSafeLiveData<Boolean> viewModelBiometricEnabled = null;
                    if (viewModel != null) {
                        viewModelBiometricEnabled = viewModel.getBiometricEnabled();
                    }
                    // Each slot number must match its case in onFieldChange(). Registering here keeps that
                    // observation on the current view model's LiveData.
                    updateLiveDataRegistration(0, viewModelBiometricEnabled);


                    if (viewModelBiometricEnabled != null) {
                        viewModelBiometricEnabledGetValue = viewModelBiometricEnabled.getValue();
                    }

                    viewModelBiometricEnabledGetValueBoolean = safeUnbox(viewModelBiometricEnabledGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    LiveData<Boolean> viewModelBiometricAvailable = null;
                    if (viewModel != null) {
                        // The slot-1 value comes from isBiometricEnabled(). Its boolean drives
                        // only parentControlSwitch visibility, while slot 0 drives that switch's
                        // checked state.
                        viewModelBiometricAvailable = viewModel.isBiometricEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelBiometricAvailable);


                    if (viewModelBiometricAvailable != null) {
                        viewModelBiometricAvailableGetValue = viewModelBiometricAvailable.getValue();
                    }

                    viewModelBiometricAvailableGetValueBoolean = safeUnbox(viewModelBiometricAvailableGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    MutableSafeLiveData<Boolean> viewModelPinCodeEnabled = null;
                    if (viewModel != null) {
                        viewModelPinCodeEnabled = viewModel.getPinCodeEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelPinCodeEnabled);


                    if (viewModelPinCodeEnabled != null) {
                        viewModelPinCodeEnabledGetValue = viewModelPinCodeEnabled.getValue();
                    }

                    // safeUnbox turns null into false. A null view model or an unset LiveData
                    // therefore passes false to setVisible and setIsChecked below.
                    viewModelPinCodeEnabledGetValueBoolean = safeUnbox(viewModelPinCodeEnabledGetValue);
            }
        }

        // Each view block below uses the same mask as the block that computed its value, so a
        // boolean still at its false default is never applied.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setVisible(this.changePinText, viewModelPinCodeEnabledGetValueBoolean);

            this.pinSwitch.setIsChecked(viewModelPinCodeEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.changePinText.setOnClickListener(mCallback36);

            this.headerView.setOnBackClick(mCallback35);

            // These constant arguments are set only on a full rebind.
            this.parentControlSwitch.setDescriptionRes(0);

            this.pinSwitch.setDescriptionRes(0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.parentControlSwitch.setIsChecked(viewModelBiometricEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.parentControlSwitch.setOnSwitchChangeListener(viewModelOnBiometricChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);

            this.pinSwitch.setOnSwitchChangeListener(viewModelOnPinChangedAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setVisible(this.parentControlSwitch, viewModelBiometricAvailableGetValueBoolean);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // Each case re-reads viewModel and does nothing if it is null. Case 2 opens the PIN check
        // with a ChangePinCodeCode built with true.
        switch(sourceId) {
          case 1: {
                final SettingsParentControlFragmentViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.getRouter().close();
                }

                break;
          }
          case 2: {
                final SettingsParentControlFragmentViewModel viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    CheckPinCodeFlow.ChangePinCodeCode change = new CheckPinCodeFlow.ChangePinCodeCode(true);
                    viewModel.getRouter().openCheckPin(change);
                }

                break;
          }
        }
    }
    /**
     * Forwards the new checked state of parentControlSwitch to onBiometricChanged. executeBindings
     * assigns value before attaching the listener.
     */
    public static class ParentControlSwitchListener implements OnSwitchChangeListener {
        public SettingsParentControlFragmentViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            this.value.onBiometricChanged(callbackArg_0);
        }
    }
    /**
     * Doesn't change a setting directly; it navigates to a CheckPinCodeFlow.SwitchParentControl carrying the
     * requested state.
     */
    public static class PinSwitchListener implements OnSwitchChangeListener {
        public SettingsParentControlFragmentViewModel value;
        @Override
        public final void onSwitchChanged(boolean callbackArg_0) {
            // The switch is not reset here. Its checked state is pushed again only when
            // pinCodeEnabled changes, a new view model is set or a full rebind runs.
            CheckPinCodeFlow.SwitchParentControl pinSwitch = new CheckPinCodeFlow.SwitchParentControl(callbackArg_0);
            this.value.getRouter().openCheckPin(pinSwitch);
        }
    }
    /**
     * executeBindings creates these lazily and keeps them across rebinds. Each stays null until a
     * pass runs with a non-null view model and bit 0x8 or 0x10.
     */
    public ParentControlSwitchListener switchListener;
    public PinSwitchListener pinSwitchListener;
}

/*
 * Binds the device editing screen to its view model in both directions. executeBindings() takes
 * the dirty bits, re-registers each affected LiveData through updateLiveDataRegistration() and
 * pushes its value to the hint, submit and delete buttons, icon or input field. A later change to
 * a registered LiveData comes back through onFieldChange(), which sets that value's bit so that
 * another pass follows. Typed text travels the other way, through inputFieldandroidTextAttrChanged
 * into the model's device name, and onCallbackClick() routes the three button clicks to the model
 * read at click time.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.devices.change.SettingsDeviceChangeViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveConstraintLayout;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Dirty bits: 0x1 nameError, 0x2 buttonEnabled, 0x4 iconUrl, 0x8 numberId, 0x10 isUpdating, 0x20
 * deviceName, 0x40 submitVisible, 0x80 view model, 0x100 initial pass. 0x200 and 0x400 exist only
 * inside executeBindings().
 */
public class FmtSettingsDeviceChangeBindingImpl extends FmtSettingsDeviceChangeBinding implements OnClickListener.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 7 of the bindings array, which the constructor reads as the
        // adaptive layout.
        sViewsWithIds.put(2131363286, 7);
    }

    @NonNull
    public final TextView deleteButton;

    @Nullable
    public final OnClickListener backClickCallback;

    @Nullable
    public final OnClickListener submitClickCallback;

    @Nullable
    public final OnClickListener deleteClickCallback;

    // Writes the text typed into the input field back into the view model
    public final InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FmtSettingsDeviceChangeBinding binding = FmtSettingsDeviceChangeBindingImpl.this;
            // The field's text is taken as a String, and it reaches the view model only when both
            // the model and its device name LiveData are non-null; otherwise it is not stored
            // anywhere.
            String deviceNameValue = TextViewBindingAdapter.getTextString(binding.inputField);
            SettingsDeviceChangeViewModel deviceChangeViewModel = binding.deviceChangeViewModel;
            if (deviceChangeViewModel != null) {
                MutableLiveData<String> deviceChangeViewModelDeviceName = deviceChangeViewModel.getDeviceName();
                if (deviceChangeViewModelDeviceName != null) {
                    // When the observer in slot 5 is active, setting the value makes
                    // onFieldChange() raise 0x20, and a later pass writes the name back to the
                    // field.
                    deviceChangeViewModelDeviceName.setValue(deviceNameValue);
                }
            }
        }
    };
    /**
     * The bit meanings are in the class comment; the starting value of -1 lasts only until the
     * constructor's invalidateAll() sets 0x100.
     */
    public long mDirtyFlags = -1L;

    public FmtSettingsDeviceChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // There are eight slots: 0 root layout, 1 header, 2 icon, 3 input field, 4 hint, 5 delete
        // button, 6 submit button and 7 the view mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FmtSettingsDeviceChangeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (SettingsHeaderView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextInputEditText) bindings[3]
            );
        AdaptiveConstraintLayout adaptiveLayout = (AdaptiveConstraintLayout) bindings[7];
        // Clears the tags that mapBindings used to find these views.
        this.hintView.setTag(null);
        this.deleteButton = (TextView) bindings[5];
        this.deleteButton.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.headerView.setTag(null);
        this.iconView.setTag(null);
        this.inputField.setTag(null);
        root.setTag(2131362126, this);
        // Source ids read by onCallbackClick(): 1 closes the router, 2 deletes the device and 3
        // updates it.
        backClickCallback = new OnClickListener(this, 1);
        submitClickCallback = new OnClickListener(this, 3);
        deleteClickCallback = new OnClickListener(this, 2);
        // Runs last, because the 0x100 pass in executeBindings() attaches the callbacks and the inverse
        // listener, which must already exist.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x100 marks the initial binding of listeners and input settings
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A single LiveData bit raised by onFieldChange() is enough to report pending work.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setDeviceChangeViewModel(@Nullable SettingsDeviceChangeViewModel DeviceChangeViewModel) {
        this.deviceChangeViewModel = DeviceChangeViewModel;
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings(), so a new model refreshes every bound value; for
            // example, 0x182 = 0x100 | 0x80 | 0x2.
            mDirtyFlags |= 0x80L;
        }
        // Reports the change under property id 22, then schedules the pass that re-reads every
        // value from the new model.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration(), and slot n sets bit 1 <<
        // n, so slot 3 sets 0x8 and slot 6 sets 0x40. Only fieldId 0, the id that LiveData
        // observers report with, counts as a change; any other id, or an unknown slot, returns
        // false and no rebind follows.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableSafeLiveData data = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableSafeLiveData data = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once for the whole pass. When it is null, every LiveData below is
        // null, registering null removes that slot's observer, and the values fall back to false
        // or null.
        SettingsDeviceChangeViewModel deviceChangeViewModel = this.deviceChangeViewModel;
        boolean submitVisible;
        boolean nameError;
        boolean buttonEnabled;
        String deviceNameValue;
        boolean isUpdating;
        String iconUrl;
        // 0x1ff is the union of all nine stored bits, so this block is skipped only when nothing
        // is pending.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x189 is 0x100 | 0x80 | 0x8 | 0x1. The hint depends on nameError and numberId, so a
            // change to either, a new model or the first pass rebuilds it.
            long hintFlags = dirtyFlags & 0x189L;
            if (hintFlags != 0L) {
                LiveData<Boolean> deviceChangeViewModelNameError;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModelNameError = deviceChangeViewModel.nameError;
                } else {
                    deviceChangeViewModelNameError = null;
                }
                // The first argument is the local field id. It must equal the onFieldChange() case that sets
                // this value's dirty bit, here 0 and 0x1.
                updateLiveDataRegistration(0, deviceChangeViewModelNameError);
                // safeUnbox maps a null value to false, and the ternary does the same for a
                // missing LiveData.
                nameError = ViewDataBinding.safeUnbox(deviceChangeViewModelNameError != null ? deviceChangeViewModelNameError.getValue() : null);
                if (hintFlags != 0L) {
                    // 0x400 selects the error hint, 0x200 the number hint
                    if (nameError) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                nameError = false;
            }

            // 0x182 joins the buttonEnabled bit with the model and first-pass bits, and each mask
            // below follows the same pattern with its own value bit.
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData deviceChangeViewModelButtonEnabled;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModelButtonEnabled = deviceChangeViewModel.buttonEnabled;
                } else {
                    deviceChangeViewModelButtonEnabled = null;
                }
                // Id 1 pairs with onFieldChange() case 1 and bit 0x2.
                updateLiveDataRegistration(1, deviceChangeViewModelButtonEnabled);
                buttonEnabled = ViewDataBinding.safeUnbox(deviceChangeViewModelButtonEnabled != null ? (Boolean) deviceChangeViewModelButtonEnabled.getValue() : null);
            } else {
                buttonEnabled = false;
            }

            if ((dirtyFlags & 0x184L) != 0L) {
                MutableSafeLiveData<String> deviceChangeViewModelIconUrl;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModelIconUrl = deviceChangeViewModel.iconUrl;
                } else {
                    deviceChangeViewModelIconUrl = null;
                }
                // Id 2 pairs with onFieldChange() case 2 and bit 0x4.
                updateLiveDataRegistration(2, deviceChangeViewModelIconUrl);
                // With no model or no value, loadImage later receives a null URL.
                if (deviceChangeViewModelIconUrl != null) {
                    iconUrl = deviceChangeViewModelIconUrl.getValue();
                } else {
                    iconUrl = null;
                }
            } else {
                iconUrl = null;
            }

            if ((dirtyFlags & 0x190L) != 0L) {
                MutableSafeLiveData<Boolean> deviceChangeViewModelIsUpdating;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModelIsUpdating = deviceChangeViewModel.isUpdating();
                } else {
                    deviceChangeViewModelIsUpdating = null;
                }
                // Id 4 pairs with onFieldChange() case 4 and bit 0x10.
                updateLiveDataRegistration(4, deviceChangeViewModelIsUpdating);
                // isUpdating drives the delete button's visibility further down.
                isUpdating = ViewDataBinding.safeUnbox(deviceChangeViewModelIsUpdating != null ? deviceChangeViewModelIsUpdating.getValue() : null);
            } else {
                isUpdating = false;
            }

            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData deviceChangeViewModelDeviceName;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModelDeviceName = deviceChangeViewModel.getDeviceName();
                } else {
                    deviceChangeViewModelDeviceName = null;
                }
                // Id 5 pairs with onFieldChange() case 5 and bit 0x20.
                updateLiveDataRegistration(5, deviceChangeViewModelDeviceName);
                if (deviceChangeViewModelDeviceName != null) {
                    // The raw value is kept, null included, for the input field below.
                    deviceNameValue = (String) deviceChangeViewModelDeviceName.getValue();
                } else {
                    deviceNameValue = null;
                }
            } else {
                deviceNameValue = null;
            }

            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData deviceChangeViewModelSubmitVisible;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModelSubmitVisible = deviceChangeViewModel.submitVisible;
                } else {
                    deviceChangeViewModelSubmitVisible = null;
                }
                // Id 6 pairs with onFieldChange() case 6 and bit 0x40.
                updateLiveDataRegistration(6, deviceChangeViewModelSubmitVisible);
                // submitVisible drives the submit button's visibility further down.
                submitVisible = ViewDataBinding.safeUnbox(deviceChangeViewModelSubmitVisible != null ? (Boolean) deviceChangeViewModelSubmitVisible.getValue() : null);
            } else {
                submitVisible = false;
            }
        } else {
            // With nothing pending, every value keeps its default, and no view setter below runs
            // because each one is gated by its own mask.
            deviceNameValue = null;
            buttonEnabled = false;
            iconUrl = null;
            isUpdating = false;
            submitVisible = false;
            nameError = false;
        }
        String numberHint;
        // In this pass, 0x200 is set only when the hint is rebuilt and nameError is false, so
        // numberId is read only when the number hint will be shown. For example, flags of 0x8 give
        // hintFlags 0x8; with nameError false, 0x200 is added and the hint is rebuilt from the
        // current numberId.
        if ((dirtyFlags & 0x200L) != 0L) {
            LiveData deviceChangeViewModelNumberId;
            if (deviceChangeViewModel != null) {
                deviceChangeViewModelNumberId = deviceChangeViewModel.numberId;
            } else {
                deviceChangeViewModelNumberId = null;
            }
            // Id 3 pairs with onFieldChange() case 3 and bit 0x8.
            updateLiveDataRegistration(3, deviceChangeViewModelNumberId);
            String numberIdValue = deviceChangeViewModelNumberId != null ? (String) deviceChangeViewModelNumberId.getValue() : null;
            // Formats the string resource with the number id as its only argument.
            numberHint = this.hintView.getResources().getString(2131952422, numberIdValue);
        } else {
            numberHint = null;
        }
        // This recomputed value equals the first hintFlags, because the only bits added since are
        // 0x200 and 0x400 and neither lies inside 0x189.
        long hintFlags = dirtyFlags & 0x189L;
        // When nameError is true the fixed error string is used; otherwise numberHint is used,
        // which has been filled because 0x200 is always set in that case.
        String hintText = hintFlags != 0L ? nameError ? this.hintView.getResources().getString(2131952421) : numberHint : null;
        if (hintFlags != 0L) {
            TextViewBindingAdapter.setText(this.hintView, hintText);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // The enabled state follows buttonEnabled, and with no model it ends up false.
            this.submitButton.setEnabled(buttonEnabled);
        }
        // 0x100 comes only from invalidateAll(), so listeners and input settings are applied once per binding.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.deleteButton.setOnClickListener(deleteClickCallback);
            this.submitButton.setOnClickListener(submitClickCallback);
            this.headerView.setOnBackClick(backClickCallback);
            // Input is capped at 20 characters. The three TextWatcher callbacks are null, so only
            // the inverse listener runs on each text change.
            TextViewBindingAdapter.setMaxLength(this.inputField, 20);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // Visibility is handed to the app's BindingAdapters.setVisible, with isUpdating for
            // the delete button here and submitVisible for the submit button below.
            BindingAdapters.setVisible(this.deleteButton, isUpdating);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            BindingAdapters.setVisible(this.submitButton, submitVisible);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // Runs on an icon URL change, a new model or the first pass, and the other loadImage
            // arguments are fixed.
            BindingAdapters.loadImage(this.iconView, iconUrl, 0.0F, null, null, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // When the user's own edit comes back through bit 0x20, TextViewBindingAdapter.setText
            // sees unchanged text and returns early, which keeps the cursor in place and prevents
            // a write-back loop.
            TextViewBindingAdapter.setText(this.inputField, deviceNameValue);
        }
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // Each case reads the model at click time and does nothing when none is set, and the ids
        // follow the constructor's callbacks.
        switch(sourceId) {
            case 2: {
                SettingsDeviceChangeViewModel deviceChangeViewModel = this.deviceChangeViewModel;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModel.onDeleteDeviceClick();
                }
                break;
            }
            case 1: {
                SettingsDeviceChangeViewModel deviceChangeViewModel = this.deviceChangeViewModel;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModel.getRouter().close();
                }
                break;
            }
            case 3: {
                SettingsDeviceChangeViewModel deviceChangeViewModel = this.deviceChangeViewModel;
                if (deviceChangeViewModel != null) {
                    deviceChangeViewModel.onUpdateDeviceClick();
                }
                break;
            }
        }
    }
}

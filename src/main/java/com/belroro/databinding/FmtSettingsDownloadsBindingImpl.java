/*
 * Connects a downloads-settings layout to a SettingsDownloadsViewModel by observing four of its
 * live-data fields: network switch state, storage, reminder and quality. Those values fill three
 * description rows and one switch row. Four click callbacks and a switch listener send user
 * actions back to the model. setViewModel and onFieldChange set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, reads only the inputs those bits cover and
 * updates just the affected views. Each callback reads the current model when its event fires and
 * does nothing if none is set.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.downloads.SettingsDownloadsViewModel;
import com.belroro.repositories.settings.download.entities.VideoQuality;
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior;
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OnSwitchChangeListener;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.SettingsSwitchView;

/**
 * Implements OnClickListener.Listener so this instance can receive all four click callbacks
 * through _internalCallbackOnClick, told apart by source id.
 */
public class FmtSettingsDownloadsBindingImpl extends FmtSettingsDownloadsBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final SettingsSwitchView mboundView2;
    /**
     * Switch row: its checked state comes from getNetworkSwitchState, and toggles go through
     * OnSwitchChangeListenerImpl; it gets no click callback.
     */
    @NonNull
    public final SettingsSwitchView mboundView3;
    /**
     * Storage row: a click calls onStorageClick, and its description follows the storage live
     * data.
     */
    @NonNull
    public final SettingsSwitchView mboundView4;
    /**
     * Reminder row: a click calls onReminderClick, and its description follows the reminder live
     * data.
     */
    @NonNull
    public final SettingsSwitchView mboundView5;
    // listeners
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Cached switch listener, created in the first pass that has a model and reused afterwards;
     * its value is repointed at each new model.
     */
    public OnSwitchChangeListenerImpl mViewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener;

    public FmtSettingsDownloadsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, and the 6-element array holds the root at 0, the header at 1 and
        // the four rows at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private FmtSettingsDownloadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (SettingsHeaderView) bindings[1]
            );
        this.mboundView2 = (SettingsSwitchView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SettingsSwitchView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SettingsSwitchView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SettingsSwitchView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131362126, this);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones field initializer, which Java applies before this body, with the
        // initial-bindings bit 0x20, after all callbacks exist.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x20, so this forces a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SettingsDownloadsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x30, 0x31, 0x32, 0x34 and 0x38, so a new model rereads every
            // field and rebinds the switch listener.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property observers before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order follows updateLiveDataRegistration: 0 switch state, 1 storage, 2 reminder, 3
        // quality; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBool((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStorage((MutableLiveData<VideoStorageBehavior>) object, fieldId);
            case 2 :
                return onChangeViewModelReminder((MutableLiveData<VideoReminderBehavior>) object, fieldId);
            case 3 :
                return onChangeViewModelQuality((MutableLiveData<VideoQuality>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBool(MutableSafeLiveData<Boolean> ViewModelBool, int fieldId) {
        // Only fieldId 0 counts; it sets 0x1, which drives the checked state of mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStorage(MutableLiveData<VideoStorageBehavior> ViewModelStorage, int fieldId) {
        // 0x2 makes the next pass reread the storage title for mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminder(MutableLiveData<VideoReminderBehavior> ViewModelReminder, int fieldId) {
        // 0x4 makes the next pass reread the reminder title for mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuality(MutableLiveData<VideoQuality> ViewModelQuality, int fieldId) {
        // 0x8 makes the next pass reread the quality title for mboundView2.
        if (fieldId == 0) {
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
        // Flags are copied and zeroed under the lock so updates that arrive mid-pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null and 0 are what the views receive when the model, a live data or its
        // value is null.
        LiveData<VideoQuality> viewModelQuality = null;
        int viewModelQualityDescriptionRes = 0;
        VideoQuality viewModelQualityGetValue = null;
        Boolean viewModelBoolGetValue = null;
        LiveData<VideoReminderBehavior> viewModelReminder = null;
        int viewModelReminderDescriptionRes = 0;
        VideoReminderBehavior viewModelReminderGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBoolGetValue = false;
        int viewModelStorageGetValueDescriptionRes = 0;
        MutableSafeLiveData<Boolean> viewModelBool = null;
        SettingsDownloadsViewModel viewModel = mViewModel;
        OnSwitchChangeListenerImpl viewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener = null;
        VideoStorageBehavior viewModelStorageGetValue = null;
        LiveData<VideoStorageBehavior> viewModelStorage = null;

        // 0x3f covers all six bits, so nothing is read when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = 0x20 | 0x10 | 0x1. Example: with only the storage bit 0x2 set, this block and
            // the switch update are both skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bool
                        viewModelBool = viewModel.getNetworkSwitchState();
                    }
                    // Null unregisters slot 0 when there is no model, so an old model's switch
                    // state stops driving rebinds.
                    updateLiveDataRegistration(0, viewModelBool);


                // The safeUnbox below maps a null Boolean to false, so a missing value shows the
                // switch unchecked.
                if (viewModelBool != null) {
                    // read viewModel.bool.getValue()
                    viewModelBoolGetValue = viewModelBool.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bool.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelBoolGetValue = ViewDataBinding.safeUnbox(viewModelBoolGetValue);
            }
            // 0x30: the listener target is not observed, so only initial binding or a new model
            // can change it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onNetworkSwitchChanged
                        if (mViewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener == null) {
                            // Created at most once per binding; later passes reuse the same
                            // instance.
                            mViewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener = new OnSwitchChangeListenerImpl();
                        }
                        viewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener = mViewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener;
                        // value is set before the listener reaches the view, so onSwitchChanged
                        // always has a model; with no model the local stays null and the view gets
                        // a null listener.
                        viewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener.value = viewModel;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storage
                        viewModelStorage = viewModel.getStorageBehaviorLiveData();
                    }
                    // Slot 1 observes the storage live data, or is cleared when there is no model.
                    updateLiveDataRegistration(1, viewModelStorage);


                if (viewModelStorage != null) {
                    // read viewModel.storage.getValue()
                    viewModelStorageGetValue = viewModelStorage.getValue();
                }


                // A null storage value keeps the resource id at 0; otherwise the row shows
                // getTitle() of the value.
                if (viewModelStorageGetValue != null) {
                    // read viewModel.storage.getValue().getDescriptionRes()
                    viewModelStorageGetValueDescriptionRes = viewModelStorageGetValue.getTitle();
                }
            }
            // 0x34 = 0x20 | 0x10 | 0x4, covering the reminder live data in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reminder
                        viewModelReminder = viewModel.getReminderBehaviorLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelReminder);


                if (viewModelReminder != null) {
                    // read viewModel.reminder.getValue()
                    viewModelReminderGetValue = viewModelReminder.getValue();
                }


                if (viewModelReminderGetValue != null) {
                    // read viewModel.reminder.getValue().getDescriptionRes()
                    viewModelReminderDescriptionRes = viewModelReminderGetValue.getTitle();
                }
            }
            // 0x38 = 0x20 | 0x10 | 0x8, covering the quality live data in slot 3, whose title goes
            // to mboundView2.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quality
                        viewModelQuality = viewModel.getQualityLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelQuality);


                if (viewModelQuality != null) {
                    // read viewModel.quality.getValue()
                    viewModelQualityGetValue = viewModelQuality.getValue();
                }


                if (viewModelQualityGetValue != null) {
                    // read viewModel.quality.getValue().getDescriptionRes()
                    viewModelQualityDescriptionRes = viewModelQualityGetValue.getTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Click listeners are attached only in the initial pass; they stay correct across
            // models because each callback reads mViewModel when it fires.
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.headerView.setOnBackClick(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setDescriptionRes(viewModelQualityDescriptionRes);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Checked state uses the unboxed switch value, false when unset.
            this.mboundView3.setIsChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelBoolGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs on a new model as well; the same cached instance is passed again, or null once
            // the model is gone.
            this.mboundView3.setOnSwitchChangeListener(viewModelBoolAndroidxLifecycleMutableLiveDataAndroidDatabindingAdaptersOnSwitchChangeListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView4.setDescriptionRes(viewModelStorageGetValueDescriptionRes);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView5.setDescriptionRes(viewModelReminderDescriptionRes);
        }
    }
    // Listener Stub Implementations
    // click callbacks: 1 back, 2 quality, 3 storage, 4 reminder
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // sourceId selects the action; ids outside 1 to 4 do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SettingsDownloadsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel is read once into a local so the check and the call use the same
                // model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Closes through the model's router.
                    viewModel.getRouter().close();
                }
                break;
            }
            case 2: {
                SettingsDownloadsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The row cases follow the same null-guarded pattern, each calling one model
                    // handler.
                    viewModel.onQualityClick();
                }
                break;
            }
            case 3: {
                SettingsDownloadsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStorageClick();
                }
                break;
            }
            case 4: {
                SettingsDownloadsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReminderClick();
                }
                break;
            }
        }
    }
    /**
     * Adapts the switch callback of mboundView3 to the model; executeBindings assigns value before
     * handing the instance to the view.
     */
    public static class OnSwitchChangeListenerImpl implements OnSwitchChangeListener {
        public SettingsDownloadsViewModel value;
        @Override
        public final void onSwitchChanged(boolean checked) {
            this.value.onNetworkSwitchChange(checked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bool
        flag 1 (0x2L): viewModel.storage
        flag 2 (0x4L): viewModel.reminder
        flag 3 (0x8L): viewModel.quality
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial bindings
    flag mapping end*/
}

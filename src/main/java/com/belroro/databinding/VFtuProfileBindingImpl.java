/*
 * Two-way binds the profile name field to the view model's profileName LiveData, and enables the
 * positive button only while the validity LiveData holds true. The positive click calls
 * onGoToRateClick. Typing flows through a text watcher into profileName. Changes to profileName or
 * validity set bit 0x1 or 0x2 through onFieldChange, and executeBindings pushes the values back
 * into the views. The 24-character limit and the watcher are applied only on a full invalidation.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.R;

public class VFtuProfileBindingImpl extends VFtuProfileBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the greeting text lacks a binding tag; it takes slot 3.
        sViewsWithIds.put(R.id.profile_greetings_text, 3);
    }
    // views
    @NonNull
    public final com.belroro.widget.AdaptiveButtonsView mboundView2;
    // variables
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the text of nameInput back into viewModel.profileName
            // variable that stores the new value from the view change
            java.lang.String nameInputJavaLangStringTmp = null;
            com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel = mViewModel;
            com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelProfileName = null;
            boolean viewModelProfileNameJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;

            // Get the current value from the view
            nameInputJavaLangStringTmp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // if viewModel and viewModel.profileName are not null, set the new value
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Read fresh on every edit, so a swapped view model receives later typing.
                viewModelProfileName = viewModel.getProfileName();
                viewModelProfileNameJavaLangObjectNull = ((viewModelProfileName) != (null));
                if (viewModelProfileNameJavaLangObjectNull) {

                    // Setting the value calls onFieldChange, which schedules setText with the same
                    // text. The adapter's setText skips an unchanged value, which ends the round
                    // trip.
                    viewModelProfileName.setValue(((java.lang.String) (nameInputJavaLangStringTmp)));
                }
            }
        }
    };

    public VFtuProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is nameInput, 2 is the buttons view, and 3 is the greeting
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VFtuProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the base nameInput field; the buttons view stays local as
        // mboundView2.
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (com.belroro.widget.AdaptiveButtonsView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Starts with 0x8 so the first pass installs the listener, the length limit and the
        // watcher, and fills both values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone because every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
    public final void setViewModel(@Nullable com.belroro.mvvm.onboarding.ftu.FtuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 re-runs both LiveData branches so that the new view model's fields are
        // registered and read.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is profileName and slot 1 is the LiveData from getValidProfileName, matching the
        // registrations below; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileName((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsProfileNameValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileName(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelProfileName, int fieldId) {
        // Only fieldId 0, a value change, marks the name dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProfileNameValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProfileNameValid, int fieldId) {
        // Only fieldId 0 marks the validity dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onGoToRateClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so that changes made during this pass, including those
            // from the watcher, set new bits for a later pass.
            mDirtyFlags = 0;
        }
        com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel = mViewModel;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelProfileName = null;
        java.lang.String viewModelProfileNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProfileNameValid = null;
        java.lang.Boolean viewModelIsProfileNameValidGetValue = null;
        boolean viewModelIsProfileNameValidJavaLangBooleanViewModelDynamicUnbox = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, typing sets 0x1, so 0x1&0xd=1 refreshes the name,
            // while 0x1&0xe=0 leaves the button state as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileName
                        viewModelProfileName = viewModel.getProfileName();
                    }
                    // Points slot 0 at the current profileName, or at null when there is no view
                    // model.
                    updateLiveDataRegistration(0, viewModelProfileName);


                    if (viewModelProfileName != null) {
                        // read viewModel.profileName.getValue()
                        viewModelProfileNameGetValue = viewModelProfileName.getValue();
                    }
            }
            // 0xe combines validity (0x2), the view model (0x4) and a full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProfileNameValid
                        viewModelIsProfileNameValid = viewModel.getValidProfileName();
                    }
                    // Slot 1 follows the validity LiveData, so its later changes set bit 0x2.
                    updateLiveDataRegistration(1, viewModelIsProfileNameValid);


                    if (viewModelIsProfileNameValid != null) {
                        // read viewModel.isProfileNameValid.getValue()
                        viewModelIsProfileNameValidGetValue = viewModelIsProfileNameValid.getValue();
                    }


                    // read viewModel.isProfileNameValid.getValue().booleanValue()
                    viewModelIsProfileNameValidJavaLangBooleanViewModelDynamicUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProfileNameValidGetValue);
            }
        }
        // These three are set only on a full refresh. The watcher is attached before setText runs
        // below.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnPositiveClickListener(mCallback29);
            // Caps the field at 24 characters, so profileName never receives a longer value from
            // typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.nameInput, 24);
            // Only the after-change slot gets a listener; the before-change and on-change slots
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turns null into false, so the positive button stays disabled until
            // validity has a value, or while there is no view model.
            this.mboundView2.setPositiveEnabled(viewModelIsProfileNameValidJavaLangBooleanViewModelDynamicUnbox);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The name is null when the view model or its profileName is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelProfileNameGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileName
        flag 1 (0x2L): viewModel.isProfileNameValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

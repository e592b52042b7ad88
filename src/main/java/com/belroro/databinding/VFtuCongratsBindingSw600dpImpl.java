/*
 * Binds the sw600dp congratulations layout to an FtuViewModel, with the same data flow as the
 * default layout. A string-resource title is formatted with the placeholder name, the input text
 * goes into a second TextView, and the buttons view's positive click goes to the view model. The
 * differences are that the buttons view fills the firstButtons role, the title is set through
 * setFormattedText, and a different title resource is used. Dirty bits 0x1 to 0x8 are set by
 * setViewModel, onFieldChange and invalidateAll, then consumed in executeBindings.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.R;

public class VFtuCongratsBindingSw600dpImpl extends VFtuCongratsBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only next_icon lacks a binding tag in this layout; it takes slot 4, after the four
        // tagged views.
        sViewsWithIds.put(R.id.next_icon, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // variables
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;

    public VFtuCongratsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the TextViews, 3 is the buttons view, and 4 is
        // next_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VFtuCongratsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the buttons view is passed as firstButtons and the second argument is null, the
        // reverse of the default layout.
        super(bindingComponent, root
            , (com.belroro.widget.AdaptiveButtonsView) bindings[3]
            , null
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.firstButtons.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Starts with 0x8 so that the first executeBindings pass fills both texts and installs the
        // positive-click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean changes are waiting for executeBindings, which is the only place
            // that clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.belroro.mvvm.onboarding.ftu.FtuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 re-runs both text branches so that the new view model's LiveData get
            // registered and read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is placeholderName and slot 1 is inputText, matching the
        // updateLiveDataRegistration calls below; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceholderName((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderName(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelPlaceholderName, int fieldId) {
        // Only fieldId 0, a value change of the LiveData, marks the title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        // Only fieldId 0 marks the input text dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset together under the lock, so bits set by a change during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel = mViewModel;
        java.lang.String viewModelPlaceholderNameViewResourcesGetStringR5Vi = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelInputText = null;
        java.lang.String viewModelInputTextGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPlaceholderName = null;
        java.lang.String viewModelPlaceholderNameGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a new view model gives dirtyFlags 0x4. Then 0x4&0xd=4 and 0x4&0xe=4, so
            // both texts refresh, while 0x4&0x8=0 leaves the listener untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeholderName
                        viewModelPlaceholderName = viewModel.getPlaceholderName();
                    }
                    // Re-targets slot 0 to the current placeholderName LiveData, or to null when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelPlaceholderName);


                    if (viewModelPlaceholderName != null) {
                        // read viewModel.placeholderName.getValue()
                        viewModelPlaceholderNameGetValue = viewModelPlaceholderName.getValue();
                    }


                    // title text formatted with viewModel.placeholderName.getValue()
                    viewModelPlaceholderNameViewResourcesGetStringR5Vi = mboundView1.getResources().getString(2131951976, viewModelPlaceholderNameGetValue);
            }
            // 0xe combines inputText (0x2), the view model (0x4) and a full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                    // Slot 1 now follows the current inputText LiveData, so its later changes set
                    // bit 0x2.
                    updateLiveDataRegistration(1, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.getValue()
                        viewModelInputTextGetValue = viewModelInputText.getValue();
                    }
            }
        }
        // The listener is set only on a full refresh; it needs no view model because the handler
        // reads mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstButtons.setOnPositiveClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The title goes through BindingAdapters.setFormattedText with no link handler, unlike
            // the default layout.
            com.belroro.widget.binding.BindingAdapters.setFormattedText(this.mboundView1, viewModelPlaceholderNameViewResourcesGetStringR5Vi, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value is null when the view model or its inputText is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInputTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isProfileEnable()
        boolean viewModelIsProfileEnable = false;
        // viewModel
        com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel = mViewModel;
        // viewModel.state
        com.belroro.utils.MutableSafeLiveData<com.belroro.mvvm.onboarding.ftu.FtuState> viewModelState = null;



        // Clicks made before a view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // read viewModel.isProfileEnable()
            viewModelIsProfileEnable = viewModel.isProfileEnable();
            // read viewModel.state
            viewModelState = viewModel.getState();

            // A profile-enabled flow goes to the PROFILE state. Otherwise the state becomes
            // UNKNOWN before onFinishClick is called.
            if (viewModelIsProfileEnable) {

                viewModelState.setValue(com.belroro.mvvm.onboarding.ftu.FtuState.PROFILE);
            }
            else {

                viewModelState.setValue(com.belroro.mvvm.onboarding.ftu.FtuState.UNKNOWN);

                viewModel.onFinishClick();
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.placeholderName
        flag 1 (0x2L): viewModel.inputText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the default congratulations layout to an FtuViewModel. It shows a title built from a
 * string resource formatted with the view model's placeholder name, shows the input text in a
 * second TextView, and sends the positive click of the buttons view to the view model. Setting the
 * view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. The click handler reads mViewModel at each click, so it always acts on
 * the latest view model.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.R;

public class VFtuCongratsBindingImpl extends VFtuCongratsBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Maps the views that carry no binding tag to their slots in the bindings array; slots 4 to 6
     * follow the four tagged views at 0 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.next_icon, 4);
        sViewsWithIds.put(R.id.close_icon, 5);
        sViewsWithIds.put(R.id.center_container, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // variables
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;

    public VFtuCongratsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 is the root, 1 and 2 are the TextViews, 3 is the buttons view, and
        // 4 to 6 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VFtuCongratsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has only the second buttons view, so the first buttons argument is null and
        // bindings[3] becomes secondButtons.
        super(bindingComponent, root, null
            , (com.belroro.widget.AdaptiveButtonsView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.secondButtons.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x8, which every mask in executeBindings includes, so the first pass
        // fills both texts and installs the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own already selects every branch and
                // other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the flags return to 0 only inside
            // executeBindings.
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
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for placeholderName and
        // 1 for inputText. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaceholderName((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderName(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelPlaceholderName, int fieldId) {
        // fieldId 0 means the LiveData value changed; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelInputText, int fieldId) {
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
            // Taking a snapshot and clearing it under the lock means a change that arrives while
            // the views update sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel = mViewModel;
        java.lang.String viewModelPlaceholderNameViewResourcesGetStringR0Vi = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelInputText = null;
        java.lang.String viewModelInputTextGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPlaceholderName = null;
        java.lang.String viewModelPlaceholderNameGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, dirtyFlags 0x1 gives 0x1&0xd=1, so the title is
            // rebuilt; 0x1&0xe=0, so the input text is skipped; and 0x1&0x8=0, so the listener is
            // not set again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeholderName
                        viewModelPlaceholderName = viewModel.getPlaceholderName();
                    }
                    // Points slot 0 at the current LiveData, so after a view model swap only the
                    // new one's changes reach onFieldChange; a null view model passes null here.
                    updateLiveDataRegistration(0, viewModelPlaceholderName);


                    if (viewModelPlaceholderName != null) {
                        // read viewModel.placeholderName.getValue()
                        viewModelPlaceholderNameGetValue = viewModelPlaceholderName.getValue();
                    }


                    // title text formatted with viewModel.placeholderName.getValue()
                    viewModelPlaceholderNameViewResourcesGetStringR0Vi = mboundView1.getResources().getString(2131951977, viewModelPlaceholderNameGetValue);
            }
            // 0xe is 0x2|0x4|0x8: inputText, the view model, or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                    updateLiveDataRegistration(1, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.getValue()
                        viewModelInputTextGetValue = viewModelInputText.getValue();
                    }
            }
        }
        // The listener is set only on a full refresh and does not depend on the view model,
        // because the handler looks the view model up when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.secondButtons.setOnPositiveClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The title is set even with no view model, because the resource string is still
            // formatted with a null argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPlaceholderNameViewResourcesGetStringR0Vi);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value can be null when the view model or its inputText LiveData is null.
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



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // read viewModel.isProfileEnable()
            viewModelIsProfileEnable = viewModel.isProfileEnable();
            // read viewModel.state
            viewModelState = viewModel.getState();

            // With profiles enabled, the state moves to PROFILE and nothing else runs. Otherwise
            // the state is set to UNKNOWN first and then onFinishClick is called.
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

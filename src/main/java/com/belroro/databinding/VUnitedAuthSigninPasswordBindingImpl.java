/*
 * Binds the sign-in password layout to a UnitedAuthViewModel in both directions. Four live data of
 * the view model (passwordInvalid, isLoading, password, passwordError) are observed in local field
 * slots 0 to 3. A change ORs that slot's bit into mDirtyFlags, and executeBindings re-reads and
 * re-registers only the live data whose bits are set before pushing values into the edit text, the
 * input layout and the gradient. Text typed into the edit field flows back through
 * mPasswordEditandroidTextAttrChanged into the view model's password. Button clicks reach
 * _internalCallbackOnClick with id 1 or 2 and call resetAuthFlow or onSignInClick.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VUnitedAuthSigninPasswordBindingImpl extends VUnitedAuthSigninPasswordBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids of views without expressions, mapped to bindings slots 5 and 6.
        sViewsWithIds.put(2131363121, 5);
        sViewsWithIds.put(dev.belroro.app.R.id.password_hint, 6);
    }
    /**
     * The edit field is held only here, not in the base class, and receives the password text and
     * the text watcher.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mPasswordEdit;
    // listeners
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;
    /**
     * mCallback1 uses source id 1 (resetAuthFlow) and mCallback2 uses source id 2 (onSignInClick).
     */
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener mPasswordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of mPasswordEdit and copies the current text into the view model's
        // password live data.
        @Override
        public final void onChange() {
            // Inverse of mViewModel.password.value
            java.lang.String mViewModelPasswordValueInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(com.belroro.databinding.VUnitedAuthSigninPasswordBindingImpl.this.mPasswordEdit);
            // mViewModel
            com.belroro.mvvm.auth.united.UnitedAuthViewModel mViewModel1 = mViewModel;
            // With no view model, or no password live data, the typed text is not stored anywhere.
            if (mViewModel1 != null) {
                // mViewModel.password
                androidx.lifecycle.MutableLiveData mViewModelPassword = mViewModel1.getPassword();
                if (mViewModelPassword != null) {
                    // The password live data is also observed in slot 2, so this write comes back
                    // as bit 0x4 and calls setText. TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, so the echo does not rewrite what was
                    // typed.
                    mViewModelPassword.setValue(mViewModelPasswordValueInput);
                }
            }
        }
    };

    public VUnitedAuthSigninPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 gradient, 2 password layout, 3 edit text, 4 buttons, 5 and 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VUnitedAuthSigninPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.belroro.widget.AdaptiveButtonsView) bindings[4]
            , (com.belroro.widget.OvalGradientView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is cast here because the base constructor does not take the edit text.
        this.mPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mPasswordEdit.setTag(null);
        this.mButtons.setTag(null);
        this.mGradient.setTag(null);
        this.mPasswordLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belroro.generated.callback.OnClickListener(this, 2);
        // Listeners are created first so the all-bindings pass can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit 0x20. Every mask tested in executeBindings includes it,
                // so the next pass re-reads everything and also attaches the watcher and
                // listeners.
                mDirtyFlags = 0x20L;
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
    public final void setViewModel(@Nullable com.belroro.mvvm.auth.united.UnitedAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every group mask (0x31, 0x32, 0x34, 0x38) includes 0x10. A new view model therefore
            // makes the next pass read all four live data again and move the observers onto the
            // new objects.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding with property id 15.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class a flag was set and a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelPasswordInvalid((com.belroro.utils.MutableSafeLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMViewModelIsLoading((com.belroro.utils.MutableSafeLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMViewModelPassword((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMViewModelPasswordError((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeMViewModelPasswordInvalid(com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> mViewModelPasswordInvalid, int fieldId) {
        // Live data changes arrive with fieldId 0, so this branch marks bit 0x1 and the
        // passwordInvalid group is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIsLoading(com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> mViewModelIsLoading, int fieldId) {
        // Marks bit 0x2, which redoes only the isLoading group and setLoading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelPassword(com.belroro.utils.MutableSafeLiveData<java.lang.String> mViewModelPassword, int fieldId) {
        // Marks bit 0x4, which re-reads the password and calls setText on the edit field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelPasswordError(com.belroro.utils.MutableSafeLiveData<java.lang.String> mViewModelPasswordError, int fieldId) {
        // Marks bit 0x8, which re-reads passwordError and updates the layout's error text.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets bound when the view model or a live data is null: null
        // text, and false for loading and invalid.
        java.lang.String mViewModelPasswordErrorGet = null;
        boolean mViewModelIsLoadingGet = false;
        com.belroro.mvvm.auth.united.UnitedAuthViewModel mViewModel1 = mViewModel;
        boolean mViewModelPasswordInvalidGet = false;
        java.lang.String mViewModelPasswordGet = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> mViewModelPasswordInvalid = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> mViewModelPassword = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> mViewModelIsLoading = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> mViewModelPasswordError = null;

        // 0x3f is all six bits, so this read phase is skipped only for an empty mask.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: 0x31 is passwordInvalid (0x1) plus viewModel (0x10) plus all (0x20). A
            // change to isLoading alone (0x2) skips this block.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read mViewModel.passwordInvalid
                    mViewModelPasswordInvalid = null;
                    // mViewModel.passwordInvalid != null
                    boolean mViewModelPasswordInvalidJavaLangObjectNull = false;



                    // mViewModel != null
                    boolean mViewModelJavaLangObjectNull = false;



                    mViewModelJavaLangObjectNull = (mViewModel1) != (null);
                    // A null view model leaves the live data null, and registering null below
                    // removes the observer from slot 0.
                    if (mViewModelJavaLangObjectNull) {


                        mViewModelPasswordInvalid = mViewModel1.getPasswordInvalid();
                    }
                    // Re-registering the same object keeps its observer, while a different object
                    // replaces it, so swapping view models moves observation to the new live data.
                    updateLiveDataRegistration(0, mViewModelPasswordInvalid);


                    mViewModelPasswordInvalidJavaLangObjectNull = (mViewModelPasswordInvalid) != (null);
                    if (mViewModelPasswordInvalidJavaLangObjectNull) {


                        // safeUnbox turns a null Boolean value into false.
                        mViewModelPasswordInvalidGet = safeUnbox(mViewModelPasswordInvalid.getValue());
                    }
            }
            // 0x32 is isLoading (0x2) plus viewModel and all bits.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read mViewModel.isLoading
                    mViewModelIsLoading = null;
                    // mViewModel.isLoading != null
                    boolean mViewModelIsLoadingJavaLangObjectNull = false;



                    // mViewModel != null
                    boolean mViewModelJavaLangObjectNull = false;



                    mViewModelJavaLangObjectNull = (mViewModel1) != (null);
                    if (mViewModelJavaLangObjectNull) {


                        mViewModelIsLoading = mViewModel1.isLoading();
                    }
                    // Slot 1 observes isLoading; a null removes the observer.
                    updateLiveDataRegistration(1, mViewModelIsLoading);


                    mViewModelIsLoadingJavaLangObjectNull = (mViewModelIsLoading) != (null);
                    if (mViewModelIsLoadingJavaLangObjectNull) {


                        // A null loading value becomes false.
                        mViewModelIsLoadingGet = safeUnbox(mViewModelIsLoading.getValue());
                    }
            }
            // 0x34 is password (0x4) plus viewModel and all bits.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read mViewModel.password
                    mViewModelPassword = null;
                    // mViewModel.password != null
                    boolean mViewModelPasswordJavaLangObjectNull = false;



                    // mViewModel != null
                    boolean mViewModelJavaLangObjectNull = false;



                    mViewModelJavaLangObjectNull = (mViewModel1) != (null);
                    if (mViewModelJavaLangObjectNull) {


                        mViewModelPassword = mViewModel1.getPassword();
                    }
                    // Slot 2 observes the password, the same live data that the inverse listener
                    // writes to.
                    updateLiveDataRegistration(2, mViewModelPassword);


                    mViewModelPasswordJavaLangObjectNull = (mViewModelPassword) != (null);
                    if (mViewModelPasswordJavaLangObjectNull) {


                        // The value may be null, and is passed to setText unchanged.
                        mViewModelPasswordGet = mViewModelPassword.getValue();
                    }
            }
            // 0x38 is passwordError (0x8) plus viewModel and all bits.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read mViewModel.passwordError
                    mViewModelPasswordError = null;
                    // mViewModel.passwordError != null
                    boolean mViewModelPasswordErrorJavaLangObjectNull = false;



                    // mViewModel != null
                    boolean mViewModelJavaLangObjectNull = false;



                    mViewModelJavaLangObjectNull = (mViewModel1) != (null);
                    if (mViewModelJavaLangObjectNull) {


                        mViewModelPasswordError = mViewModel1.getPasswordError();
                    }
                    // Slot 3 observes passwordError.
                    updateLiveDataRegistration(3, mViewModelPasswordError);


                    mViewModelPasswordErrorJavaLangObjectNull = (mViewModelPasswordError) != (null);
                    if (mViewModelPasswordErrorJavaLangObjectNull) {


                        mViewModelPasswordErrorGet = mViewModelPasswordError.getValue();
                    }
            }
        }
        // Uses the same mask as the read block, so the password read above is always fresh when
        // this runs.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPasswordEdit, mViewModelPasswordGet);
        }
        // Runs only on the first pass or after invalidateAll, so the watcher, listeners, insets
        // and colours are set once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the last, attribute-changed hook is set; the before, on and after text hooks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPasswordEdit, null, null, null, mPasswordEditandroidTextAttrChanged);
            // Negative reaches id 1, which calls resetAuthFlow; positive reaches id 2, which calls
            // onSignInClick.
            this.mButtons.setOnNegativeClickListener(mCallback1);
            this.mButtons.setOnPositiveClickListener(mCallback2);
            BindingAdapters.applySystemBarInsets(this.mButtons, false, false, true);
            this.mGradient.setEndColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.mGradient, dev.belroro.app.R.color.v_united_auth_background_gradient_end));
            this.mGradient.setStartColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.mGradient, dev.belroro.app.R.color.v_united_auth_background_gradient_start));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: isLoading changes, so the mask is 0x2; only this write and the read for
            // 0x32 run.
            com.belroro.widget.binding.BindingGradient.setLoading(this.mGradient, mViewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null error value is passed on as null.
            com.belroro.widget.binding.BindingAdaptersTextInputLayout.setErrorText(this.mPasswordLayout, mViewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Gets false when the view model or the live data is missing, or when its value is
            // null.
            com.belroro.widget.binding.BindingAdaptersTextInputLayout.setInvalid(this.mPasswordLayout, mViewModelPasswordInvalidGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId comes from the OnClickListener built in the constructor; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belroro.mvvm.auth.united.UnitedAuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click made before a view model is set is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.resetAuthFlow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.belroro.mvvm.auth.united.UnitedAuthViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Sign-in is triggered only through the view model; with none set, the positive
                // button does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSignInClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.passwordInvalid
        flag 1 (0x2L): mViewModel.isLoading
        flag 2 (0x4L): mViewModel.password
        flag 3 (0x8L): mViewModel.passwordError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings (set by invalidateAll)
    flag mapping end*/
}

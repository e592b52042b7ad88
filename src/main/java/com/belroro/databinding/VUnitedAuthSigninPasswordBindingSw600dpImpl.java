/*
 * Keeps a password-entry layout in sync with a UnitedAuthViewModel. Four LiveData fields (password
 * validity, loading, password text and error text) flow into the edit text, the gradient and the
 * input layout, and text typed into the edit text flows back into the password LiveData. The
 * shared state is mDirtyFlags, where each observed field, the model itself and a one-time full
 * pass own one bit. Setters and change callbacks OR in bits and request a rebind, and
 * executeBindings() takes and clears the bits and touches only the views those bits cover. Button
 * clicks reach onClick(), which forwards them to whichever model is set at click time.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdaptersTextInputLayout;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.belroro.widget.binding.BindingAdapters;

public class VUnitedAuthSigninPasswordBindingSw600dpImpl extends VUnitedAuthSigninPasswordBinding implements OnClickListener.Listener {

    // ids of views without bindings, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to the bindings-array slot that mapBindings() fills for it; these two
        // slots are filled but never assigned to a field in this class.
        sViewsWithIds.put(2131363121, 5);
        sViewsWithIds.put(2131363118, 6);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Copies the edit text into the password LiveData of the current model. Once slot 2 is
        // registered, that write comes back through onFieldChange as bit 0x4. With no model or no
        // password LiveData, the typed text stays only in the view.
        @Override
        public final void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            UnitedAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableSafeLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces it with the full-rebind bit
     * 0x20 before the first executeBindings().
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextInputEditText passwordEditText;
    // listeners
    @Nullable
    public final OnClickListener positiveClickListener;
    @Nullable
    public final OnClickListener negativeClickListener;

    public VUnitedAuthSigninPasswordBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 is the root, slots 1 to 4 are the views taken by the private
        // constructor, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VUnitedAuthSigninPasswordBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AdaptiveButtonsView) bindings[4]
                , (OvalGradientView) bindings[1]
                , (TextInputLayout) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[3];
        this.passwordEditText.setTag(null);
        this.mButtons.setTag(null);
        this.mGradient.setTag(null);
        this.mPasswordLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        positiveClickListener = new OnClickListener(this, 2);
        // The numbers 1 and 2 are the ids onClick() switches on: 1 leads to resetAuthFlow() and 2
        // leads to onSignInClick().
        negativeClickListener = new OnClickListener(this, 1);
        // invalidateAll() must come after the listeners exist, because the full rebind in executeBindings() attaches them to
        // mButtons.
        invalidateAll();
    }

    /**
     * The model is stored outside the lock, but the bit is set under it, so a concurrent
     * executeBindings() that is zeroing the flags cannot lose it.
     */
    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Every read mask in executeBindings() includes 0x10, so the next pass re-reads all four LiveData
            // fields from the new model.
            mDirtyFlags |= 0x10L;
        }
        // requestRebind() schedules the pass that reads the new model instead of running it here.
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings(), and afterwards whenever
     * any bit has been set since the last pass.
     */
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
            // This assigns rather than ORs, because 0x20 alone already reaches every block in executeBindings().
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to x() in executeBindings(): 0 passwordInvalid, 1 isLoading, 2
        // password, 3 passwordError. Any other slot or a nonzero fieldId leaves the flags
        // untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordInvalid((MutableSafeLiveData<Boolean>) object, fieldId);
            // Example: a new isLoading value arrives as slot 1 with fieldId 0 and sets 0x2. On the
            // next pass, 0x2 matches only the 0x32 masks, so only isLoading is read and only the
            // gradient's loading state is updated.
            case 1 :
                return onChangeViewModelIsLoading((MutableSafeLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((MutableSafeLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordError((MutableSafeLiveData<String>) object, fieldId);
        }
        // Returning false tells ViewDataBinding that this binding marked nothing, so no rebind is
        // requested for this change.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelPasswordInvalid(MutableSafeLiveData<Boolean> ViewModelPasswordInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableSafeLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableSafeLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(MutableSafeLiveData<String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing inside one lock means that a bit set by another thread after
            // this point stays in mDirtyFlags and triggers a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UnitedAuthViewModel viewModel = mViewModel;
        // These defaults reach a view only under the same mask that guards their read, so a field
        // that was not read this pass never overwrites its view.
        boolean viewModelPasswordInvalidValue = false;
        boolean viewModelIsLoadingValue = false;
        String viewModelPasswordValue = null;
        String viewModelPasswordErrorValue = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is this field's own bit 0x1 plus the model bit 0x10 and the full-pass bit 0x20.
            // The masks 0x32, 0x34 and 0x38 follow the same pattern for isLoading, password and
            // passwordError.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.passwordInvalid
                MutableSafeLiveData<Boolean> viewModelPasswordInvalid = viewModel != null ? viewModel.getPasswordInvalid() : null;
                // Registering slot 0 observes this LiveData, or clears the slot when it is null,
                // and drops the observer on whatever the slot held before.
                updateLiveDataRegistration(0, viewModelPasswordInvalid);
                // A missing model, a missing LiveData or a null value all become false.
                viewModelPasswordInvalidValue = ViewDataBinding.safeUnbox(viewModelPasswordInvalid != null ? viewModelPasswordInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.isLoading
                MutableSafeLiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(1, viewModelIsLoading);
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.password
                MutableSafeLiveData<String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                updateLiveDataRegistration(2, viewModelPassword);
                viewModelPasswordValue = viewModelPassword != null ? viewModelPassword.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.passwordError
                MutableSafeLiveData<String> viewModelPasswordError = viewModel != null ? viewModel.getPasswordError() : null;
                updateLiveDataRegistration(3, viewModelPasswordError);
                viewModelPasswordErrorValue = viewModelPasswordError != null ? viewModelPasswordError.getValue() : null;
            }
        }
        // Example: typing changes the password LiveData, which sets 0x4. Because 0x4 & 0x34 is
        // nonzero, this pass reads password and writes it back to the edit text, while the
        // gradient and layout blocks are skipped.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordValue);
        }
        // Only invalidateAll() sets 0x20, so this setup runs once and not on a model swap. The click listeners
        // read mViewModel at click time, so they follow a new model anyway.
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is attached only on the full pass, so typed text reaches the model only
            // after the first executeBindings() has run.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.textChangeListener);
            this.mButtons.setOnNegativeClickListener(this.negativeClickListener);
            this.mButtons.setOnPositiveClickListener(this.positiveClickListener);
            BindingAdapters.applySystemBarInsets(this.mButtons, false, false, true);
            this.mGradient.setEndColor(ViewDataBinding.getColorFromResource(this.mGradient, 2131099752));
            this.mGradient.setStartColor(ViewDataBinding.getColorFromResource(this.mGradient, 2131099753));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingGradient.setLoading(this.mGradient, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdaptersTextInputLayout.setErrorText(this.mPasswordLayout, viewModelPasswordErrorValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdaptersTextInputLayout.setInvalid(this.mPasswordLayout, viewModelPasswordInvalidValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg, View callbackArg_0) {
        // Ids other than 1 and 2 do nothing, and a click while no model is set is ignored.
        switch(callbackArg) {
            case 1: {
                // localize variables for thread safety
                UnitedAuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.resetAuthFlow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UnitedAuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSignInClick();
                }
                break;
            }
        }
    }
}

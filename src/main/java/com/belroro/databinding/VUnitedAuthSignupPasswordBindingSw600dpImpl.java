package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.generated.callback.OnClickOnUnderlineTextListener;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingAdaptersTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Dirty bits: 0x1 passwordInvalid, 0x2 password, 0x4 viewModel, 0x8 full rebind.
 */
public class VUnitedAuthSignupPasswordBindingSw600dpImpl extends VUnitedAuthSignupPasswordBinding implements OnClickOnUnderlineTextListener.Listener, OnClickListener.Listener {

    // ids of views without bindings, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363126, 6);
        sViewsWithIds.put(2131363124, 7);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            UnitedAuthViewModel viewModel = VUnitedAuthSignupPasswordBindingSw600dpImpl.this.viewModel;
            // Text typed while no model, or no password LiveData, is bound is not stored anywhere.
            if (viewModel != null) {
                MutableSafeLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with all bits set. The invalidateAll() call at the end of the constructor narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextInputEditText passwordEditText;
    // listeners
    @Nullable
    public final OnClickOnUnderlineTextListener underlineClickListener;
    @Nullable
    public final OnClickListener submitClickListener;

    public VUnitedAuthSignupPasswordBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: bound views sit in 0 to 5, and the two views from sViewsWithIds sit in 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VUnitedAuthSignupPasswordBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 maps to clickableText and slot 4 to underlineText, following the super parameter
        // order rather than slot order.
        super(bindingComponent, root
                , (OvalGradientView) bindings[1]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[3];
        this.passwordEditText.setTag(null);
        this.ovalGradient.setTag(null);
        this.inputLayout.setTag(null);
        this.clickableText.setTag(null);
        this.underlineText.setTag(null);
        setRootTag(root);
        // listeners
        underlineClickListener = new OnClickOnUnderlineTextListener(this);
        submitClickListener = new OnClickListener(this, 2);
        // invalidateAll() must follow the listener fields, because the first executeBindings() attaches them during the full
        // rebind.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Both read masks include 0x4, so a new model causes both fields to be re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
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
            // This is a plain assignment, because 0x8 is part of every mask in executeBindings() and other bits
            // would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the x() calls in executeBindings(): 0 is passwordInvalid and 1 is password. Anything else
        // returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordInvalid((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInvalid(MutableSafeLiveData<Boolean> ViewModelPasswordInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableSafeLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and zeroed under the lock, and views are written outside it. A
        // change during executeBindings() sets a new bit and is handled next time.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UnitedAuthViewModel viewModel = this.viewModel;
        boolean viewModelPasswordInvalidValue = false;
        String viewModelPasswordValue = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers full rebind, model swap and passwordInvalid (0x8 | 0x4 | 0x1), and 0xe
            // covers the same two plus password (0x8 | 0x4 | 0x2).
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.passwordInvalid
                MutableSafeLiveData<Boolean> viewModelPasswordInvalid = viewModel != null ? viewModel.getPasswordInvalid() : null;
                updateLiveDataRegistration(0, viewModelPasswordInvalid);
                viewModelPasswordInvalidValue = ViewDataBinding.safeUnbox(viewModelPasswordInvalid != null ? viewModelPasswordInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.password
                MutableSafeLiveData<String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                updateLiveDataRegistration(1, viewModelPassword);
                viewModelPasswordValue = viewModelPassword != null ? viewModelPassword.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordValue);
        }
        // This is reached only after invalidateAll(), so a model swap does not rebuild these listeners. They
        // read viewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.textChangeListener);
            this.ovalGradient.setEndColor(ViewDataBinding.getColorFromResource(this.ovalGradient, 2131099752));
            this.ovalGradient.setStartColor(ViewDataBinding.getColorFromResource(this.ovalGradient, 2131099753));
            this.clickableText.setOnClickListener(this.submitClickListener);
            BindingAdapters.applySystemBarInsets(this.clickableText, false, false, true);
            BindingAdapters.setUnderlinedText(this.underlineText, this.underlineText.getResources().getString(2131952721), this.underlineClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersTextInputLayout.setInvalid(this.inputLayout, viewModelPasswordInvalidValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg) {
        // localize variables for thread safety
        UnitedAuthViewModel viewModel = VUnitedAuthSignupPasswordBindingSw600dpImpl.this.viewModel;
        // callbackArg 0 opens the first link, and any other value opens the second.
        if (viewModel != null) {
            SettingsRouter viewModelSettingsRouter = viewModel.getSettingsRouter$app();
            // callbackArg is the index of the clicked underlined part
            if (callbackArg == 0) {
                viewModelSettingsRouter.showLegalContent(com.belroro.compose.settings.legal.LegalType.TOS);
            } else {
                viewModelSettingsRouter.showLegalContent(com.belroro.compose.settings.legal.LegalType.POLICY);
            }
        }
    }
    @Override
    public final void onClick(int callbackArg, View callbackArg_0) {
        // localize variables for thread safety
        UnitedAuthViewModel viewModel = VUnitedAuthSignupPasswordBindingSw600dpImpl.this.viewModel;
        // There is only one OnClickListener, id 2, so every call means sign-up.
        if (viewModel != null) {
            viewModel.onSignUpClick();
        }
    }
}

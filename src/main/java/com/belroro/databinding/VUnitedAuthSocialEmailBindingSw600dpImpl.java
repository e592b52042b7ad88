/*
 * Binds an email entry screen to a UnitedAuthViewModel, in the same way as
 * VUnitedAuthSocialEmailBindingImpl. The emailInvalid flag drives the input layout's error state,
 * the email field and socialEmail update each other, and the buttons and underlined links call
 * into the model. Each change only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings reads and clears the bits under the lock and touches only the views whose masks
 * match.
 */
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
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.generated.callback.OnClickOnUnderlineTextListener;
import com.belroro.mvvm.auth.united.Event;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingAdaptersTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Acts as the listener for both generated click wrappers, which is how button and link clicks
 * reach the two _internalCallbackOnClick methods.
 */
public class VUnitedAuthSocialEmailBindingSw600dpImpl extends VUnitedAuthSocialEmailBinding implements OnClickListener.Listener, OnClickOnUnderlineTextListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two keys are mapped into slots 6 and 7. Only slots 1 to 5 are handed to the
        // superclass, so these views are located but not stored.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363133, 6);
        sViewsWithIds.put(2131363129, 7);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener emailAndroidTextAttrChanged = new InverseBindingListener() {
        // Called on each edit of emailEditText once the 0x8 pass has attached it. The new text
        // goes into socialEmail, which sets 0x2 and makes the next pass call
        // TextViewBindingAdapter.setText with the same text. That adapter skips unchanged content,
        // so there is no feedback loop. Without a model or LiveData the edit is not stored.
        @Override
        public final void onChange() {
            // Inverse of viewModel.socialEmail.getValue()
            String socialEmailValue = TextViewBindingAdapter.getTextString(emailEditText);
            // viewModel
            UnitedAuthViewModel viewModel = mViewModel;
            // viewModel.socialEmail
            MutableSafeLiveData<String> viewModelSocialEmail = null;

            if (viewModel != null) {
                viewModelSocialEmail = viewModel.getSocialEmail();

                if (viewModelSocialEmail != null) {
                    viewModelSocialEmail.setValue(socialEmailValue);
                }
            }
        }
    };
    /**
     * Source id 2, the negative button; it leads to OnRegistered.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * Source id 3, the positive button; it leads to onSocialEmailClick.
     */
    @Nullable
    public final OnClickListener mCallback5;
    /**
     * Passes the index of the clicked underlined part of messageText to the int overload of
     * _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickOnUnderlineTextListener mCallback3;

    public VUnitedAuthSocialEmailBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slots 1 to 5 go to the superclass, and slots 6 and 7 are
        // filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private VUnitedAuthSocialEmailBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (OvalGradientView) bindings[1]
            , (TextInputLayout) bindings[2]
            , (AdaptiveButtonsView) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ovalGradient.setTag(null);
        this.inputLayout.setTag(null);
        this.adaptiveButtons.setTag(null);
        this.emailEditText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // These must be assigned before invalidateAll, because the pass it triggers hands them to
        // adaptiveButtons and messageText.
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickOnUnderlineTextListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 still gives a full pass, since 0xf, 0xd and 0xe in executeBindings() all contain
            // it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Because mDirtyFlags starts at all ones, this returns true even before invalidateAll() runs.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel ViewModel) {
        // Assigned first, so the rebind and any click after this call see the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags of 0x4 satisfy both 0xd and 0xe in executeBindings(), so both values are reread,
            // while the 0x8 setup block is not rerun.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slots passed to updateLiveDataRegistration in executeBindings(): 0 is emailInvalid
        // and 1 is socialEmail.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailInvalid((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSocialEmail((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the value of the LiveData: it sets 0x1 and returns true so a
     * rebind follows. Other ids are ignored.
     */
    private boolean onChangeViewModelEmailInvalid(MutableSafeLiveData<Boolean> ViewModelEmailInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the method above, but sets 0x2, which limits the next pass to the email text.
     */
    private boolean onChangeViewModelSocialEmail(MutableSafeLiveData<String> ViewModelSocialEmail, int fieldId) {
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
            // Copying and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnitedAuthViewModel viewModel = mViewModel;
        MutableSafeLiveData<Boolean> viewModelEmailInvalid = null;
        Boolean viewModelEmailInvalidGetValue = null;
        MutableSafeLiveData<String> viewModelSocialEmail = null;
        String viewModelSocialEmailGetValue = null;
        boolean viewModelEmailInvalidGetValueUnboxed = false;
        android.content.res.Resources messageTextResources = null;

        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. Example: flags 0x1 match 0xd only, so
        // emailInvalid is reread and setInvalid runs, while the email text is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailInvalid
                        viewModelEmailInvalid = viewModel.getEmailInvalid();
                    }
                    // A null argument drops any earlier observer in slot 0, so an old model's
                    // LiveData no longer dirties this binding.
                    updateLiveDataRegistration(0, viewModelEmailInvalid);

                    if (viewModelEmailInvalid != null) {
                        // read viewModel.emailInvalid.getValue()
                        viewModelEmailInvalidGetValue = viewModelEmailInvalid.getValue();
                    }

                    // A null Boolean becomes false.
                    viewModelEmailInvalidGetValueUnboxed = safeUnbox(viewModelEmailInvalidGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.socialEmail
                        viewModelSocialEmail = viewModel.getSocialEmail();
                    }
                    updateLiveDataRegistration(1, viewModelSocialEmail);

                    if (viewModelSocialEmail != null) {
                        // read viewModel.socialEmail.getValue()
                        viewModelSocialEmailGetValue = viewModelSocialEmail.getValue();
                    }
            }
        }
        // Runs once per invalidateAll: colours, button and link listeners, insets and the text
        // watcher are set here and are not redone on ordinary changes.
        if ((dirtyFlags & 0x8L) != 0) {

                this.ovalGradient.setEndColor(ViewDataBinding.getColorFromResource(this.ovalGradient, 2131099752));
                this.ovalGradient.setStartColor(ViewDataBinding.getColorFromResource(this.ovalGradient, 2131099753));

                this.adaptiveButtons.setOnNegativeClickListener(mCallback4);
                this.adaptiveButtons.setOnPositiveClickListener(mCallback5);

                BindingAdapters.applySystemBarInsets(this.adaptiveButtons, false, false, true);

                // Only the inverse listener is attached; the three hook slots are left null.
                TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailAndroidTextAttrChanged);

            messageTextResources = this.messageText.getResources();
            // The string is resolved through messageText's resources, and its underlined parts
            // report clicks to mCallback3.
            BindingAdapters.setUnderlinedText(this.messageText, messageTextResources.getString(2131952721), mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Same mask as the block that read the value, so this writes a freshly read value.
            BindingAdaptersTextInputLayout.setInvalid(this.inputLayout, viewModelEmailInvalidGetValueUnboxed);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text may be null when there is no model or the LiveData holds no value.
            TextViewBindingAdapter.setText(this.emailEditText, viewModelSocialEmailGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 2 sends OnRegistered to the state machine and id 3 calls onSocialEmailClick. Any
        // other id, or a null model at click time, does nothing.
        if (sourceId != 2) {
            if (sourceId == 3) {
                UnitedAuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSocialEmailClick();
                }
            }
        } else {
            UnitedAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getStateMachine().transition(Event.OnRegistered.INSTANCE);
            }
        }
    }
    // linkIndex is the index of the underlined part of the message that was clicked
    @Override
    public final void _internalCallbackOnClick(int linkIndex) {
        UnitedAuthViewModel viewModel = mViewModel;
        if (viewModel != null) {
            SettingsRouter router = viewModel.getSettingsRouter$app();
            // 0 selects TOS; any other index selects POLICY.
            if (linkIndex == 0) {
                router.showLegalContent(com.belroro.compose.settings.legal.LegalType.TOS);
            } else {
                router.showLegalContent(com.belroro.compose.settings.legal.LegalType.POLICY);
            }
        }
    }
    // dirty flags: 0x1 viewModel.emailInvalid, 0x2 viewModel.socialEmail, 0x4 viewModel, 0x8 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}

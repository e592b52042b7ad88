/*
 * Binds the restore-password screen to a RestorePasswordViewModel: one email-or-phone input, a
 * buttons view, a timed resend message and two included success panels, one for email and one for
 * phone. Each LiveData the model exposes is registered under a local field id. When one of them
 * changes, onFieldChange sets its bit in mDirtyFlags, and executeBindings later reads only the
 * values whose bits are set and pushes them into the views. Typed text flows the other way through
 * inputChangedListener, and taps reach onClick as source id 1 or 2. The flag word is swapped out
 * under the instance lock, so marks made between two passes are merged into the next pass.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.restore.RestorePasswordViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingAdaptersTextInputLayout;
import com.belroro.widget.binding.BindingConverters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements OnClickListener.Listener so that both click listeners built in the constructor call
 * back into onClick, each with its own source id.
 */
public class FmtRestorePasswordBindingImpl extends FmtRestorePasswordBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are ten view slots. The root ConstraintLayout in slot 0 holds the two included
        // success layouts, which go into slots 6 and 7 and are matched by layout name and resource
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"v_restore_password_email_success", "v_restore_password_phone_success"}, new int[] {6, 7}, new int[] {2131558821, 2131558822});

        // Views reached only by id, with no expression bound to them, go into slots 8 and 9; the
        // constructor never reads those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362356, 8);
        sViewsWithIds.put(2131362349, 9);
    }

    /**
     * Source id 1: a tap on the container closes the screen through the model's router.
     */
    @Nullable
    public final OnClickListener containerClickListener;
    /**
     * Source id 2: a tap on the buttons view's positive button calls onRestoreClick.
     */
    @Nullable
    public final OnClickListener positiveClickListener;

    // Writes the edited text back into viewModel.emailOrPhone
    public final InverseBindingListener inputChangedListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(FmtRestorePasswordBindingImpl.this.inputEditText);
                RestorePasswordViewModel viewModel = FmtRestorePasswordBindingImpl.this.mViewModel;
                // Does nothing while no model is set or its emailOrPhone is null, so text typed
                // before setViewModel is not stored.
                if (viewModel != null) {
                    MutableSafeLiveData<String> viewModelEmailOrPhone = viewModel.getEmailOrPhone();
                    if (viewModelEmailOrPhone != null) {
                        // Setting the value fires onFieldChange case 2, which marks 0x4, so the
                        // next pass writes this same text back through
                        // TextViewBindingAdapter.setText; that method ignores text equal to what
                        // the field already shows, which stops an endless loop.
                        viewModelEmailOrPhone.setValue(text);
                    }
                }
        }
    };

    @NonNull
    public final FrameLayout container;
    /**
     * Slot 3, two-way bound: the pass writes emailOrPhone into it, and the text watcher reads
     * edits back out.
     */
    @NonNull
    public final TextInputEditText inputEditText;
    /**
     * Bits: 0x1 isEmailRestoreSent, 0x2 remainingSeconds, 0x4 emailOrPhone, 0x8 isTimerActive,
     * 0x10 isPhoneRestoreSent, 0x20 isEmailOrPhoneValid, 0x40 phoneSuccessBinding, 0x80
     * emailOrPhoneError, 0x100 emailSuccessBinding, 0x200 viewModel, 0x400 full rebind. Starts as
     * all ones until invalidateAll() in the constructor sets 0x400.
     */
    public long mDirtyFlags = -1L;


    /**
     * Maps all ten slots of root in one walk, then hands the array to the private constructor,
     * which casts each slot to its view type.
     */
    public FmtRestorePasswordBindingImpl(@Nullable DataBindingComponent cmp, @NonNull View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 10, sIncludes, sViewsWithIds));
    }
    private FmtRestorePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 2, 6, 7 and 4 are passed up in this order and are later used as buttonsView,
        // emailInputLayout, the email and phone success bindings, and messageView.
        super(bindingComponent, root
            , (AdaptiveButtonsView) bindings[5]
            , (TextInputLayout) bindings[2]
            , (VRestorePasswordEmailSuccessBinding) bindings[6]
            , (VRestorePasswordPhoneSuccessBinding) bindings[7]
            , (TextView) bindings[4]
            );
        // Clears the tag each bound view carried in the layout, so after mapping the tag is free
        // for other uses.
        this.buttonsView.setTag(null);
        this.emailInputLayout.setTag(null);
        // Registering an included binding makes it a child of this one; a null slot is skipped
        // here. invalidateAll, which runs at the end of this constructor, uses both fields
        // directly, so slots 6 and 7 must hold their includes.
        if (this.emailSuccessBinding != null) {
            setContainedBinding(this.emailSuccessBinding);
        }
        if (this.phoneSuccessBinding != null) {
            setContainedBinding(this.phoneSuccessBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.inputEditText = (TextInputEditText) bindings[3];
        this.inputEditText.setTag(null);
        this.messageView.setTag(null);

        // Stores this binding on the root view under a fixed tag key, so the binding can be found
        // from the view later.
        root.setTag(2131362126, this);
        // The ids 1 and 2 must match the cases in onClick.
        this.containerClickListener = new OnClickListener(this, 1);
        this.positiveClickListener = new OnClickListener(this, 2);
        // Sets 0x400, so the first pass wires the listeners and reads every model field.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: 0x400 alone is enough because every mask in executeBindings()
            // contains it.
            mDirtyFlags = 0x400L;
        }
        // The included layouts are invalidated too, so a full rebind of this screen also refreshes
        // their contents.
        emailSuccessBinding.invalidateAll();
        phoneSuccessBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true if this binding or either included binding still has marks; the child
        // checks run outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (emailSuccessBinding.hasPendingBindings()) {
            return true;
        }
        if (phoneSuccessBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids passed as the first argument in executeBindings(). Only fieldId 0
        // marks the field dirty; any other id returns false.
        switch (localFieldId) {
            case 0: {
                // viewModel.isEmailRestoreSent
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                // viewModel.remainingSeconds
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                // viewModel.emailOrPhone
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                // viewModel.isTimerActive
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                // viewModel.isPhoneRestoreSent
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                // viewModel.isEmailOrPhoneValid
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            // Bits 0x40 and 0x100 are not tested in executeBindings(); the included layouts are handled by the
            // j() calls at its end.
            case 6: {
                // phoneSuccessBinding
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                // viewModel.emailOrPhoneError
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                // emailSuccessBinding
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
        }
        // Any other local id returns false and marks nothing.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable RestorePasswordViewModel viewModel) {
        // Sets 0x200, which every mask in executeBindings() contains, so all fields are re-read from the new
        // model and both success layouts receive it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its model property changed before the pass is
        // scheduled.
        notifyPropertyChanged(22);
        // Schedules executeBindings instead of running it at once, so several setters called in a
        // row cost a single pass.
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Both cases do nothing while the model is null, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                RestorePasswordViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.getRouter().close();
                }
                break;
            }
            case 2: {
                RestorePasswordViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onRestoreClick();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying the word and zeroing it under the lock means a change marked while this pass
        // runs lands in a fresh word and triggers the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one model; a setViewModel call that happens meanwhile
        // sets 0x200 for the next pass.
        RestorePasswordViewModel viewModel = this.mViewModel;
        boolean isEmailRestoreSent;
        boolean isTimerActive;
        boolean isPhoneRestoreSent;
        String resendMessage;
        boolean isEmailOrPhoneValid;
        String emailOrPhone;
        String emailOrPhoneError;

        // 0x6bf combines every field bit (0x1 to 0x20, plus 0x80) with 0x200 and 0x400, and leaves
        // out 0x40 and 0x100. Example: when only remainingSeconds ticks, the word is 0x2, so this
        // block runs, but only the 0x602 branch reads a value.
        if ((dirtyFlags & 0x6bfL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                MutableSafeLiveData<Boolean> viewModelIsEmailRestoreSent = null;
                if (viewModel != null) {
                    viewModelIsEmailRestoreSent = viewModel.isEmailRestoreSent();
                }
                // The first argument is the matching case in onFieldChange(); it is passed even when the
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelIsEmailRestoreSent);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // hides the email panel.
                isEmailRestoreSent = ViewDataBinding.safeUnbox(viewModelIsEmailRestoreSent != null ? viewModelIsEmailRestoreSent.getValue() : null);
            } else {
                isEmailRestoreSent = false;
            }

            if ((dirtyFlags & 0x602L) != 0L) {
                MutableSafeLiveData<Integer> viewModelRemainingSeconds = null;
                if (viewModel != null) {
                    viewModelRemainingSeconds = viewModel.getRemainingSeconds();
                }
                updateLiveDataRegistration(1, viewModelRemainingSeconds);
                // formatSeconds receives the unboxed count, with null counted as 0, and its text
                // fills the placeholder of the string resource.
                Object[] formatArgs = {BindingConverters.formatSeconds(ViewDataBinding.safeUnbox(viewModelRemainingSeconds != null ? viewModelRemainingSeconds.getValue() : null))};
                resendMessage = messageView.getResources().getString(2131951677, formatArgs);
            } else {
                resendMessage = null;
            }

            if ((dirtyFlags & 0x604L) != 0L) {
                MutableSafeLiveData<String> viewModelEmailOrPhone = null;
                if (viewModel != null) {
                    viewModelEmailOrPhone = viewModel.getEmailOrPhone();
                }
                updateLiveDataRegistration(2, viewModelEmailOrPhone);
                // Unlike the boolean fields, missing text stays null and is passed to setText as
                // null.
                if (viewModelEmailOrPhone != null) {
                    emailOrPhone = viewModelEmailOrPhone.getValue();
                } else {
                    emailOrPhone = null;
                }
            } else {
                emailOrPhone = null;
            }

            if ((dirtyFlags & 0x608L) != 0L) {
                MutableSafeLiveData<Boolean> viewModelIsTimerActive = null;
                if (viewModel != null) {
                    viewModelIsTimerActive = viewModel.isTimerActive();
                }
                updateLiveDataRegistration(3, viewModelIsTimerActive);
                isTimerActive = ViewDataBinding.safeUnbox(viewModelIsTimerActive != null ? viewModelIsTimerActive.getValue() : null);
            } else {
                isTimerActive = false;
            }

            if ((dirtyFlags & 0x610L) != 0L) {
                MutableSafeLiveData<Boolean> viewModelIsPhoneRestoreSent = null;
                if (viewModel != null) {
                    viewModelIsPhoneRestoreSent = viewModel.isPhoneRestoreSent();
                }
                updateLiveDataRegistration(4, viewModelIsPhoneRestoreSent);
                isPhoneRestoreSent = ViewDataBinding.safeUnbox(viewModelIsPhoneRestoreSent != null ? viewModelIsPhoneRestoreSent.getValue() : null);
            } else {
                isPhoneRestoreSent = false;
            }

            if ((dirtyFlags & 0x620L) != 0L) {
                MutableSafeLiveData<Boolean> viewModelIsEmailOrPhoneValid = null;
                if (viewModel != null) {
                    viewModelIsEmailOrPhoneValid = viewModel.isEmailOrPhoneValid();
                }
                updateLiveDataRegistration(5, viewModelIsEmailOrPhoneValid);
                isEmailOrPhoneValid = ViewDataBinding.safeUnbox(viewModelIsEmailOrPhoneValid != null ? viewModelIsEmailOrPhoneValid.getValue() : null);
            } else {
                isEmailOrPhoneValid = false;
            }

            if ((dirtyFlags & 0x680L) != 0L) {
                // Typed as read-only LiveData, since this binding only shows the error and never
                // writes it.
                LiveData<String> viewModelEmailOrPhoneError = null;
                if (viewModel != null) {
                    viewModelEmailOrPhoneError = viewModel.getEmailOrPhoneError();
                }
                updateLiveDataRegistration(7, viewModelEmailOrPhoneError);
                if (viewModelEmailOrPhoneError != null) {
                    emailOrPhoneError = viewModelEmailOrPhoneError.getValue();
                } else {
                    emailOrPhoneError = null;
                }
            } else {
                emailOrPhoneError = null;
            }
        } else {
            // With no mask bit set, every value is a default. Each write below is guarded by a
            // subset of 0x6bf, however, so none of these defaults ever reaches a view.
            isEmailRestoreSent = false;
            isEmailOrPhoneValid = false;
            emailOrPhoneError = null;
            isTimerActive = false;
            isPhoneRestoreSent = false;
            emailOrPhone = null;
            resendMessage = null;
        }
        // Listeners never change, so they are attached only on a full rebind. The text watcher is
        // what feeds inputChangedListener.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.buttonsView.setOnPositiveClickListener(this.positiveClickListener);
            this.container.setOnClickListener(this.containerClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputChangedListener);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // The button is enabled only when the model reports valid input; a null value counts
            // as invalid.
            this.buttonsView.setPositiveEnabled(isEmailOrPhoneValid);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            BindingAdaptersTextInputLayout.setErrorText(this.emailInputLayout, emailOrPhoneError);
        }
        // Only a model change or a full rebind hands the model to the two panels; each panel reads
        // its own fields from it.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.emailSuccessBinding.setViewModel(viewModel);
            this.phoneSuccessBinding.setViewModel(viewModel);
        }
        // Each panel's visibility follows its own flag, so both panels are visible at once if both
        // flags are true.
        if ((dirtyFlags & 0x601L) != 0L) {
            BindingAdapters.setVisible(this.emailSuccessBinding.getRoot(), isEmailRestoreSent);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            BindingAdapters.setVisible(this.phoneSuccessBinding.getRoot(), isPhoneRestoreSent);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, emailOrPhone);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, resendMessage);
        }
        // The resend message is shown only while the timer is active, but its text is updated on
        // every remainingSeconds change.
        if ((dirtyFlags & 0x608L) != 0L) {
            BindingAdapters.setVisible(this.messageView, isTimerActive);
        }
        // The children run last, after this pass has given them the current model, so they bind
        // against that model.
        executeBindingsOn(emailSuccessBinding);
        executeBindingsOn(phoneSuccessBinding);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passes the owner on, so the included bindings observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        emailSuccessBinding.setLifecycleOwner(owner);
        phoneSuccessBinding.setLifecycleOwner(owner);
    }
}

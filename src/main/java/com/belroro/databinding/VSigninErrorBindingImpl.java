/*
 * Keeps the sign-in error panel's three-button bar in step with a SignInViewModel. The model's
 * canSubmit live data enables or disables the positive button, and the three button clicks are
 * routed back into the model. Setters and live-data callbacks record changes as bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits and
 * updates only the views they cover. Click listeners are created once in the constructor and
 * attached only on a full invalidation pass.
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
import androidx.databinding.ViewDataBinding;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.signin.SignInViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;

public class VSigninErrorBindingImpl extends VSigninErrorBinding implements OnClickListener.Listener {

    /**
     * Views found by id fill slots 2 to 4 of the bindings array; the root and the button bar take
     * slots 0 and 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.errorIcon, 2);
        sViewsWithIds.put(R.id.errorCrossedIcon, 3);
        sViewsWithIds.put(R.id.errorTitle, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public VSigninErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4: the root, the button bar and the three views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VSigninErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved; executeBindings uses it as slot 0 for canSubmit.
        super(bindingComponent, root, 1
            , (AdaptiveButtonsView) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        // Clears the lookup tag now that the view is held in a field.
        this.adaptiveButtons.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under a fixed key, so the binding can be recovered
        // from the view.
        root.setTag(2131362037, this);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 is
        // neutral, 2 is positive and 3 is negative, matching how executeBindings attaches them.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x4 alone already selects every branch of
                // executeBindings, because it lies inside the 0x7 mask and also attaches the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSignInViewModel(@Nullable SignInViewModel SignInViewModel) {
        // Flag 0x2 makes the next pass fetch canSubmit from the new model and move the live-data
        // registration to it. Listeners are not reattached because 0x4 stays clear.
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the canSubmit live data registered in executeBindings; any other id is
        // ignored and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged(fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(int fieldId) {
        // Only a BR._all change marks canSubmit dirty and returns true, which asks the base class
        // to rebind; other field ids leave the flags untouched.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving while the views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean signInViewModelCanSubmitGetValue = null;
        SignInViewModel signInViewModel = mSignInViewModel;
        MutableSafeLiveData<java.lang.Boolean> signInViewModelCanSubmit = null;
        boolean signInViewModelCanSubmitGetValueBoolean = false;

        // Mask 0x7 covers canSubmit, the model and a full invalidation, so any one of them rereads
        // the value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (signInViewModel != null) {
                    // read signInViewModel.canSubmit
                    signInViewModelCanSubmit = signInViewModel.getCanSubmit();
                }
            // Runs even when the model is null, so a null argument drops any earlier registration
            // and old live data stops triggering rebinds.
            updateLiveDataRegistration(0, signInViewModelCanSubmit);

            // A missing model, missing live data or a null value all end as false through
            // safeUnbox. The positive button therefore stays disabled until canSubmit holds true.
            if (signInViewModelCanSubmit != null) {
                // read signInViewModel.canSubmit.getValue()
                signInViewModelCanSubmitGetValue = signInViewModelCanSubmit.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(signInViewModel.canSubmit.getValue())
            signInViewModelCanSubmitGetValueBoolean = ViewDataBinding.safeUnbox(signInViewModelCanSubmitGetValue);
        }
        // The listeners are fixed objects, so they are attached only on a full invalidation, never
        // on model or value changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.adaptiveButtons.setOnNeutralClickListener(mCallback1);
            this.adaptiveButtons.setOnPositiveClickListener(mCallback2);
            this.adaptiveButtons.setOnNegativeClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.adaptiveButtons.setPositiveEnabled(signInViewModelCanSubmitGetValueBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // signInViewModel
        SignInViewModel signInViewModel = mSignInViewModel;
        // signInViewModel != null
        boolean signInViewModelJavaLangObjectNull = false;

        // With no model bound, every click is ignored.
        switch(sourceId) {
            // Negative button: hides the error, then navigates back through the model's router.
            case 3: {
                // signInViewModel != null
                signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
                if (signInViewModelJavaLangObjectNull) {

                    signInViewModel.hideError();
                    signInViewModel.getMainRouter().openBack();
                }
                break;
            }
            // Neutral button: hides the error before opening registration.
            case 1: {
                // signInViewModel != null
                signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
                if (signInViewModelJavaLangObjectNull) {

                    signInViewModel.hideError();

                    signInViewModel.getMainRouter().openRegistration();
                }
                break;
            }
            // Positive button: clears the email, phone and password inputs by setting empty
            // strings, then sets state 0; unlike the other two buttons it does not call hideError.
            case 2: {
                // signInViewModel != null
                signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
                if (signInViewModelJavaLangObjectNull) {

                    signInViewModel.getEmailInput().setValue("");
                    signInViewModel.getPhoneInput().setValue("");
                    signInViewModel.getPasswordInput().setValue("");
                    signInViewModel.setState(0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInViewModel.canSubmit
        flag 1 (0x2L): signInViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a layout with a two-button view and an image to a PaytureFormViewModel. One LiveData
 * string, the view model's error message, is observed under local field id 0 and shown as the
 * positive button's text; it and setViewModel set bits in mDirtyFlags that executeBindings
 * consumes. Clicks come back through _internalCallbackOnClick: source id 1 (neutral) puts the form
 * state into LOADING and restarts the purchase flow, and source id 2 (positive) calls
 * paytureErrorPositiveClick.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.payment.payture.PaytureFormState;
import com.belroro.mvvm.payment.payture.PaytureFormViewModel;

public class VPaytureTryAgainBindingImpl extends VPaytureTryAgainBinding implements OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;
    /**
     * Bits: 0x1 error message value, 0x2 new view model, 0x4 full rebind; invalidateAll replaces
     * the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Id-only views go to slots 2 to 5; slot 2 becomes the base class's imageView, and the
        // rest become no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363142, 2);
        sViewsWithIds.put(2131363143, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.textView2, 5);
    }

    public VPaytureTryAgainBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0, the tagged buttonsView at 1, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VPaytureTryAgainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.belroro.widget.AdaptiveButtonsView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // imageView is found by id, not by tag, so only the root and buttonsView have tags to
        // clear.
        this.buttonsView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings tests (0x7 and 0x4), so it redraws the text
                // and attaches the listeners.
                mDirtyFlags = 0x4L;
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
    public final void setViewModel(@androidx.annotation.Nullable com.belroro.mvvm.payment.payture.PaytureFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in mask 0x7 only, so a new model re-reads the error message but leaves the
            // listeners, which read mViewModel on click anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the error message LiveData registered in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed together under the lock, so changes during this pass are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageData = null;
        com.belroro.mvvm.payment.payture.PaytureFormViewModel viewModel = mViewModel;

        // Example: a new error message gives 0x1; 0x1 & 0x7 is nonzero, so the LiveData is
        // re-registered and its value read, while 0x1 & 0x4 is 0 and the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Runs with null too, dropping the observer on the earlier LiveData; the
                    // positive text then gets null.
                    updateLiveDataRegistration(0, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.value
                    viewModelErrorMessageData = viewModelErrorMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonsView.setOnNeutralClickListener(mCallback6);
            this.buttonsView.setOnPositiveClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonsView.setPositiveText(viewModelErrorMessageData);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // mViewModel is read once per case into a local so the null check and the calls use one
        // object; a click with no view model is ignored.
        switch (sourceId) {
            case 1 : {
                // localize variables for thread safety
                PaytureFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The form state is set to LOADING before the purchase flow is restarted with
                    // the current sku details and an empty list.
                    viewModel.getFormState().setValue(PaytureFormState.LOADING);
                    // The payment starts again with the same product (the form's RELOAD path).
                    viewModel.startPurchaseFlow$app(viewModel.getSkuDetails(), java.util.Collections.emptyList());
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                PaytureFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The positive text offers the full price, so this retries at full cost.
                    viewModel.paytureErrorPositiveClick();
                }
                break;
            }
        }
    }
}

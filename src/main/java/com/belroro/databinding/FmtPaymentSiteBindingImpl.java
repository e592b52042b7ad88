/*
 * Binds a payment-site layout whose only bound button row is secondaryButtons, and routes that
 * row's two buttons to the view model. The view and listener setup depends on no input, so
 * executeBindings applies it only on a full invalidation. setViewModel just stores the model and
 * schedules a pass that changes no view. Both click paths read mViewModel at click time, so they
 * act on whichever model was last set.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.payment.site.PaymentSiteViewModel;
import com.belroro.widget.AdaptiveButtonsView;

import com.belroro.widget.binding.BindingAdapters;

public class FmtPaymentSiteBindingImpl extends FmtPaymentSiteBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids only go in slots 2 to 4 of the five-slot array; slot 0 is the root and
        // slot 1 is secondaryButtons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362448, 2);
        sViewsWithIds.put(2131361925, 3);
        sViewsWithIds.put(2131362793, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;

    public FmtPaymentSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FmtPaymentSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // primaryButtons is given null here, so for this binding it stays null and callers must
        // check it before use.
        super(bindingComponent, root
            , null
            , (AdaptiveButtonsView) bindings[1]
            );
        this.secondaryButtons.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PaymentSiteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-invalidation bit 0x2 matters here; after setViewModel the flags are 0x1,
        // 0x1 & 0x2 is zero, and the pass leaves the views unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondaryButtons.setOnNegativeClickListener(mCallback1);
            this.secondaryButtons.setOnPositiveClickListener(mCallback2);
            BindingAdapters.applySystemBarInsets(this.mboundView0, true, false, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            // Positive button: through the router, opens the sign-in address with the UTM suffix
            // appended, then cancels the payment; with no view model, nothing happens.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PaymentSiteViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String signInUrl = "https://www.service.example/signin" + PaymentSiteViewModel.UTM_SUFFIX;
                    viewModel.getRouter().openUrl(signInUrl);
                    viewModel.cancelPayment();
                }
                break;
            }
            // Negative button: only cancels the payment, and only when a view model is set.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PaymentSiteViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancelPayment();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the large-screen payment-site layout to a PaymentSiteViewModel. The constructor maps the
 * inflated views, creates click listeners with source ids 1 and 2, and schedules a full bind. The
 * only bound work is setup under bit 0x2: it attaches both listeners to primaryButtons and applies
 * system bar insets to the root layout. Clicks come back through _internalCallbackOnClick, which
 * reads mViewModel at click time, so replacing the view model needs no view update. A negative
 * click cancels the payment; a positive one opens a URL through the view model's router and then
 * cancels.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.payment.site.PaymentSiteViewModel;

import com.belroro.widget.binding.BindingAdapters;

public class FmtPaymentSiteBindingSw600dpImpl extends FmtPaymentSiteBinding implements OnClickListener.Listener {

    /**
     * Maps the id of a layout view that has no binding expressions to its slot in the bindings
     * array. loaderView goes to slot 2 of the three slots that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loaderView, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final OnClickListener negativeClickListener;
    @Nullable
    public final OnClickListener positiveClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The -1 start value is
     * replaced by invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public FmtPaymentSiteBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to mapBindings sizes the bindings array, giving slots 0 to 2: the root
        // layout, the button row and the id-mapped loader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FmtPaymentSiteBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.belroro.widget.AdaptiveButtonsView) bindings[1]
                , null
        );
        // Clears the tag that mapBindings used to locate this view, so the view's tag is null for
        // other code.
        this.primaryButtons.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // attach this binding to the root view
        root.setTag(2131362126, this);
        // listeners
        negativeClickListener = new OnClickListener(this, 1);
        positiveClickListener = new OnClickListener(this, 2);
        // Schedules the first bind, which attaches the listeners and insets; until it runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since a full invalidation makes any earlier bit redundant.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (22 == variableId) {
            setViewModel((com.belroro.mvvm.payment.site.PaymentSiteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.belroro.mvvm.payment.site.PaymentSiteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, because the click stubs read mViewModel
            // directly; only the stored field matters.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives while the views are updated sets
            // a fresh bit and triggers another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButtons.setOnNegativeClickListener(negativeClickListener);
            this.primaryButtons.setOnPositiveClickListener(positiveClickListener);
            BindingAdapters.applySystemBarInsets(this.rootLayout, true, false, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        boolean viewModelNotNull = false;
        switch(sourceId) {
            case 1: {
                com.belroro.mvvm.payment.site.PaymentSiteViewModel viewModel = mViewModel;
                // With no view model set, either click does nothing.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.cancelPayment();
                }
                break;
            }
            case 2: {
                com.belroro.mvvm.payment.site.PaymentSiteViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // The address is a fixed prefix plus PaymentSiteViewModel.UTM_SUFFIX. It is
                    // opened through the router before cancelPayment runs.
                    String url = "https://www.streaming.example/signin" + PaymentSiteViewModel.UTM_SUFFIX;
                    viewModel.getRouter().openUrl(url);
                    viewModel.cancelPayment();
                }
                break;
            }
        }
    }
}

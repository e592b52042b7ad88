/*
 * Wires the three buttons of the purchase-failed layout to a SuitableProductViewModel; no model
 * values are displayed and no LiveData is observed. Each button gets a fixed OnClickListener with
 * its own source id. The listeners are attached when a full refresh (bit 0x2) executes. Each click
 * lands in _internalCallbackOnClick(), which reads the model current at that moment, so setting
 * the model only marks bit 0x1.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.compose.settings.help.support.OpenSupportSubject;
import com.belroro.router.SettingsRouter;
import com.belroro.widget.AdaptiveButtonsView;

public class VSuitablePurchaseFailedBindingImpl extends VSuitablePurchaseFailedBinding  implements OnClickListener.Listener {

    /**
     * Maps the footer container's id to slot 2 so mapBindings() finds it; it is kept in no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_default_footer_container, 2);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll() narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final OnClickListener mCallback29;
    /**
     * Source id 1, attached to the negative button.
     */
    @Nullable
    public final OnClickListener mCallback27;
    /**
     * Source id 2, attached to the neutral button.
     */
    @Nullable
    public final OnClickListener mCallback28;

    public VSuitablePurchaseFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the button row, and 2 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private VSuitablePurchaseFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdaptiveButtonsView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buttonsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback29 = new OnClickListener(this, 3);
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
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
    public final void setViewModel(@Nullable SuitableProductViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 changes no view, because executeBindings() tests only 0x2. Clicks pick up the new model
            // when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * No LiveData is registered, so there is never a field to mark.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listeners: negative gets id 1, neutral gets id 2 and
        // positive gets id 3.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonsView.setOnNegativeClickListener(mCallback27);
            this.buttonsView.setOnNeutralClickListener(mCallback28);
            this.buttonsView.setOnPositiveClickListener(mCallback29);
        }
    }

    /**
     * A null model makes every click do nothing. The negative button calls close(); the neutral
     * one calls close() and then opens support with the PAYMENT subject, in that order; the
     * positive one opens a URL through the model's app launcher.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        SuitableProductViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // opens the store's subscription management page
                    viewModel.getAppLauncher().openUrl(2131952548, "https://play.google.com/store/account/subscriptions?package=com.belroro");
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                    viewModel.getSettingsRouter().showSupportWithDefaults(OpenSupportSubject.PAYMENT);
                }
                break;
            }
        }
    }
}

/*
 * Binds a SuitableProductViewModel to a subscription-offer layout. headerText becomes the label of
 * positiveButtons, subtitleText fills periodText, footerText fills footnoteText, and
 * selectedProduct is shown by subscriptionView. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads and re-registers just the LiveData whose bits are set, and then writes the values
 * into the views. Tariff choices reach applyTariff through a reused listener stub, and
 * positive-button clicks reach onActionClick via mCallback1.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.widget.OnSelectItemClickListener;

public class VSuitablePurchaseOfferMultiSubsBindingImpl extends VSuitablePurchaseOfferMultiSubsBinding implements OnClickListener.Listener {

    // variables
    public OnSelectItemClickListenerImpl mSelectItemListener;
    /**
     * Holds the pending-work bits, with meanings as in the flag mapping at the end, and is guarded
     * by synchronized(this). Its -1L start value is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;

    public VSuitablePurchaseOfferMultiSubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes no include layouts and no extra view ids, so the array holds five entries: the
        // root at index 0 and four views at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private VSuitablePurchaseOfferMultiSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, 0 to 3, used by onFieldChange and
        // updateLiveDataRegistration. Only four view arguments come from the bindings array:
        // footnoteText from index 1, subscriptionView from 2, positiveButtons from 3 and
        // periodText from 4. Every other view field stays null in this binding.
        super(bindingComponent, root, 4
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (com.belroro.widget.AdaptiveButtonsView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , null
            , (com.belroro.widget.MultiSubscriptionView) bindings[2]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[1]
            );
        this.positiveButtons.setTag(null);
        this.periodText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subscriptionView.setTag(null);
        this.footnoteText.setTag(null);
        root.setTag(2131362126, this);
        // listeners
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings. This one bit therefore re-reads
                // all four LiveData values and repoints the select listener, and it is the only
                // bit that attaches mCallback1 to positiveButtons.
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
    public final void setViewModel(@Nullable com.belroro.mvvm.purchase.SuitableProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches masks 0x31, 0x32, 0x34, 0x38 and 0x30, so a new view model refreshes
            // every text, the product and the select listener. The click listener, set only under
            // 0x20, stays as it is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // library schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFooterText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedProduct((com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.Product>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelHeaderText, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with only 0x1 dirty, 0x1 & 0x31 is nonzero, but 0x1 & 0x32, 0x34,
                    // 0x38 and 0x30 are all zero. Only the positive-button text is re-read and
                    // set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelSubtitleText, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterText(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelFooterText, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedProduct(com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.Product> ViewModelSelectedProduct, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the 0x38 branch sees this bit alone, so a new selected product updates
                    // subscriptionView's data without touching its select listener.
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
            // The copy and the reset happen together under the lock. A LiveData change that lands
            // during the view updates below sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTextGetValue = null;
        java.lang.String viewModelSubtitleTextGetValue = null;
        com.belroro.repositories.models.Product viewModelSelectedProductGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelFooterText = null;
        com.belroro.mvvm.purchase.SuitableProductViewModel viewModel = mViewModel;
        com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.Product> viewModelSelectedProduct = null;
        OnSelectItemClickListenerImpl viewModelSelectItemListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelSubtitleText = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelHeaderText = null;
        java.lang.String viewModelFooterTextGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    // This runs even with a null view model. Registering null in slot 0 drops the
                    // observer on an earlier headerText, so an old view model can no longer
                    // trigger rebinds here.
                    updateLiveDataRegistration(0, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.getValue()
                        viewModelHeaderTextGetValue = viewModelHeaderText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerText
                        viewModelFooterText = viewModel.getFooterText();
                    }
                    updateLiveDataRegistration(2, viewModelFooterText);


                    if (viewModelFooterText != null) {
                        // read viewModel.footerText.getValue()
                        viewModelFooterTextGetValue = viewModelFooterText.getValue();
                    }
            }
            // When the view model is null, the local stays null and subscriptionView is given a
            // null select listener. Otherwise the one stored stub is reused, with its value
            // pointed at the current view model.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // reuse the listener stub and point it at the current view model
                        viewModelSelectItemListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel = mSelectItemListener;
                        if (viewModelSelectItemListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel == null) {
                            viewModelSelectItemListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel = new OnSelectItemClickListenerImpl();
                            mSelectItemListener = viewModelSelectItemListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel;
                        }
                        viewModelSelectItemListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel.value = viewModel;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedProduct
                        viewModelSelectedProduct = viewModel.getSelectedProduct();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedProduct);


                    if (viewModelSelectedProduct != null) {
                        // read viewModel.selectedProduct.getValue()
                        viewModelSelectedProductGetValue = viewModelSelectedProduct.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback1 never changes after construction, so it is attached only on a full
            // rebind; its clicks arrive in _internalCallbackOnClick.
            this.positiveButtons.setOnPositiveClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // headerText is shown as the positive button's label rather than in a TextView. It is
            // null when the view model or its LiveData value is null.
            this.positiveButtons.setPositiveText(viewModelHeaderTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.subscriptionView.setProductData(viewModelSelectedProductGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.subscriptionView.setSelectListener(viewModelSelectItemListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnoteText, viewModelFooterTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnSelectItemClickListenerImpl implements OnSelectItemClickListener {
        /**
         * executeBindings fills this in before handing the stub to subscriptionView. Each selected
         * tariff is passed straight to this view model's applyTariff.
         */
        public com.belroro.mvvm.purchase.SuitableProductViewModel value;
        @Override
        public final void onTariffSelected(com.belroro.repositories.models.ProductTariff parameter) {
            value.applyTariff(parameter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belroro.mvvm.purchase.SuitableProductViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and onActionClick use the same
        // object. A click while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onActionClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getHeaderText()
        flag 1 (0x2L): viewModel.getSubtitleText()
        flag 2 (0x4L): viewModel.getFooterText()
        flag 3 (0x8L): viewModel.getSelectedProduct()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Keeps a layout of a FrameLayout container, a TextView and an HboProductView in step with a
 * SuitableProductViewModel's productItems and infoText LiveData. setViewModel and the LiveData
 * change callbacks only mark bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads and re-registers only the marked values, and
 * writes the results into the views. Purchase actions from the product view go to the view model
 * through one reused listener stub, and container clicks arrive in _internalCallbackOnClick via
 * mCallback1.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;

public class VSuitablePurchaseOfferMultiBindingSw600dpPortImpl extends VSuitablePurchaseOfferMultiBinding implements OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Adds R.id.card as index 4 of the array built by mapBindings; only indexes 0 to 3 are
        // read by the constructor, and index 4 is not stored.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
    }
    // views
    @NonNull
    public final com.belroro.widget.HboProductView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    // variables
    public OnMultiProductPurchaseActionListenerImpl mPurchaseListener;
    /**
     * Stores the pending-work bits and is accessed only inside synchronized(this). Its -1L start
     * value, with every bit set, is overwritten with 0x8 by the invalidateAll call that ends the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;

    public VSuitablePurchaseOfferMultiBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VSuitablePurchaseOfferMultiBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData slots: 0 holds productItems and 1 holds infoText,
        // matching the slot ids in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , null
            , (android.widget.FrameLayout) bindings[1]
            );
        this.containerView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView2 = (com.belroro.widget.HboProductView) bindings[3];
        this.mboundView2.setTag(null);
        root.setTag(2131362126, this);
        // listeners
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. Every mask in executeBindings contains 0x8, so this
                // single bit triggers every read and every view write, and no other bit sets the
                // container click listener.
                mDirtyFlags = 0x8L;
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
            // Bit 0x4 is inside masks 0xd, 0xe and 0xc, so a new view model refreshes both
            // LiveData values and the purchase listener target. The container click listener, tied
            // to 0x8 only, is not touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductItems((com.belroro.utils.MutableSafeLiveData<java.util.List<com.belroro.repositories.models.HboProductItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoText((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductItems(com.belroro.utils.MutableSafeLiveData<java.util.List<com.belroro.repositories.models.HboProductItem>> ViewModelProductItems, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with flags 0x1, the tests 0x1 & 0xe and 0x1 & 0xc give zero, so
                    // only the product view is refreshed, and the info text and purchase listener
                    // are skipped.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelInfoText, int fieldId) {
        // field id 0 means the whole object changed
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
            // Copying and resetting under one lock means that a LiveData change arriving during
            // the view writes below marks fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.mvvm.purchase.SuitableProductViewModel viewModel = mViewModel;
        java.util.List<com.belroro.repositories.models.HboProductItem> viewModelProductItemsGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelInfoText = null;
        java.lang.String viewModelInfoTextGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.util.List<com.belroro.repositories.models.HboProductItem>> viewModelProductItems = null;
        OnMultiProductPurchaseActionListenerImpl viewModelPurchaseListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productItems
                        viewModelProductItems = viewModel.getProductItems();
                    }
                    // This runs even when the view model is null. Registering null in slot 0
                    // removes the observer on the earlier productItems, so an old view model stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, viewModelProductItems);


                    if (viewModelProductItems != null) {
                        // read viewModel.productItems.getValue()
                        viewModelProductItemsGetValue = viewModelProductItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    updateLiveDataRegistration(1, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.getValue()
                        viewModelInfoTextGetValue = viewModelInfoText.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // If the view model is null, the local stays null and the product view
                    // receives a null purchase listener. Otherwise the stored stub is reused, so
                    // the product view keeps the same listener instance across passes.
                    if (viewModel != null) {
                        // reuse the listener stub and point it at the current view model
                        viewModelPurchaseListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel = mPurchaseListener;
                        if (viewModelPurchaseListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel == null) {
                            viewModelPurchaseListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel = new OnMultiProductPurchaseActionListenerImpl();
                            mPurchaseListener = viewModelPurchaseListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel;
                        }
                        viewModelPurchaseListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel.value = viewModel;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.containerView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setProductData(viewModelProductItemsGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnPurchaseClickListener(viewModelPurchaseListenerAndroidxDatabindingViewDataBindingSafeUnboxLambdaViewModel);
        }
    }
    // Listener Stub Implementations
    public static class OnMultiProductPurchaseActionListenerImpl implements com.belroro.widget.OnMultiProductPurchaseActionListener {
        public com.belroro.mvvm.purchase.SuitableProductViewModel value;
        @Override
        public final void onProductPurchaseAction(com.belroro.repositories.models.Product parameter, boolean parameter_Fin) {
            value.onPurchaseClickListener(parameter, parameter_Fin);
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



        // mViewModel is copied into a local once, so the null test and resolvePageState act on the
        // same object. A click while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.resolvePageState();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getProductItems()
        flag 1 (0x2L): viewModel.getInfoText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

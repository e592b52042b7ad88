/*
 * Binds the multi-offer layout to a SuitableProductViewModel. The info text goes to the title, a
 * header flag hides both title and container, and the product list goes to an HboProductView.
 * Purchase actions and container clicks are sent back to the model. Setters and LiveData callbacks
 * OR bits into mDirtyFlags and request a rebind; executeBindings() takes and clears them under the
 * lock, rereads what is dirty and writes the matching views. Bits: 0x1 infoText, 0x2
 * headerVisible, 0x4 productItems, 0x8 view model, 0x10 full refresh.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.repositories.models.HboProductItem;
import com.belroro.repositories.models.Product;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.HboProductView;
import com.belroro.widget.OnMultiProductPurchaseActionListener;
import com.belroro.widget.binding.BindingAdapters;

import java.util.List;

public class VSuitablePurchaseOfferMultiBindingImpl extends VSuitablePurchaseOfferMultiBinding  implements OnClickListener.Listener {

    /**
     * Created on the first pass that has a model and reused afterwards; on each such pass its
     * value is pointed at the current model.
     */
    public OnMultiProductPurchaseActionListenerImpl purchaseListener;

    /**
     * Maps the product container's id to slot 4 so mapBindings() finds it; it is kept in no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_product, 4);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll() narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 3 of the bindings array, the product list view.
     */
    @NonNull
    public final HboProductView mboundView3;
    // listeners
    @Nullable
    public final OnClickListener mCallback3;

    public VSuitablePurchaseOfferMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the container, 2 the title, 3 the product view, and 4 comes
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VSuitablePurchaseOfferMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots: infoText, headerVisible and productItems.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            );
        this.titleView.setTag(null);
        this.containerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (HboProductView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Queues the first full pass, which also attaches the container click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Marks 0x8, which is in every mask except the click one. All three LiveData are
     * re-registered, and the purchase listener is either pointed at the new model or cleared.
     */
    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow updateLiveDataRegistration in executeBindings(): 0 is infoText, 1 is headerVisible and 2 is
        // productItems.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoText((MutableSafeLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProductItems((MutableSafeLiveData<List<HboProductItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the LiveData's value; returning true lets the base class schedule a
     * rebind.
     */
    private boolean onChangeViewModelInfoText(MutableSafeLiveData<String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which recomputes the visibility of both the title and the container.
     */
    private boolean onChangeViewModelHeaderVisible(LiveData<Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, so the new list is pushed to the product view.
     */
    private boolean onChangeViewModelProductItems(MutableSafeLiveData<List<HboProductItem>> ViewModelProductItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by callbacks during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInfoText = null;
        List<HboProductItem> viewModelProductItems = null;
        MutableSafeLiveData<String> viewModelInfoTextJavaLangObjectNull = null;
        SuitableProductViewModel viewModel = this.viewModel;
        boolean viewModelHeaderVisibleAndroidxLifecycleLiveDataViewModelHeaderVisibleBooleanFalse = false;
        MutableSafeLiveData<List<HboProductItem>> viewModelProductItemsJavaLangObjectNull = null;
        Boolean viewModelHeaderVisibleAndroidxLifecycleLiveDataViewModelHeaderVisibleGetValue = null;
        OnMultiProductPurchaseActionListenerImpl viewModelOnProductActionListener = null;
        LiveData<Boolean> viewModelHeaderVisibleJavaLangObjectNull = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.infoText
                            viewModelInfoTextJavaLangObjectNull = viewModel.getInfoText();
                        }
                        updateLiveDataRegistration(0, viewModelInfoTextJavaLangObjectNull);

                        if (viewModelInfoTextJavaLangObjectNull != null) {
                            // read viewModel.infoText.it
                            viewModelInfoText = viewModelInfoTextJavaLangObjectNull.getValue();
                        }
                }
                // Title and container stay visible unless the flag's value is true: a null model,
                // null LiveData or null value all unbox to false and negate to true. Example: true
                // unboxes to true, negates to false, and both views are hidden.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.headerVisible
                            viewModelHeaderVisibleJavaLangObjectNull = viewModel.get_headerIsVisible();
                        }
                        updateLiveDataRegistration(1, viewModelHeaderVisibleJavaLangObjectNull);

                        if (viewModelHeaderVisibleJavaLangObjectNull != null) {
                            // read viewModel.headerVisible.getValue()
                            viewModelHeaderVisibleAndroidxLifecycleLiveDataViewModelHeaderVisibleGetValue = viewModelHeaderVisibleJavaLangObjectNull.getValue();
                        }

                        // read !(viewModel.headerVisible.getValue() == true)
                        viewModelHeaderVisibleAndroidxLifecycleLiveDataViewModelHeaderVisibleBooleanFalse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelHeaderVisibleAndroidxLifecycleLiveDataViewModelHeaderVisibleGetValue));
                }
                // When the model or its LiveData is missing, the list stays null and is passed on
                // as null.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.productItems
                            viewModelProductItemsJavaLangObjectNull = viewModel.getProductItems();
                        }
                        updateLiveDataRegistration(2, viewModelProductItemsJavaLangObjectNull);

                        if (viewModelProductItemsJavaLangObjectNull != null) {
                            // read viewModel.productItems.it
                            viewModelProductItems = viewModelProductItemsJavaLangObjectNull.getValue();
                        }
                }
                // With no model the local stays null, so the product view's purchase listener is
                // cleared below.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // the listener instance is reused and pointed at the current view model
                    viewModelOnProductActionListener = this.purchaseListener;
                    if (viewModelOnProductActionListener == null) {
                        viewModelOnProductActionListener = new OnMultiProductPurchaseActionListenerImpl();
                        this.purchaseListener = viewModelOnProductActionListener;
                    }
                    viewModelOnProductActionListener.value = viewModel;
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelInfoText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.titleView, viewModelHeaderVisibleAndroidxLifecycleLiveDataViewModelHeaderVisibleBooleanFalse);
            BindingAdapters.setVisible(this.containerView, viewModelHeaderVisibleAndroidxLifecycleLiveDataViewModelHeaderVisibleBooleanFalse);
        }
        // Only a full refresh attaches the container click; it calls resolvePageState() on
        // whatever model is current at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.containerView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView3.setProductData(viewModelProductItems);
        }
        // Runs on a model change or a full refresh; the listener passed is null when there is no
        // model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setOnPurchaseClickListener(viewModelOnProductActionListener);
        }
    }

    /**
     * Forwards a purchase action, with its product and flag, to the model held in value. The
     * product view receives this listener only after executeBindings() has set value.
     */
    public static class OnMultiProductPurchaseActionListenerImpl implements OnMultiProductPurchaseActionListener {
        public SuitableProductViewModel value;

        @Override
        public final void onProductPurchaseAction(Product product, boolean buyOnnline) {
            this.value.onPurchaseClickListener(product, buyOnnline);
        }
    }

    /**
     * Only one callback exists here, so sourceId is not checked; with no model the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        SuitableProductViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.resolvePageState();
        }
    }
}

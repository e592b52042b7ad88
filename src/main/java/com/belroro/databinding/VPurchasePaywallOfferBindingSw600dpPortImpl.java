/*
 * Binds the paywall offer layout for wide portrait screens to PurchasePaywallViewModel, applying
 * the same values as the default offer binding. Description, period, price and badge LiveData fill
 * their text views, the option group gets the model's offer listener, and tapping the price view
 * calls onContinueClick. This layout has a seventh slot, located by view id instead of by tag.
 * setViewModel, onFieldChange (when a watched LiveData emits) and invalidateAll raise dirty bits,
 * and executeBindings consumes them and refreshes only the views those bits select.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveConstraintLayout;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnGroupCheckedListener;

public class VPurchasePaywallOfferBindingSw600dpPortImpl extends VPurchasePaywallOfferBinding implements OnClickListener.Listener {

    /**
     * Listener with source id 1 for the price view. There is no other source, so handleClick does
     * not check the id.
     */
    @Nullable
    public final OnClickListener clickListener;

    /**
     * Maps R.id.layerGuard to slot 6, so mapBindings places that view in the array even though it
     * carries no binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewIdsToIndex = new SparseIntArray();

    static {
        sViewIdsToIndex.put(R.id.layerGuard, 6);
    }

    /**
     * Bits: 0x1 description, 0x2 period, 0x4 price, 0x8 badge, 0x10 new model, 0x20 full rebind.
     * The constructor's invalidateAll replaces the all-ones start value.
     */
    public long dirtyFlags = -1L;

    public VPurchasePaywallOfferBindingSw600dpPortImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        // Seven slots: 0 is the root, 1 description, 2 period, 3 option group, 4 price, 5 badge
        // and 6 the layerGuard view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewIdsToIndex));
    }

    private VPurchasePaywallOfferBindingSw600dpPortImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        super(component, view, (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (CheckableButtonGroupView) bindings[3],
                (TextView) bindings[1]);
        AdaptiveConstraintLayout layerGuard = (AdaptiveConstraintLayout) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        priceView.setTag(null);
        periodView.setTag(null);
        badgeView.setTag(null);
        optionGroupView.setTag(null);
        descriptionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. It is contained in every mask, so the next pass
            // re-reads all values and reapplies every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Ids 0 to 3 are the description, period, price and badge LiveData, in the order they are
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfferDescription((LiveData<String>) observable, fieldId);
            case 1 :
                return onChangeViewModelOfferPeriod((LiveData<String>) observable, fieldId);
            case 2 :
                return onChangeViewModelProductPrice((LiveData<String>) observable, fieldId);
            case 3 :
                return onChangeViewModelBadgeText((LiveData<String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfferDescription(LiveData<String> ViewModelOfferDescription, int fieldId) {
        // A LiveData emission arrives as BR._all. That marks the matching bit and returns true to
        // ask for a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfferPeriod(LiveData<String> ViewModelOfferPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductPrice(LiveData<String> ViewModelProductPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeText(LiveData<String> ViewModelBadgeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PurchasePaywallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // The model is stored and its bit raised before the rebind is requested, so the scheduled
        // pass sees the new model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under one lock means an emission during this pass is
            // handled in the next one, not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchasePaywallViewModel viewModel = mViewModel;
        LiveData<String> viewModelOfferDescription = null;
        String viewModelOfferDescriptionGet = null;
        LiveData<String> viewModelOfferPeriod = null;
        String viewModelOfferPeriodGet = null;
        LiveData<String> viewModelBadgeText = null;
        String viewModelBadgeTextGet = null;
        OnGroupCheckedListener viewModelOnCheckedChangeCallback = null;
        LiveData<String> viewModelProductPrice = null;
        String viewModelProductPriceGet = null;

        // Each inner mask joins one value's bit with 0x10 and 0x20. For example, a badge emission
        // gives 0x8, so only the 0x38 block fetches the badge text and only badgeView is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelOfferDescription = viewModel.getOfferDescription();
                }
                // Registering under local id 0 moves the observer to the current LiveData. A null
                // model clears it and leaves the description text null.
                updateLiveDataRegistration(0, viewModelOfferDescription);

                if (viewModelOfferDescription != null) {
                    viewModelOfferDescriptionGet = viewModelOfferDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelOfferPeriod = viewModel.offerPeriod;
                }
                updateLiveDataRegistration(1, viewModelOfferPeriod);

                if (viewModelOfferPeriod != null) {
                    viewModelOfferPeriodGet = viewModelOfferPeriod.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelProductPrice = viewModel.productPrice;
                }
                updateLiveDataRegistration(2, viewModelProductPrice);

                if (viewModelProductPrice != null) {
                    viewModelProductPriceGet = viewModelProductPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelBadgeText = viewModel.badgeText;
                }
                updateLiveDataRegistration(3, viewModelBadgeText);

                if (viewModelBadgeText != null) {
                    viewModelBadgeTextGet = viewModelBadgeText.getValue();
                }
            }
            // The offer listener is read once per new model or full rebind. Replacing that field
            // on the model later is not noticed.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOnCheckedChangeCallback = viewModel.offerCheckedListener;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind, because the listener instance is fixed at
            // construction.
            this.priceView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, viewModelProductPriceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.periodView, viewModelOfferPeriodGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, viewModelBadgeTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.optionGroupView.setOnCheckedChangeCallback(viewModelOnCheckedChangeCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelOfferDescriptionGet);
        }
    }

    @Override
    public final void handleClick(View callbackArg_0, int sourceId) {
        // A tap with no view model set has no effect.
        PurchasePaywallViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.onContinueClick();
        }
    }
}

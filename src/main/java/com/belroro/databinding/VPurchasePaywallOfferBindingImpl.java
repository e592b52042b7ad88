/*
 * Binds the phone paywall offer layout to PurchasePaywallViewModel. Four String LiveData values
 * (description, period, price and badge) fill four text views, the model's offer listener is set
 * on the option group, and a tap on the price view calls onContinueClick. Each LiveData has its
 * own dirty bit, which onFieldChange sets when it emits, and there are further bits for a new
 * model and a full rebind. executeBindings takes and clears the bits, re-reads only the selected
 * values and updates only the matching views.
 */
package com.belroro.databinding;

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
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnGroupCheckedListener;

public class VPurchasePaywallOfferBindingImpl extends VPurchasePaywallOfferBinding implements OnClickListener.Listener {

    /**
     * Listener with source id 1, attached to the price view. handleClick ignores the id because it
     * is the only source.
     */
    @Nullable
    public final OnClickListener clickListener;

    /**
     * Bits: 0x1 description, 0x2 period, 0x4 price, 0x8 badge, 0x10 view model, 0x20 full rebind.
     * The all-ones start value is overwritten when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public VPurchasePaywallOfferBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // All six slots are found through layout tags, so no id map is passed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private VPurchasePaywallOfferBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The slot order differs from the field order: price is slot 4, period 2, badge 5, option
        // group 3 and description 1.
        super(component, view, (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (CheckableButtonGroupView) bindings[3],
                (TextView) bindings[1]);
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
            // Only 0x20 is set here. Because every mask in executeBindings contains 0x20, this one
            // bit forces every read and every view update.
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
        // The local ids match the updateLiveDataRegistration calls: 0 is description, 1 period, 2
        // price and 3 badge. Any other id reports no change.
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
        // For a LiveData, only BR._all counts as a change. The bit set here decides which view is
        // refreshed in the next pass.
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
        // Setting a model raises 0x10, which is part of every value mask, so all four LiveData are
        // fetched again and re-registered against the new model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed under the lock, so changes made while binding are kept
            // for the following pass.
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

        // 0x3f is the union of all bits, and each inner mask is one value's own bit plus 0x10 and
        // 0x20. For example, if only the period LiveData emits, dirtyFlags is 0x2, so only the
        // 0x32 block runs and only periodView gets new text.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelOfferDescription = viewModel.getOfferDescription();
                }
                // Re-registering with the current LiveData keeps the observer on the right source
                // after a model swap. A null model gives null LiveData, so the texts are set to
                // null.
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
            // The checked-change listener is a plain field and is not observed, so it is refreshed
            // only on a new model or a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOnCheckedChangeCallback = viewModel.offerCheckedListener;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener never changes, so it is attached only on a full rebind.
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
        // With no view model set, the tap is dropped.
        PurchasePaywallViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.onContinueClick();
        }
    }
}

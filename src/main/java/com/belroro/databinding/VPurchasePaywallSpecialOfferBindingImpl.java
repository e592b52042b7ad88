/*
 * Binds the special-offer paywall layout to a PurchasePaywallViewModel. Four observed LiveData
 * values supply the button label, title, description and content assets, the model's tariff
 * checked-change listener goes onto optionGroup, and clicks on primaryButton reach
 * onPositiveClick. In mDirtyFlags, bits 0x01 to 0x08 stand for those four LiveData, 0x10 for a new
 * view model and 0x20 for a full invalidation. Setters and onFieldChange only raise bits and
 * request a rebind, and executeBindings then consumes the bits and touches only the views whose
 * mask matched. The timer is found by id and handed to the base class without a bound value.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnGroupCheckedListener;
import com.belroro.widget.banner.BannerTimerView;
import com.belroro.widget.binding.BindingAdapters;

public class VPurchasePaywallSpecialOfferBindingImpl extends VPurchasePaywallSpecialOfferBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These entries place the scroll view in slot 6 and the timer in slot 7, the slots the
        // private constructor reads for them.
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.timer, 7);
    }

    @Nullable
    public final OnClickListener mCallback;
    /**
     * Every bit stays set until invalidateAll() in the constructor narrows it to 0x20.
     */
    public long mDirtyFlags = -1;

    public VPurchasePaywallSpecialOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Eight slots, as the private constructor casts them: 0 root layout, 1 image, 2 title, 3
        // subtitle, 4 optionGroup, 5 primaryButton, 6 scroll view, 7 timer.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VPurchasePaywallSpecialOfferBindingImpl(View root, DataBindingComponent bindings, Object[] holder) {
        super(bindings, root, (TextView) holder[5], (TextView) holder[3], (AppCompatImageView) holder[1], (CheckableButtonGroupView) holder[4], (BannerTimerView) holder[7], (TextView) holder[2]);
        NestedScrollView scrollView = (NestedScrollView) holder[6];
        ((ConstraintLayout) holder[0]).setTag(null);
        // Clears tags on the bound views only; the timer is not touched here.
        this.primaryButton.setTag(null);
        this.subtitle.setTag(null);
        this.image.setTag(null);
        this.optionGroup.setTag(null);
        this.title.setTag(null);
        // Keeps this binding on the root view under R.id.dataBinding so it can be retrieved from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Must exist before invalidateAll(), since the 0x20 pass hands it to primaryButton.
        this.mCallback = new OnClickListener(this, 1);
        // Leaves only 0x20 set and schedules a pass. Because every mask contains 0x20, the first
        // executeBindings reads all four LiveData, loads the image and attaches mCallback.
        invalidateAll();

    }

    @Override
    public final void setViewModel(@Nullable PurchasePaywallViewModel viewModel) {
        // The model is written before 0x10 is raised so the next pass reads it. 0x10 is in every
        // mask except the 0x20-only listener step, so all values are reread from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners of this binding; requestRebind then defers the actual update
        // to executeBindings.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onClick(View v, int id) {
        // The view and id are ignored, and a click arriving with no view model set does nothing.
        PurchasePaywallViewModel viewModel = this.viewModel;
        boolean viewprimaryButtonNull = (viewModel != null);
        if (viewprimaryButtonNull) {
            viewModel.onPositiveClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps any bit raised mid-pass for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchasePaywallViewModel viewModel = this.viewModel;
        String offerButtonLabel = null;
        MutableSafeLiveData<ContentAssets> viewmodelOfferIcon = null;
        ContentAssets offerIcon = null;
        OnGroupCheckedListener checkedChangeListener = null;
        String imageVContent = null;
        boolean imageDefaultIcon = false;
        MutableSafeLiveData<String> viewmodelOfferTitle = null;
        MutableSafeLiveData<String> viewmodelOfferButtonLabel = null;
        String titleOfferTitle = null;
        String subtitleOfferDescription = null;
        MutableSafeLiveData<String> viewmodelOfferDescription = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 covers the button-label LiveData in slot 0, a new model, or a full
            // invalidation.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewmodelOfferButtonLabel = viewModel.getOfferButtonLabel();
                }
                updateLiveDataRegistration(0, viewmodelOfferButtonLabel);
                offerButtonLabel = viewmodelOfferButtonLabel != null ? viewmodelOfferButtonLabel.getValue() : null;
            }
            // Not observed as LiveData, so only a new model or a full invalidation refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    checkedChangeListener = viewModel.getSpecialTariffCheckedChangeListener();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewmodelOfferTitle = viewModel.getOfferTitle();
                }
                updateLiveDataRegistration(1, viewmodelOfferTitle);
                titleOfferTitle = viewmodelOfferTitle != null ? viewmodelOfferTitle.getValue() : null;
            }
            // 0x34 covers the content-assets LiveData in slot 2. Example: with no view model, or a
            // null value, offerIcon stays null, so loadImage receives a null imageVContent and
            // false for imageDefaultIcon.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewmodelOfferIcon = viewModel.getContentAssets();
                }
                updateLiveDataRegistration(2, viewmodelOfferIcon);

                if (viewmodelOfferIcon != null) {
                    offerIcon = viewmodelOfferIcon.getValue();
                }


                // Both image arguments come from the same ContentAssets value, so they always
                // change together.
                if (offerIcon != null) {
                    imageVContent = offerIcon.getVContent();
                    imageDefaultIcon = offerIcon.isEmpty();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewmodelOfferDescription = viewModel.getOfferDescription();
                }
                updateLiveDataRegistration(3, viewmodelOfferDescription);
                subtitleOfferDescription = viewmodelOfferDescription != null ? viewmodelOfferDescription.getValue() : null;
            }
        }

        // mCallback is final and never replaced, so only a full invalidation needs to attach it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, offerButtonLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleOfferDescription);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs whenever 0x34 hits, including with null content, so a cleared or empty asset
            // value is passed on rather than skipped.
            BindingAdapters.loadImage(this.image, imageVContent, 0f, null, Boolean.TRUE, imageDefaultIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.optionGroup.setOnCheckedChangeCallback(checkedChangeListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleOfferTitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x20 because that bit already sits in every mask, so any
            // bits it drops add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns a LiveData change into its bit: local field 0 to 0x01, 1 to 0x02, 2 to 0x04, 3 to
        // 0x08, counting only fieldId 0. Example: a new offer title arrives as local field 1 and
        // sets 0x02, so the next pass reruns only the 0x32 blocks, the title read and
        // title.setText.
        switch (localFieldId) {
            case 0: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x01L;
                    }
                    return true;
                }
                break;

            }
            case 1: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x02L;
                    }
                    return true;
                }
                break;

            }
            case 2: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x04L;
                    }
                    return true;
                }
                break;

            }
            case 3: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x08L;
                    }
                    return true;
                }
                break;

            }
        }
        return false;
    }

}

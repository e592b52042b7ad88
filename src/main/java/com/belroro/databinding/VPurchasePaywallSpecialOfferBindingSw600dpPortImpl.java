/*
 * Binds the tablet-portrait special-offer paywall layout to a PurchasePaywallViewModel, using the
 * same bits and bindings as VPurchasePaywallSpecialOfferBindingImpl over a nine-slot layout that
 * also holds a guideline and an adaptive layout. Four observed LiveData values fill the button
 * label, title, subtitle and image. The model's tariff listener goes onto optionGroup, and
 * primaryButton clicks go to onPositiveClick. Changes only raise bits in mDirtyFlags (0x01 to 0x08
 * for the LiveData, 0x10 for a new model, 0x20 for full invalidation) and request a rebind.
 * executeBindings then applies just the parts whose mask matched.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveConstraintLayout;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnGroupCheckedListener;
import com.belroro.widget.banner.BannerTimerView;
import com.belroro.widget.binding.BindingAdapters;

public class VPurchasePaywallSpecialOfferBindingSw600dpPortImpl extends VPurchasePaywallSpecialOfferBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three entries: middleGuideline goes to slot 6, one id given as a bare number goes to
        // slot 7, which is cast to AdaptiveConstraintLayout, and timer goes to slot 8.
        sViewsWithIds.put(R.id.middleGuideline, 6);
        sViewsWithIds.put(2131361897, 7);
        sViewsWithIds.put(R.id.timer, 8);
    }

    @Nullable
    public final OnClickListener mCallback;
    /**
     * All bits are set until invalidateAll() narrows them to 0x20.
     */
    public long mDirtyFlags = -1;

    public VPurchasePaywallSpecialOfferBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Nine slots, as cast below: 0 root layout, 1 image, 2 title, 3 subtitle, 4 optionGroup, 5
        // primaryButton, 6 guideline, 7 adaptive layout, 8 timer.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VPurchasePaywallSpecialOfferBindingSw600dpPortImpl(View root, DataBindingComponent bindings, Object[] holder) {
        super(bindings, root, (TextView) holder[5], (TextView) holder[3], (AppCompatImageView) holder[1], (CheckableButtonGroupView) holder[4], (BannerTimerView) holder[8], (TextView) holder[2]);
        AdaptiveConstraintLayout layout = (AdaptiveConstraintLayout) holder[7];
        Guideline guideline = (Guideline) holder[6];
        ((ConstraintLayout) holder[0]).setTag(null);
        // Only the bound views lose their tags; the guideline, adaptive layout and timer are left
        // alone.
        this.primaryButton.setTag(null);
        this.subtitle.setTag(null);
        this.image.setTag(null);
        this.optionGroup.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll(), because the 0x20 pass attaches it to primaryButton.
        this.mCallback = new OnClickListener(this, 1);
        // Narrows the flags to 0x20 and schedules the first pass, which matches every mask and so
        // binds every view and attaches mCallback.
        invalidateAll();

    }

    @Override
    public final void setViewModel(@Nullable PurchasePaywallViewModel viewModel) {
        // Stored before 0x10 is raised, so the pass that follows reads the new model; every block
        // except the 0x20-only click wiring reruns.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners of this binding that property 22 changed, then schedules a
        // rebind instead of binding inline.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onClick(View v, int id) {
        // The id is not checked, since this binding creates only one callback; with a null view
        // model the click is dropped.
        PurchasePaywallViewModel viewModel = this.viewModel;
        boolean viewprimaryButtonNull = (viewModel != null);
        if (viewprimaryButtonNull) {
            viewModel.onPositiveClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The copy and reset happen under the lock so that bits set concurrently land in the next
        // pass rather than being lost.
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
        // If no bit is set, all reads are skipped and so are all view updates below, leaving the
        // views as they are.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewmodelOfferButtonLabel = viewModel.getOfferButtonLabel();
                }
                // Registering under local field 0 routes later label changes to onFieldChange case
                // 0, which raises 0x01.
                updateLiveDataRegistration(0, viewmodelOfferButtonLabel);
                offerButtonLabel = viewmodelOfferButtonLabel != null ? viewmodelOfferButtonLabel.getValue() : null;
            }
            // The checked-change listener is a plain getter result, not LiveData, so it has no bit
            // of its own.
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
            // Example: a new ContentAssets value sets 0x04, and only this block and the loadImage
            // call run; a null value yields imageVContent null and imageDefaultIcon false.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewmodelOfferIcon = viewModel.getContentAssets();
                }
                updateLiveDataRegistration(2, viewmodelOfferIcon);

                if (viewmodelOfferIcon != null) {
                    offerIcon = viewmodelOfferIcon.getValue();
                }


                // isEmpty() on the assets decides imageDefaultIcon, and getVContent() supplies the
                // content passed to loadImage.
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

        // Only full invalidation sets 0x20, and the callback never changes, so this step runs once
        // per invalidateAll.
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
            // Called for every 0x34 hit, including null content, so the image view also receives
            // cleared values.
            BindingAdapters.loadImage(this.image, imageVContent, 0f, null, Boolean.TRUE, imageDefaultIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.optionGroup.setOnCheckedChangeCallback(checkedChangeListener);
        }
        // With no view model the title text is set to null rather than left unchanged.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleOfferTitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // True from the moment any bit is raised until executeBindings zeroes the word.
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
            // 0x20 belongs to every mask, so assigning it alone is enough to rebuild everything on
            // the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object, raises its one bit only when fieldId is 0 and returns true
        // to ask for a rebind; unknown field ids or other fieldId values fall through to false.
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

/*
 * Drives a product background from SuitableProductViewModel and a selected flag. purchaseFlag
 * decides the visibility of contentLayout; the legalText value is handed to loadImage as the
 * source for backgroundImage along with a drawable chosen by selected; and gradientView gets a
 * fixed dark gradient. In dirtyFlags, 0x1 is legalText, 0x2 purchaseFlag, 0x4 the view model, 0x8
 * selected and 0x10 a full rebind. Setters and LiveData callbacks set bits and request a rebind;
 * executeBindings clears them and updates only the matching views.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;

public class VSuitableProductBackgroundAuthBindingImpl extends VSuitableProductBackgroundAuthBinding {

    /**
     * Pending-update bits, written under this object's monitor; the starting -1 is replaced with
     * 0x10 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * The root layout and the gradient view are held here because the base class declares only
     * backgroundImage.
     */
    @NonNull
    public final TopClippedConstraintLayout contentLayout;
    @NonNull
    public final View gradientView;

    public VSuitableProductBackgroundAuthBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                     @NonNull View root) {
        // No id map is passed, because all three views are slots 0 to 2 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private VSuitableProductBackgroundAuthBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatImageView) bindings[1]
        );
        this.contentLayout = (TopClippedConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.gradientView = (View) bindings[2];
        this.gradientView.setTag(null);
        this.backgroundImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
                // 0x10 is part of every mask in executeBindings, so one pass reloads the image,
                // sets visibility and applies the gradient.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is legalText and slot 1 is purchaseFlag, the ids given to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLegalText(object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseFlag(object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLegalText(Object object, int fieldId) {
        // Only BR._all changes mark bit 0x1, and returning true asks the base class to rebind;
        // purchaseFlag follows the same rule with 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseFlag(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSelected(@Nullable java.lang.Boolean Selected) {
        // Bit 0x8 falls only under mask 0x1d, so changing selected reloads the image and its
        // drawable but leaves contentLayout visibility untouched.
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel ViewModel) {
        // Bit 0x4 is part of both 0x1d and 0x16, so both LiveData fields are re-read from the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so updates arriving mid-pass leave bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuitableProductViewModel viewModel = this.viewModel;
        java.lang.Boolean selected = this.selected;
        MutableSafeLiveData<java.lang.String> viewModelLegalText = null;
        boolean selectedBoolean = false;
        java.lang.String viewModelLegalTextGet = null;
        boolean viewModelPurchaseFlagBoolean = false;
        MutableSafeLiveData<java.lang.Boolean> viewModelPurchaseFlag = null;
        Drawable selectedDrawable = null;
        java.lang.Boolean viewModelPurchaseFlagGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.legalText
                        viewModelLegalText = viewModel.getLegalText();
                    }
                    updateLiveDataRegistration(0, viewModelLegalText);


                    if (viewModelLegalText != null) {
                        // read viewModel.legalText.getValue()
                        viewModelLegalTextGet = viewModelLegalText.getValue();
                    }
            }
            // 0x16 = 0x10|0x4|0x2. A null view model, LiveData or value unboxes to false, and that
            // false is what setVisible receives.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purchaseFlag
                        viewModelPurchaseFlag = viewModel.getPurchaseFlag();
                    }
                    updateLiveDataRegistration(1, viewModelPurchaseFlag);


                    if (viewModelPurchaseFlag != null) {
                        // read viewModel.purchaseFlag.getValue()
                        viewModelPurchaseFlagGet = viewModelPurchaseFlag.getValue();
                    }


                    viewModelPurchaseFlagBoolean = ViewDataBinding.safeUnbox(viewModelPurchaseFlagGet);
            }
        }
        // selected is unboxed with null counting as false. For example, selected null or false
        // picks the second drawable resource and true picks the first.
        if ((dirtyFlags & 0x1dL) != 0) {

                selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x1dL) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // placeholder drawable depends on the selected state
                selectedDrawable = AppCompatResources.getDrawable(this.backgroundImage.getContext(), selectedBoolean ? 2131230870 : 2131230869);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setVisible(this.contentLayout, viewModelPurchaseFlagBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The gradient arguments are all fixed (0.7, top to bottom, R.color.dark and 0.0), so
            // the gradient is applied only on a full rebind.
            BindingGradient.setGradient(this.gradientView, 0.7f, android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, ViewDataBinding.getColorFromResource(this.gradientView, R.color.dark), 0.0f);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The image source is the legalText value, or null when there is no view model or
            // value. Image and drawable are refreshed together whenever legalText, selected, the
            // view model or a full rebind is pending.
            BindingAdapters.loadImage(this.backgroundImage, viewModelLegalTextGet, 0f, selectedDrawable, null, false);
        }
    }
}

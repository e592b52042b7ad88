/*
 * Binds a SuitableProductViewModel and a selected flag to a ConstraintLayout holding one image.
 * The root is shown unless the model's purchase flag is true, and the image loads the model's
 * background URL with a placeholder drawable chosen by the selected flag. Setters and LiveData
 * callbacks only OR bits into dirtyFlags and ask for a rebind. executeBindings() then takes and
 * clears those bits under the lock and rewrites only the views whose masks match. Bit 0x1 is the
 * URL LiveData, 0x2 the purchase flag LiveData, 0x4 the view model, 0x8 selected and 0x10 a full
 * refresh.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VSuitableProductBackgroundDefaultBindingImpl extends VSuitableProductBackgroundDefaultBinding {

    /**
     * Maps the two offset views' ids to slots 2 and 3 of the four-slot bindings array so
     * mapBindings() finds them; they are kept in no field and get no bound values.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x10
     * before any binding pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array; its visibility is the only thing bound on it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_offset_start, 2);
        viewIds.put(R.id.layout_offset_end, 3);
    }

    /**
     * mapBindings() walks the inflated view and fills a four-slot array: slot 0 is the root
     * layout, slot 1 the image, and slots 2 and 3 come from viewIds.
     */
    public VSuitableProductBackgroundDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private VSuitableProductBackgroundDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings() used to find these views.
        rootLayout.setTag(null);
        backgroundImage.setTag(null);
        // Lets the library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        // Queues the first full pass, so a fresh binding writes its views even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone forces a full pass, because every mask tested in executeBindings() includes it.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks only 0x8, yet the next pass rereads the URL and recomputes the placeholder, because
     * both share mask 0x1d. A null value counts as false.
     */
    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * Marks 0x4, which is in both value masks, so a new or null model rereads and re-registers
     * both LiveData fields.
     */
    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Called when a LiveData registered in executeBindings() changes. Slot 0 is the background URL
     * and slot 1 the purchase flag, matching the updateLiveDataRegistration() ids; any other slot
     * returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundUrl((MutableSafeLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseFlag((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the LiveData's value; returning true lets the base class schedule a
     * rebind for bit 0x1.
     */
    private boolean onChangeViewModelBackgroundUrl(MutableSafeLiveData<String> ViewModelBackgroundUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseFlag(MutableSafeLiveData<Boolean> ViewModelPurchaseFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means bits set by callbacks during this pass are
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuitableProductViewModel viewModel = this.viewModel;
        Boolean selected = this.selected;
        String viewModelBackgroundUrl = null;
        androidx.lifecycle.LiveData<String> viewModelBackgroundUrlJavaLangObjectNull = null;
        boolean viewModelPremium = false;
        MutableSafeLiveData<Boolean> viewModelPurchaseFlagJavaLangObjectNull = null;
        Boolean viewModelPurchaseFlag = null;
        boolean selectedBoolean0 = false;
        Drawable backgroundImageAndroidDrawableDrawableViewModelPremiumAndroidDrawableDrawableViewModelNormal = null;

        // 0x1f covers every input bit, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundUrl
                    viewModelBackgroundUrlJavaLangObjectNull = viewModel.getBackgroundUrl();
                }
                // Passing null, as with a null model, drops the observer in slot 0; a non-null
                // LiveData is observed so its later changes reach onFieldChange().
                updateLiveDataRegistration(0, viewModelBackgroundUrlJavaLangObjectNull);

                if (viewModelBackgroundUrlJavaLangObjectNull != null) {
                    // read viewModel.backgroundUrl.it
                    viewModelBackgroundUrl = viewModelBackgroundUrlJavaLangObjectNull.getValue();
                }
            }
            // Runs for a new purchase flag, a new model or a full refresh. The root ends up
            // visible unless the flag's value is true: a null model, null LiveData or null value
            // all unbox to false and negate to true. Example: a value of true unboxes to true,
            // negates to false, and the root is hidden.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.purchaseFlag
                    viewModelPurchaseFlagJavaLangObjectNull = viewModel.getPurchaseFlag();
                }
                updateLiveDataRegistration(1, viewModelPurchaseFlagJavaLangObjectNull);

                if (viewModelPurchaseFlagJavaLangObjectNull != null) {
                    // read viewModel.purchaseFlag.it
                    viewModelPurchaseFlag = viewModelPurchaseFlagJavaLangObjectNull.getValue();
                }

                // read !(viewModel.purchaseFlag.it == true)
                viewModelPremium = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelPurchaseFlag));
            }
        }

        // A null selected unboxes to false, giving card_media_border; true gives
        // card_media_active.
        if ((dirtyFlags & 0x1dL) != 0) {
            // read selected == true
            selectedBoolean0 = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x1dL) != 0) {
                if(selectedBoolean0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read selected == true ? card_media_active : card_media_border
            backgroundImageAndroidDrawableDrawableViewModelPremiumAndroidDrawableDrawableViewModelNormal = selectedBoolean0 ? AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.card_media_active) : AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.card_media_border);
        }
        // Uses mask 0x16 only, so a change of selected leaves the root's visibility alone.
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setVisible(this.rootLayout, viewModelPremium);
        }
        // The URL is null when the model or its LiveData is missing; the placeholder chosen above
        // is passed along with it.
        if ((dirtyFlags & 0x1dL) != 0) {
            BindingAdapters.loadImage(this.backgroundImage, viewModelBackgroundUrl, 0.0F, backgroundImageAndroidDrawableDrawableViewModelPremiumAndroidDrawableDrawableViewModelNormal, null, false);
        }
    }
}

/*
 * Binds a SuitableProductViewModel to the tablet landscape multi-subscription offer layout,
 * pushing five observed LiveData values into its views and routing button and tariff clicks back
 * to the model. One long bit mask, dirtyFlags, is the shared state. Bits 0x1 to 0x10 mark a
 * changed LiveData, 0x20 marks a new view model and 0x40 marks a full refresh. setViewModel,
 * invalidateAll and onFieldChange record changes as bits and request a rebind. executeBindings
 * later takes and clears the mask, re-registers observers and writes just the views whose bits are
 * set, while clicks come back through onClick and the nested listener class.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.repositories.models.Product;
import com.belroro.repositories.models.ProductTariff;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.MultiSubscriptionView;
import com.belroro.widget.OnSelectItemClickListener;
import com.belroro.widget.binding.BindingAdapters;

import java.util.List;

import kotlin.Pair;

/**
 * Implements OnClickListener.Listener so the two generated click callbacks can call onClick with
 * their callback id.
 */
public class VSuitablePurchaseOfferMultiSubsBindingSw600dpLandImpl extends VSuitablePurchaseOfferMultiSubsBinding implements OnClickListener.Listener {

    /**
     * Built with callback id 2, which onClick turns into onActionClick on the view model.
     */
    @Nullable
    public final OnClickListener positiveClickListener;
    /**
     * Built with callback id 1, which onClick turns into close on the view model.
     */
    @Nullable
    public final OnClickListener negativeClickListener;
    /**
     * Kept in this class rather than the base, taken from binding slots 2 and 4, which the base
     * constructor call does not receive.
     */
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    /**
     * Created lazily on the first pass that has a view model, then reused; each such pass points
     * its value at the current model.
     */
    public OnSelectItemClickListenerImpl selectListener;

    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x40 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public VSuitablePurchaseOfferMultiSubsBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 13-slot array, indexes 0 to 12, which the
        // private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private VSuitablePurchaseOfferMultiSubsBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 here is the count of observed LiveData fields. It must match local field ids 0 to
        // 4 used in onFieldChange() and updateLiveDataRegistration.
        super(bindingComponent, root, 5, (AdaptiveButtonsView) bindings[11], null, null, null, null, null, null, null, null, null,
                null, (TextView) bindings[1], (MultiSubscriptionView) bindings[10], (TextView) bindings[7], (AppCompatImageView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[9], (AppCompatImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[12],
                null);
        // Each view's plain tag is cleared once the view has been picked out of the bindings
        // array.
        bottomButtons.setTag(null);
        tariffText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        leftIcon = (AppCompatImageView) bindings[2];
        leftIcon.setTag(null);
        rightIcon = (AppCompatImageView) bindings[4];
        rightIcon.setTag(null);
        subscriptionView.setTag(null);
        discountText.setTag(null);
        discountIcon.setTag(null);
        trialText.setTag(null);
        infoText.setTag(null);
        infoIcon.setTag(null);
        noteText.setTag(null);
        extraText.setTag(null);
        // Stores this binding on the root view under a keyed tag, separate from the plain tag
        // cleared above.
        root.setTag(2131362126, this);
        // These callback ids are the values onClick switches on, so changing one means changing
        // its case there too.
        negativeClickListener = new OnClickListener(this, 1);
        positiveClickListener = new OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first executeBindings, so every view is
        // filled once after construction.
        invalidateAll();
    }

    /**
     * Stores the model before setting bit 0x20. Every observer mask in executeBindings includes
     * 0x20, so the next pass re-registers all five LiveData fields against the new model, or drops
     * them all when it is null.
     */
    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel viewModel) {
        this.mViewModel = viewModel;
        // Same lock as executeBindings, so this bit is not lost if a pass is taking the mask at
        // the same moment.
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * A null view model turns both cases into no-ops, and an id other than 1 or 2 is ignored.
     */
    @Override
    public final void onClick(View sourceView, int callbackId) {
        switch (callbackId) {
            case 1: {
                SuitableProductViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                SuitableProductViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onActionClick();
                }
                break;
            }
        }
    }

    /**
     * Example: a footer change sets only 0x10, so only the 0x70 block reads footerData and only
     * tariffText is written. A new view model sets 0x20, which is in every mask, so every block
     * runs.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the lock means bits set while views are being written
        // stay for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SuitableProductViewModel viewModel = this.mViewModel;
        String subtitle;
        String header;
        String footer;
        Product product;
        OnSelectItemClickListenerImpl listener;
        String firstIcon;
        String firstText;
        boolean hasFirst;
        String secondIcon;
        String secondText;
        boolean hasSecond;
        String thirdIcon;
        String thirdText;
        boolean hasThird;
        String fourthIcon;
        String fourthText;
        boolean hasFourth;

        // 0x7f covers every bit this class uses, so a zero result means no view is written and the
        // defaults in the else branch are never applied.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is the subtitle bit 0x1 plus the view-model bit 0x20 and the full-refresh bit
            // 0x40; the masks below follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableSafeLiveData<String> subtitleData = (viewModel != null) ? viewModel.getSubtitleText() : null;
                // Registration id n pairs with dirty bit 1 << n and with case n in onFieldChange(). For
                // example, footerText uses id 4, bit 0x10 and case 4. A null view model registers
                // null, which drops the old observer.
                updateLiveDataRegistration(0, subtitleData);
                subtitle = (subtitleData != null) ? subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableSafeLiveData<List<Pair<String, String>>> featureData = (viewModel != null) ? viewModel.getFeatureList() : null;
                updateLiveDataRegistration(1, featureData);
                List<Pair<String, String>> features = (featureData != null) ? featureData.getValue() : null;
                Pair thirdFeature;
                Pair fourthFeature;
                Pair firstFeature;
                Pair secondFeature;
                // getFromList yields null for an index past the list's end, so a two-entry list
                // leaves the third and fourth slots null and hidden.
                if (features != null) {
                    thirdFeature = (Pair) ViewDataBinding.getFromList(features, 2);
                    fourthFeature = (Pair) ViewDataBinding.getFromList(features, 3);
                    firstFeature = (Pair) ViewDataBinding.getFromList(features, 0);
                    secondFeature = (Pair) ViewDataBinding.getFromList(features, 1);
                } else {
                    thirdFeature = null;
                    fourthFeature = null;
                    firstFeature = null;
                    secondFeature = null;
                }
                // Each feature entry carries an image in b and a caption in c.
                thirdIcon = (thirdFeature != null) ? (String) thirdFeature.getFirst() : null;
                thirdText = (thirdFeature != null) ? (String) thirdFeature.getSecond() : null;
                fourthIcon = (fourthFeature != null) ? (String) fourthFeature.getFirst() : null;
                fourthText = (fourthFeature != null) ? (String) fourthFeature.getSecond() : null;
                firstText = (firstFeature != null) ? (String) firstFeature.getSecond() : null;
                firstIcon = (firstFeature != null) ? (String) firstFeature.getFirst() : null;
                secondText = (secondFeature != null) ? (String) secondFeature.getSecond() : null;
                secondIcon = (secondFeature != null) ? (String) secondFeature.getFirst() : null;
                // A slot shows only when its image string is non-empty, and its caption follows
                // the same flag, so a pair with an empty first value hides the caption as well.
                hasThird = ((thirdIcon != null) ? thirdIcon.length() : 0) > 0;
                hasFirst = ((firstIcon != null) ? firstIcon.length() : 0) > 0;
                hasSecond = ((secondIcon != null) ? secondIcon.length() : 0) > 0;
                hasFourth = ((fourthIcon != null) ? fourthIcon.length() : 0) > 0;
            } else {
                hasFourth = false;
                fourthText = null;
                secondText = null;
                firstIcon = null;
                secondIcon = null;
                fourthIcon = null;
                firstText = null;
                thirdIcon = null;
                hasSecond = false;
                thirdText = null;
                hasThird = false;
                hasFirst = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableSafeLiveData<Product> productData = (viewModel != null) ? viewModel.getSelectedProduct() : null;
                updateLiveDataRegistration(2, productData);
                product = (productData != null) ? productData.getValue() : null;
            } else {
                product = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableSafeLiveData<String> headerData = (viewModel != null) ? viewModel.getHeaderText() : null;
                updateLiveDataRegistration(3, headerData);
                header = (headerData != null) ? headerData.getValue() : null;
            } else {
                header = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableSafeLiveData<String> footerData = (viewModel != null) ? viewModel.getFooterText() : null;
                updateLiveDataRegistration(4, footerData);
                footer = (footerData != null) ? footerData.getValue() : null;
            } else {
                footer = null;
            }
            // The select listener is handed out only on a new view model or full refresh; with a
            // null model it stays null, so setSelectListener below clears the old one.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                listener = selectListener;
                if (listener == null) {
                    listener = new OnSelectItemClickListenerImpl();
                    selectListener = listener;
                }
                // Reusing one instance and swapping its value points tariff clicks at the current
                // model without allocating a listener each pass.
                listener.value = viewModel;
            } else {
                listener = null;
            }
        } else {
            // Placeholders only: with no bits set, none of the view blocks below runs.
            hasSecond = false;
            hasThird = false;
            hasFourth = false;
            product = null;
            hasFirst = false;
            listener = null;
            header = null;
            footer = null;
            secondText = null;
            fourthText = null;
            firstText = null;
            thirdText = null;
            thirdIcon = null;
            fourthIcon = null;
            secondIcon = null;
            firstIcon = null;
            subtitle = null;
        }
        // The click listeners are final fields, so they are attached only on the full-refresh pass
        // that the constructor triggers.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.bottomButtons.setOnNegativeClickListener(this.negativeClickListener);
            this.bottomButtons.setOnPositiveClickListener(this.positiveClickListener);
        }
        // The header LiveData becomes the positive button's label.
        if ((dirtyFlags & 0x68L) != 0L) {
            this.bottomButtons.setPositiveText(header);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.tariffText, footer);
        }
        // All four feature slots are written together, since one list change can shift every
        // entry. Each loadImage call also gets a slot-specific drawable resolved on that view's
        // own context.
        if ((dirtyFlags & 0x62L) != 0L) {
            BindingAdapters.setVisible(this.leftIcon, hasFirst);
            BindingAdapters.loadImage(this.leftIcon, firstIcon, 0.0F, AppCompatResources.getDrawable(leftIcon.getContext(), 2131231422), null, false);
            BindingAdapters.setVisible(this.rightIcon, hasSecond);
            BindingAdapters.loadImage(this.rightIcon, secondIcon, 0.0F, AppCompatResources.getDrawable(rightIcon.getContext(), 2131231424), null, false);
            TextViewBindingAdapter.setText(this.discountText, thirdText);
            BindingAdapters.setVisible(this.discountText, hasThird);
            BindingAdapters.setVisible(this.discountIcon, hasThird);
            BindingAdapters.loadImage(this.discountIcon, thirdIcon, 0.0F, AppCompatResources.getDrawable(discountIcon.getContext(), 2131231421), null, false);
            TextViewBindingAdapter.setText(this.trialText, firstText);
            BindingAdapters.setVisible(this.trialText, hasFirst);
            TextViewBindingAdapter.setText(this.infoText, fourthText);
            BindingAdapters.setVisible(this.infoText, hasFourth);
            BindingAdapters.setVisible(this.infoIcon, hasFourth);
            BindingAdapters.loadImage(this.infoIcon, fourthIcon, 0.0F, AppCompatResources.getDrawable(infoIcon.getContext(), 2131231423), null, false);
            TextViewBindingAdapter.setText(this.noteText, secondText);
            BindingAdapters.setVisible(this.noteText, hasSecond);
        }
        // product is null when the view model or its LiveData value is null, and it is passed on
        // as is.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.subscriptionView.setProductData(product);
        }
        // Bit 0x60 means a new view model or full refresh. The listener computed above is null
        // when the model is null.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.subscriptionView.setSelectListener(listener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.extraText, subtitle);
        }
    }

    /**
     * True while any bit is set, including the 0x40 left by invalidateAll until the first pass
     * runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 0x40 instead of OR-ing it, dropping other pending bits; that is harmless because
     * 0x40 is in every mask, so no block is skipped.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the registration id given to updateLiveDataRegistration. An id outside 0 to
     * 4 returns false and marks nothing; returning true lets ViewDataBinding schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubtitleText((MutableSafeLiveData) object, fieldId);
            case 1:
                return onChangeViewModelFeatureList((MutableSafeLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSelectedProduct((MutableSafeLiveData) object, fieldId);
            case 3:
                return onChangeViewModelHeaderText((MutableSafeLiveData) object, fieldId);
            case 4:
                return onChangeViewModelFooterText((MutableSafeLiveData) object, fieldId);
        }
        return false;
    }

    // A field id of 0 stands for a change of the whole value.
    private boolean onChangeViewModelSubtitleText(MutableSafeLiveData data, int fieldId) {
        // Each handler ORs in a single bit, so several changes before the next pass merge into one
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeatureList(MutableSafeLiveData data, int fieldId) {
        // Bit 0x2 selects the 0x62 block, which rereads the whole feature list.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedProduct(MutableSafeLiveData data, int fieldId) {
        // Bit 0x4 selects the 0x64 block, so only the subscription view's product is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeaderText(MutableSafeLiveData data, int fieldId) {
        // Bit 0x8 reaches the positive button label through the 0x68 block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFooterText(MutableSafeLiveData data, int fieldId) {
        // Bit 0x10 reaches tariffText through the 0x70 block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards a tariff chosen in the subscription view to applyTariff on the model held in value,
     * which executeBindings sets before passing this listener to the view.
     */
    public static class OnSelectItemClickListenerImpl implements OnSelectItemClickListener {
        public SuitableProductViewModel value;

        @Override
        public final void onTariffSelected(ProductTariff tariff) {
            this.value.applyTariff(tariff);
        }
    }

}

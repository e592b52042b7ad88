/*
 * Binds a SuitableProductViewModel to the tablet portrait multi-subscription offer layout, with a
 * single action button and its own set of feature text and icon views. Five observed LiveData
 * fields feed the button label, tariff text, extra text, selected product and a list of up to four
 * feature pairs. setViewModel, invalidateAll and onFieldChange record changes as bits in the
 * shared dirtyFlags mask and request a rebind. executeBindings then takes and clears the mask and
 * writes only the views whose bits are set, while tariff clicks reach the model through the nested
 * listener class.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements OnClickListener.Listener so the action button's generated callback lands in onClick.
 */
public class VSuitablePurchaseOfferMultiSubsBindingSw600dpPortImpl extends VSuitablePurchaseOfferMultiSubsBinding implements OnClickListener.Listener {

    /**
     * Maps three view ids to binding slots 13 to 15, so mapBindings also places those views in the
     * array.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131362097, 13);
        viewsWithIds.put(2131362367, 14);
        viewsWithIds.put(2131362366, 15);
    }

    /**
     * Its callback id 1 is not checked by onClick, which treats every id the same.
     */
    @Nullable
    public final OnClickListener positiveClickListener;
    /**
     * Created lazily on the first pass with a view model, then reused with its value repointed
     * each time.
     */
    public OnSelectItemClickListenerImpl selectListener;

    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x40 before any
     * pass.
     */
    public long dirtyFlags = -1L;

    public VSuitablePurchaseOfferMultiSubsBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indexes 0 to 12 found through the layout plus 13 to 15 found through
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }

    private VSuitablePurchaseOfferMultiSubsBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 reserves local observer ids 0 to 4, which match the five cases in onFieldChange
        // and the registration calls in executeBindings.
        super(bindingComponent, root, 5, (AdaptiveButtonsView) bindings[11], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[9], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (TextView) bindings[5], null, null,
                (TextView) bindings[1], (MultiSubscriptionView) bindings[10], null, null, null, null, null, null,
                (TextView) bindings[12], null);
        // Each view's plain tag is cleared once the view has been picked out of the bindings
        // array.
        bottomButtons.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        iconStart.setTag(null);
        iconEnd.setTag(null);
        badgeIcon.setTag(null);
        checkIcon.setTag(null);
        footerText.setTag(null);
        tariffText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subscriptionView.setTag(null);
        extraText.setTag(null);
        // Stores this binding on the root view under a keyed tag, separate from the plain tags
        // cleared above.
        root.setTag(2131362126, this);
        // Only a positive listener exists here, so the bottom buttons never get a negative click
        // handler from this class.
        positiveClickListener = new OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first pass, so every view is filled once.
        invalidateAll();
    }

    /**
     * Bit 0x20 is in every observer mask, so the next pass re-registers all five LiveData fields
     * against the new model, or drops them all when it is null.
     */
    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Ignores callbackId because only one callback is created; a null view model makes the click a
     * no-op.
     */
    @Override
    public final void onClick(View sourceView, int callbackId) {
        SuitableProductViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }

    /**
     * Example: a header change sets only 0x8, so only the 0x68 block reads headerData and only the
     * positive button text is written. A new view model sets 0x20 and runs every block.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the lock keeps bits set during this pass for the next
        // one.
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

        // 0x7f covers every bit this class uses, so when none is set no view block runs and the
        // defaults stay unused.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Each mask is one LiveData bit plus 0x20 for a new model and 0x40 for a full refresh;
            // here the LiveData bit is 0x1.
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableSafeLiveData<String> subtitleData = (viewModel != null) ? viewModel.getSubtitleText() : null;
                // Id 0 pairs with bit 0x1 and case 0 in onFieldChange(). A null view model registers null and
                // drops the old observer.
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
                // getFromList yields null for an index past the list's end, so a short list hides
                // the missing slots.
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
                // A slot is visible only when its image string is non-empty, and its caption uses
                // the same flag even if the caption has text.
                hasThird = ((thirdIcon != null) ? thirdIcon.length() : 0) > 0;
                hasFourth = ((fourthIcon != null) ? fourthIcon.length() : 0) > 0;
                hasSecond = ((secondIcon != null) ? secondIcon.length() : 0) > 0;
                hasFirst = ((firstIcon != null) ? firstIcon.length() : 0) > 0;
            } else {
                hasFirst = false;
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
                hasFourth = false;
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
            // With a null model the listener stays null, and setSelectListener below then clears
            // the old one.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                listener = selectListener;
                if (listener == null) {
                    listener = new OnSelectItemClickListenerImpl();
                    selectListener = listener;
                }
                listener.value = viewModel;
            } else {
                listener = null;
            }
        } else {
            // Placeholders only: with no bits set, none of the view writes below runs.
            hasFirst = false;
            hasFourth = false;
            hasSecond = false;
            product = null;
            hasThird = false;
            footer = null;
            header = null;
            thirdText = null;
            fourthText = null;
            fourthIcon = null;
            firstText = null;
            thirdIcon = null;
            secondText = null;
            secondIcon = null;
            firstIcon = null;
            listener = null;
            subtitle = null;
        }
        // The click listener is a final field, so it is attached only on the full-refresh pass.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.bottomButtons.setOnPositiveClickListener(this.positiveClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.bottomButtons.setPositiveText(header);
        }
        // Each text view and icon follows its slot's flag: third fills titleText and badgeIcon,
        // first fills subtitleText and iconStart, fourth fills priceText and checkIcon, and second
        // fills footerText and iconEnd. loadImage gets null for the drawable arguments here.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, thirdText);
            BindingAdapters.setVisible(this.titleText, hasThird);
            TextViewBindingAdapter.setText(this.subtitleText, firstText);
            BindingAdapters.setVisible(this.subtitleText, hasFirst);
            TextViewBindingAdapter.setText(this.priceText, fourthText);
            BindingAdapters.setVisible(this.priceText, hasFourth);
            BindingAdapters.setVisible(this.iconStart, hasFirst);
            BindingAdapters.loadImage(this.iconStart, firstIcon, 0.0F, null, null, false);
            BindingAdapters.setVisible(this.iconEnd, hasSecond);
            BindingAdapters.loadImage(this.iconEnd, secondIcon, 0.0F, null, null, false);
            BindingAdapters.setVisible(this.badgeIcon, hasThird);
            BindingAdapters.loadImage(this.badgeIcon, thirdIcon, 0.0F, null, null, false);
            BindingAdapters.setVisible(this.checkIcon, hasFourth);
            BindingAdapters.loadImage(this.checkIcon, fourthIcon, 0.0F, null, null, false);
            TextViewBindingAdapter.setText(this.footerText, secondText);
            BindingAdapters.setVisible(this.footerText, hasSecond);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.tariffText, footer);
        }
        // product may be null when the model or its LiveData value is null, and it is passed on as
        // is.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.subscriptionView.setProductData(product);
        }
        // Bit 0x60 means a new view model or full refresh.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.subscriptionView.setSelectListener(listener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.extraText, subtitle);
        }
    }

    /**
     * True while any bit is set, including the 0x40 from invalidateAll until the first pass.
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
     * Assigns 0x40 instead of OR-ing it; dropping other pending bits is harmless because 0x40
     * passes every mask.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * An id outside 0 to 4 returns false; returning true lets ViewDataBinding schedule a rebind.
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
        // Each handler ORs in a single bit, so changes arriving before the next pass merge into
        // one rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeatureList(MutableSafeLiveData data, int fieldId) {
        // Bit 0x2 selects the 0x62 block, which rereads all four feature slots.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedProduct(MutableSafeLiveData data, int fieldId) {
        // Bit 0x4 refreshes only the subscription view's product through the 0x64 block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeaderText(MutableSafeLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFooterText(MutableSafeLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards a chosen tariff to applyTariff on the model held in value, which executeBindings
     * sets before passing this listener to the view.
     */
    public static class OnSelectItemClickListenerImpl implements OnSelectItemClickListener {
        public SuitableProductViewModel value;

        @Override
        public final void onTariffSelected(ProductTariff tariff) {
            this.value.applyTariff(tariff);
        }
    }

}

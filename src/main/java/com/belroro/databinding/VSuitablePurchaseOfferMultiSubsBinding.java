/*
 * Holds the view references and the SuitableProductViewModel variable for the subscription-offer
 * binding, and leaves the binding logic to a subclass. The constructor forwards the observed-slot
 * count to ViewDataBinding and stores every view argument as given. setViewModel is abstract, so
 * the subclass decides which dirty bits and rebinds follow a new view model, while getViewModel
 * just returns the stored field.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;

public abstract class VSuitablePurchaseOfferMultiSubsBinding extends ViewDataBinding {
    // variables
    @Bindable
    public SuitableProductViewModel mViewModel;
    // views
    @Nullable
    public final com.belroro.widget.AdaptiveButtonsView bottomButtons;
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final android.widget.TextView subtitleText;
    @Nullable
    public final android.widget.TextView priceText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView iconStart;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView iconEnd;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;
    @Nullable
    public final android.widget.TextView footerText;
    @Nullable
    public final com.belroro.widget.AdaptiveButtonsView positiveButtons;
    @Nullable
    public final android.widget.TextView periodText;
    @Nullable
    public final android.widget.TextView tariffText;
    @NonNull
    public final com.belroro.widget.MultiSubscriptionView subscriptionView;
    @Nullable
    public final android.widget.TextView discountText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView discountIcon;
    @Nullable
    public final android.widget.TextView trialText;
    @Nullable
    public final android.widget.TextView infoText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView infoIcon;
    @Nullable
    public final android.widget.TextView noteText;
    @Nullable
    public final android.widget.TextView extraText;
    @Nullable
    public final android.widget.TextView footnoteText;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track. The view
     * arguments follow the field order and are stored with no null checks.
     */
    public VSuitablePurchaseOfferMultiSubsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belroro.widget.AdaptiveButtonsView bottomButtons
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , androidx.appcompat.widget.AppCompatImageView iconStart
        , androidx.appcompat.widget.AppCompatImageView iconEnd
        , androidx.appcompat.widget.AppCompatImageView badgeIcon
        , androidx.appcompat.widget.AppCompatImageView checkIcon
        , android.widget.TextView footerText
        , com.belroro.widget.AdaptiveButtonsView positiveButtons
        , android.widget.TextView periodText
        , android.widget.TextView tariffText
        , com.belroro.widget.MultiSubscriptionView subscriptionView
        , android.widget.TextView discountText
        , androidx.appcompat.widget.AppCompatImageView discountIcon
        , android.widget.TextView trialText
        , android.widget.TextView infoText
        , androidx.appcompat.widget.AppCompatImageView infoIcon
        , android.widget.TextView noteText
        , android.widget.TextView extraText
        , android.widget.TextView footnoteText
    ) {
        // The count must cover every slot id the subclass passes to updateLiveDataRegistration;
        // the subclass in VSuitablePurchaseOfferMultiSubsBindingImpl passes 4, for slots 0 to 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtons = bottomButtons;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.badgeIcon = badgeIcon;
        this.checkIcon = checkIcon;
        this.footerText = footerText;
        this.positiveButtons = positiveButtons;
        this.periodText = periodText;
        this.tariffText = tariffText;
        this.subscriptionView = subscriptionView;
        this.discountText = discountText;
        this.discountIcon = discountIcon;
        this.trialText = trialText;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
        this.noteText = noteText;
        this.extraText = extraText;
        this.footnoteText = footnoteText;
    }
    /**
     * The implementation in VSuitablePurchaseOfferMultiSubsBindingImpl stores the argument in
     * mViewModel, sets dirty bit 0x10, calls notifyPropertyChanged and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.belroro.mvvm.purchase.SuitableProductViewModel ViewModel);

  @Nullable
  public com.belroro.mvvm.purchase.SuitableProductViewModel getViewModel() {
    // Returns the field as it is, so the result is null until a view model has been set.
    return mViewModel;
  }
}

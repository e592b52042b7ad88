/*
 * Declares the abstract data-binding base for the single-offer purchase layout, holding five text
 * views, four icons and the action buttons that a concrete subclass passes in. Each subclass must
 * implement setViewModel; getViewModel reads the protected mViewModel field.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VSuitablePurchaseOfferSingleBinding extends ViewDataBinding {

    @NonNull
    public final AdaptiveButtonsView buttons;
    @NonNull
    public final TextView titleOne;
    @NonNull
    public final TextView titleTwo;
    @NonNull
    public final TextView titleThree;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final TextView titleFour;
    @NonNull
    public final TextView titleFive;
    @Bindable
    public SuitableProductViewModel viewModel;

    public VSuitablePurchaseOfferSingleBinding(Object bindingComponent, View root, AdaptiveButtonsView buttons, TextView titleOne, TextView titleTwo, TextView titleThree, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, TextView titleFour, TextView titleFive) {
        // The 4 tells ViewDataBinding how many local observer slots to reserve, ids 0 to 3.
        super(bindingComponent, root, 4);
        this.buttons = buttons;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
    }

    /**
     * Each concrete layout binding supplies its own setter, and null is accepted.
     */
    public abstract void setViewModel(@Nullable SuitableProductViewModel viewModel);


  @Nullable
  protected SuitableProductViewModel mViewModel;

  /**
   * Returns the protected mViewModel as stored, which is null when no model is held.
   */
  @Nullable
  public SuitableProductViewModel getViewModel() {
    return mViewModel;
  }
}

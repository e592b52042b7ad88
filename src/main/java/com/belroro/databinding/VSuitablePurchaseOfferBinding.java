/*
 * Declares the view fields and bindable model for the suitable-purchase offer layout. The
 * implementation class resolves the views, passes them up through the constructor and supplies
 * setModel. The views are fixed at construction, while the model can be swapped through setModel
 * and read back through getModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import com.belroro.mvvm.purchase.SuitableProductViewModel;

public abstract class VSuitablePurchaseOfferBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.belroro.widget.AdaptiveButtonsView buttons;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView sixthLabel;
    /**
     * Written by the implementation's setModel; getModel returns this field.
     */
    @Bindable
    public SuitableProductViewModel viewModel;

    /**
     * Both guideline parameters are accepted but stored in no field of this class.
     */
    public VSuitablePurchaseOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belroro.widget.AdaptiveButtonsView buttons, TextView firstLabel, TextView secondLabel
        , TextView thirdLabel, Guideline firstGuideline, Guideline secondGuideline
        , AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon
        , AppCompatImageView fourthIcon, TextView fifthLabel, TextView sixthLabel
    ) {
        // The local field count sets how many observable slots the base class tracks; the
        // implementation passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }
    public abstract void setModel(@Nullable SuitableProductViewModel viewModel);

  @Nullable
  protected SuitableProductViewModel mModel;

  @Nullable
  public SuitableProductViewModel getModel() {
    return viewModel;
  }
}

/*
 * Declares the view references and bindable variables for a screen binding. Six final view or
 * included-binding fields are set once in the constructor. A SuitableProductViewModel and a
 * Boolean showBackground are stored by the subclass through its setters, and the getters return
 * those values, which are null until a setter runs.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.headers.flow.AuthHeaderWithFlowView;

/** Base class for FmtSuitableProductBindingImpl. */
public abstract class FmtSuitableProductBinding extends ViewDataBinding {
    @NonNull public final VSuitableProductBackgroundDefaultBinding backgroundDefault;
    @NonNull public final InternetProblemView internetProblem;
    @NonNull public final AuthHeaderWithFlowView authHeader;
    @NonNull public final VSuitablePurchaseOfferMultiBinding offerMulti;
    @NonNull public final VSuitablePurchaseOfferMultiSubsBinding offerMultiSubs;
    @NonNull public final ConstraintLayout rootLayout;

    /**
     * Written by setViewModel in the subclass, which also marks the view model dirty so the next
     * pass rebinds everything that reads it.
     */
    @Bindable public SuitableProductViewModel mViewModel;

    @Bindable public Boolean mShowBackground;

    public FmtSuitableProductBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, VSuitableProductBackgroundDefaultBinding backgroundDefault, InternetProblemView internetProblem, AuthHeaderWithFlowView authHeader, VSuitablePurchaseOfferMultiBinding offerMulti, VSuitablePurchaseOfferMultiSubsBinding offerMultiSubs
         ) {
        // The count 11 reserves observed-field slots with ids 0 to 10, the ids under which the
        // subclass registers its LiveData sources.
        super(bindingComponent, root, 11);
        this.rootLayout = rootLayout;
        this.backgroundDefault = backgroundDefault;
        this.internetProblem = internetProblem;
        this.authHeader = authHeader;
        this.offerMulti = offerMulti;
        this.offerMultiSubs = offerMultiSubs;
    }

    public abstract void setViewModel(@Nullable SuitableProductViewModel viewModel);

    public abstract void setShowBackground(@Nullable Boolean showBackground);

  @Nullable
  public SuitableProductViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Boolean getShowBackground() {
    return mShowBackground;
  }
}

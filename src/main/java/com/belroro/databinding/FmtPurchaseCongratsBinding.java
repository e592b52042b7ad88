/*
 * Abstract binding for the purchase congratulations layout. It holds the header, action button,
 * gradient view and an optional clipped layout, plus the @Bindable PurchaseCongratsViewModel that
 * subclasses bind through setViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.congrats.PurchaseCongratsViewModel;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.headers.flow.AuthHeaderWithFlowView;

public abstract class FmtPurchaseCongratsBinding extends ViewDataBinding {
    @NonNull
    public final AuthHeaderWithFlowView headerView;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final OvalGradientView gradientView;
    /**
     * Can be null, because the implementing class passes null for this view.
     */
    @Nullable
    public final TopClippedConstraintLayout clippedLayout;

    @Bindable
    public PurchaseCongratsViewModel mViewModel;

    public FmtPurchaseCongratsBinding(Object _bindingComponent, View _root
        , AuthHeaderWithFlowView headerView
        , TextView actionButton
        , OvalGradientView gradientView
        , TopClippedConstraintLayout clippedLayout
        ) {
        // The 6 is the number of observable fields the binding tracks, one for each LiveData slot
        // that the implementation registers.
        super(_bindingComponent, _root, 6);
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.gradientView = gradientView;
        this.clippedLayout = clippedLayout;
    }
    public abstract void setViewModel(@Nullable PurchaseCongratsViewModel viewModel);

  @Nullable
  public PurchaseCongratsViewModel getViewModel() {
    // Returns the last view model passed to setViewModel, or null before one is set.
    return mViewModel;
  }
}

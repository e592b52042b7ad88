/*
 * Holds the root layout, swipe-refresh layout, header and error view of the rent purchases screen,
 * together with the SettingsPurchasesRentViewModel behind them. The constructor only stores the
 * views it is given. setViewModel is abstract, so a concrete subclass must supply it, and
 * getViewModel returns mViewModel, which stays null until a model is set.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.settings.purchases.rent.SettingsPurchasesRentViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsPurchasesRentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SettingsHeaderView headerView;

  @NonNull
  public final InternetProblemView errorView;

  @Bindable
  public SettingsPurchasesRentViewModel mViewModel;

  public FmtSettingsPurchasesRentBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout,
      SettingsHeaderView headerView, InternetProblemView errorView) {
    // Reserves eight observable slots that a subclass can register values in.
    super(_bindingComponent, _root, 8);
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable SettingsPurchasesRentViewModel viewModel);

  @Nullable
  public SettingsPurchasesRentViewModel getViewModel() {
    return mViewModel;
  }
}

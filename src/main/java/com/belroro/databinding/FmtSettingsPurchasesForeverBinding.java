/*
 * Holds the root layout, swipe-refresh layout, header and error view of the forever purchase
 * screen, together with the SettingsPurchasesForeverViewModel behind them. The constructor only
 * stores the views it is given. FmtSettingsPurchasesForeverBindingImpl implements setViewModel,
 * and getViewModel returns mViewModel, which is null until a model is set.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.settings.purchases.forever.SettingsPurchasesForeverViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsPurchasesForeverBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SettingsHeaderView headerView;

  @NonNull
  public final InternetProblemView errorView;

  @Bindable
  public SettingsPurchasesForeverViewModel mViewModel;

  public FmtSettingsPurchasesForeverBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout,
      SettingsHeaderView headerView, InternetProblemView errorView) {
    // Six observable slots are reserved, matching slots 0 to 5 handled by
    // FmtSettingsPurchasesForeverBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 6);
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable SettingsPurchasesForeverViewModel viewModel);

  @Nullable
  public SettingsPurchasesForeverViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Holds the views of the subscriptions purchases screen: root layout, scroll view, swipe-refresh
 * layout, header and error view, together with the SettingsPurchasesSubViewModel they display. The
 * constructor only stores the views it is given in final fields. setViewModel is abstract and must
 * be supplied by a concrete subclass, while getViewModel returns mViewModel, which is null until a
 * model is set.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.settings.purchases.subscriptions.SettingsPurchasesSubViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsPurchasesSubsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SettingsHeaderView headerView;

  @NonNull
  public final InternetProblemView errorView;

  @Bindable
  public SettingsPurchasesSubViewModel mViewModel;

  public FmtSettingsPurchasesSubsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, SettingsHeaderView headerView,
      InternetProblemView errorView) {
    // Reserves six observable slots that a subclass can register values in.
    super(_bindingComponent, _root, 6);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable SettingsPurchasesSubViewModel viewModel);

  @Nullable
  public SettingsPurchasesSubViewModel getViewModel() {
    return mViewModel;
  }
}

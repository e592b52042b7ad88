/*
 * Holds the views of the purchases settings screen and the SettingsPurchasesViewModel they
 * display. The constructor receives each view already found in the inflated layout and keeps it in
 * a final field. FmtSettingsPurchasesBindingImpl implements setViewModel, and getViewModel returns
 * mViewModel, which is null until a model has been set.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.settings.purchases.SettingsPurchasesViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsPurchasesBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SettingsHeaderView headerView;

  @NonNull
  public final InternetProblemView errorView;

  @Bindable
  public SettingsPurchasesViewModel mViewModel;

  public FmtSettingsPurchasesBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      SettingsHeaderView headerView, InternetProblemView errorView) {
    // The third argument is the number of observable slots ViewDataBinding reserves.
    // FmtSettingsPurchasesBindingImpl uses slot 0 for netError and slot 1 for isLoading.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable SettingsPurchasesViewModel viewModel);

  @Nullable
  public SettingsPurchasesViewModel getViewModel() {
    return mViewModel;
  }
}

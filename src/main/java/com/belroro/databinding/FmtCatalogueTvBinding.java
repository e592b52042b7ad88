/*
 * Holds the catalogue TV screen's list, pull-to-refresh container and network-problem view, plus
 * the nullable CatalogueTvViewModel slot. Subclasses fill that slot through setViewModel, and
 * getViewModel reads it back.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.catalogue.tv.CatalogueTvViewModel;
import com.belroro.widget.InternetProblemView;

public abstract class FmtCatalogueTvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final InternetProblemView internetProblem;

  @Bindable
  public CatalogueTvViewModel mViewModel;

  /**
   * Takes the root first and the binding component last; the super call restores the component,
   * root, count order and declares two observed fields.
   */
  public FmtCatalogueTvBinding(View _root, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, InternetProblemView internetProblem,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.internetProblem = internetProblem;
  }

  /**
   * Implementations store the model and flag it for the next executeBindings pass.
   */
  public abstract void setViewModel(@Nullable CatalogueTvViewModel viewModel);

  @Nullable
  public CatalogueTvViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Holds the catalogue calendar screen's list, frame, pull-to-refresh container, tab strip and
 * network-problem view, all assigned once in the constructor. It also holds the nullable
 * CatalogueCalendarViewModel slot, which subclasses fill through setViewModel and getViewModel
 * reads back.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.catalogue.calendar.CatalogueCalendarViewModel;
import com.belroro.widget.InternetProblemView;
import com.google.android.material.tabs.TabLayout;

public abstract class FmtCatalogueCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final InternetProblemView internetProblem;

  @Bindable
  public CatalogueCalendarViewModel mViewModel;

  public FmtCatalogueCalendarBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, FrameLayout frameLayout, SwipeRefreshLayout swipeRefresh,
      TabLayout tabLayout, InternetProblemView internetProblem) {
    // Two locally observed fields are declared; the subclass uses ids 0 and 1 for its error and
    // loading LiveData.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.internetProblem = internetProblem;
  }

  /**
   * Implementations store the model and flag it for the next executeBindings pass.
   */
  public abstract void setViewModel(@Nullable CatalogueCalendarViewModel viewModel);

  @Nullable
  public CatalogueCalendarViewModel getViewModel() {
    return mViewModel;
  }
}

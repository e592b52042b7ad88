/*
 * Abstract binding shared by the watching-purchases layouts. It holds the view model and the three
 * views that the constructor receives, and leaves setViewModel to each subclass. getViewModel
 * prefers viewModel and falls back to mViewModel when viewModel is null.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.watching.purchases.WatchingPurchasesViewModel;
import com.belroro.widget.InternetProblemView;

public abstract class FmtImWatchingPurchasesBinding extends ViewDataBinding {

    @Bindable
    public WatchingPurchasesViewModel viewModel;

    @NonNull
    public final InternetProblemView internetProblemView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FmtImWatchingPurchasesBinding(DataBindingComponent component, View root, InternetProblemView internetProblemView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Three observable slots, matching the error, empty-state and loading LiveData that the
        // implementation registers at indexes 0 to 2.
        super(component, root, 3);
        this.internetProblemView = internetProblemView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable WatchingPurchasesViewModel viewModel);

  @Nullable
  protected WatchingPurchasesViewModel mViewModel;

  /**
   * Returns null only when both fields are null.
   */
  @Nullable
  public WatchingPurchasesViewModel getViewModel() {
    // The phone binding stores viewModel, the sw600dp binding mViewModel.
    return viewModel != null ? viewModel : mViewModel;
  }
}

/*
 * Base binding for a downloads screen with a RecyclerView, a swipe-to-refresh layout and a
 * FrameLayout, plus a bindable WatchingDownloadViewModel. FmtImWatchingDownloadBindingImpl passes
 * the views in and implements setViewModel by storing into viewModel, which getViewModel returns.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.watching.download.WatchingDownloadViewModel;

public abstract class FmtImWatchingDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  public WatchingDownloadViewModel viewModel;

  public FmtImWatchingDownloadBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, FrameLayout frameLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    // One observable local slot, which the subclass uses for the model's isFetching LiveData.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable WatchingDownloadViewModel viewModel);

  @Nullable
  protected WatchingDownloadViewModel mViewModel;

  @Nullable
  public WatchingDownloadViewModel getViewModel() {
    return viewModel;
  }
}

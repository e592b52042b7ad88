/*
 * Declares the views and the view-model variable of a screen made of a filter bar, an
 * internet-problem view, a swipe-refresh container and a video list. A subclass implements
 * setViewModel and does the actual binding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.catalogue.video.CatalogueVideoViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.filters.CatalogueVideoFiltersView;

public abstract class FmtCatalogueVideoBinding extends ViewDataBinding {

    @NonNull
    public final CatalogueVideoFiltersView filtersView;
    @NonNull
    public final InternetProblemView internetProblemView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView videoList;
    @Bindable
    public CatalogueVideoViewModel viewModel;

    public FmtCatalogueVideoBinding(Object _bindingComponent, View _root
        , RecyclerView videoList, SwipeRefreshLayout refreshLayout, CatalogueVideoFiltersView filtersView
        , InternetProblemView internetProblemView) {
        // Three observable slots, which the subclass uses for the error, genre and loading
        // LiveData.
        super(_bindingComponent, _root, 3);
        this.videoList = videoList;
        this.refreshLayout = refreshLayout;
        this.filtersView = filtersView;
        this.internetProblemView = internetProblemView;
    }

    public abstract void setViewModel(@Nullable CatalogueVideoViewModel viewModel);

  @Nullable
  protected CatalogueVideoViewModel mViewModel;

  @Nullable
  public CatalogueVideoViewModel getViewModel() {
    return viewModel;
  }
}

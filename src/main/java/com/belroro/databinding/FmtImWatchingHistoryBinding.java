/*
 * Holds the four view references and the bindable history view model that a concrete subclass
 * supplies after locating the views in its layout. setViewModel is left abstract for the subclass.
 * getViewModel returns the public viewModel field, which stays null until some code assigns it.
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

import com.belroro.mvvm.watching.history.WatchingHistoryViewModel;
import com.belroro.widget.InternetProblemView;

public abstract class FmtImWatchingHistoryBinding extends ViewDataBinding {

    @NonNull
    public final InternetProblemView internetProblemView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Marked bindable so data-binding change notifications can refer to this property; it is read
     * back by getViewModel.
     */
    @Bindable
    public WatchingHistoryViewModel viewModel;

    public FmtImWatchingHistoryBinding(DataBindingComponent _bindingComponent, View _root, InternetProblemView internetProblemView,
                                       RecyclerView recyclerView, FrameLayout contentFrame,
                                       SwipeRefreshLayout swipeRefresh) {
        // Reserves 3 observable local slots in the base class, so a subclass can register LiveData
        // under ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.internetProblemView = internetProblemView;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The subclass decides how a new model is stored and when the views are rebound.
     */
    public abstract void setViewModel(@Nullable WatchingHistoryViewModel viewModel);


  @Nullable
  protected WatchingHistoryViewModel mViewModel;

  @Nullable
  public WatchingHistoryViewModel getViewModel() {
    return viewModel;
  }
}

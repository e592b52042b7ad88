/*
 * Holds the four view references and the bindable view model that a concrete favorites binding
 * fills in once it has located its views. Subclasses implement setViewModel to store the model in
 * viewModel and schedule a rebind, and getViewModel reads that same field back.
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

import com.belroro.mvvm.watching.favorites.WatchingFavoritesViewModel;
import com.belroro.widget.InternetProblemView;

public abstract class FmtImWatchingFavoritesBinding extends ViewDataBinding {

    @NonNull
    public final InternetProblemView internetProblemView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Subclasses assign this in setViewModel and read it at the start of each binding pass, so it
     * may be null until a model is set.
     */
    @Bindable
    public WatchingFavoritesViewModel viewModel;

    public FmtImWatchingFavoritesBinding(DataBindingComponent _bindingComponent, View _root, InternetProblemView internetProblemView,
                                         RecyclerView recyclerView, FrameLayout contentFrame,
                                         SwipeRefreshLayout swipeRefresh) {
        // The 3 is the number of observable local slots; the subclasses register LiveData in slots
        // 0 to 2 and get their changes back through onFieldChange with the same ids.
        super(_bindingComponent, _root, 3);
        this.internetProblemView = internetProblemView;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The implementations assign viewModel, mark the binding dirty and request a rebind, so views
     * change on the next binding pass rather than inside this call.
     */
    public abstract void setViewModel(@Nullable WatchingFavoritesViewModel viewModel);


  @Nullable
  protected WatchingFavoritesViewModel mViewModel;

  @Nullable
  public WatchingFavoritesViewModel getViewModel() {
    return viewModel;
  }
}

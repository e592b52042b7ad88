/*
 * Base type for the search screen binding. It stores the views that a layout variant passes in: a
 * search input with its clear button, result and suggestion lists each inside a
 * SwipeRefreshLayout, an empty-state text, a hint text and an InternetProblemView. It leaves
 * setViewModel to that variant. The 5 passed to the superclass is the number of local field ids a
 * subclass can register for observation.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.search.SearchViewModel;
import com.belroro.widget.InternetProblemView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FmtSearchBinding extends ViewDataBinding {
  /**
   * Public and annotated for binding expressions; it is a separate field from mViewModel, and
   * setting one does not change the other.
   */
  @Bindable
  public SearchViewModel viewModel;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final SwipeRefreshLayout resultsRefresh;

  @NonNull
  public final SwipeRefreshLayout suggestionsRefresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final InternetProblemView internetProblemView;

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  /**
   * Called by a layout variant's constructor after mapping, with each view already cast; this base
   * class only stores them.
   */
  public FmtSearchBinding(Object _bindingComponent, View _root, AppCompatImageView clearButton,
      TextInputEditText searchInput, RecyclerView resultsList, RecyclerView suggestionsList,
      SwipeRefreshLayout resultsRefresh, SwipeRefreshLayout suggestionsRefresh, TextView emptyText,
      TextView hintText, InternetProblemView internetProblemView) {
    super(_bindingComponent, _root, 5);
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.suggestionsList = suggestionsList;
    this.resultsRefresh = resultsRefresh;
    this.suggestionsRefresh = suggestionsRefresh;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.internetProblemView = internetProblemView;
  }

  @Nullable
  protected SearchViewModel mViewModel;

  /**
   * Returns mViewModel, which a subclass's setViewModel is expected to fill; it is null until a
   * model is set.
   */
  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }
}

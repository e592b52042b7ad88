/*
 * Declares the fields of a collection screen binding. The constructor stores every view reference
 * it is given. Two bindable variables, a refreshing flag and a CollectionViewModel, are set
 * through abstract setters that a subclass implements.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.video.collection.CollectionViewModel;
import com.belroro.widget.InternetProblemView;

public abstract class FmtCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;
  @Bindable
  public Boolean isRefreshing;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final RecyclerView gridView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final AppCompatImageView emptyImage;
  @Bindable
  public CollectionViewModel viewModel;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final InternetProblemView internetProblemView;

  public FmtCollectionBinding(final Object bindingComponent, final View root,
      final FrameLayout contentFrame, final RecyclerView listView, final RecyclerView gridView,
      final TextView emptyText, final AppCompatImageView emptyImage,
      final NestedScrollView scrollView, final SwipeRefreshLayout refreshLayout,
      final TextView errorText, final InternetProblemView internetProblemView) {
    // The 5 reserves five observed local fields for the subclass's registrations.
    super(bindingComponent, root, 5);
    this.contentFrame = contentFrame;
    this.listView = listView;
    this.gridView = gridView;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.errorText = errorText;
    this.internetProblemView = internetProblemView;
  }

  public abstract void setIsRefreshing(@Nullable final Boolean isRefreshing);

  public abstract void setViewModel(@Nullable final CollectionViewModel viewModel);

  @Nullable
  protected Boolean mIsRefreshing;

  /**
   * Returns the protected mIsRefreshing field, not the public bindable isRefreshing field declared
   * above.
   */
  @Nullable
  public Boolean getIsRefreshing() {
    return mIsRefreshing;
  }

  @Nullable
  protected CollectionViewModel mViewModel;

  /**
   * Returns the protected mViewModel field, not the public bindable viewModel field declared
   * above.
   */
  @Nullable
  public CollectionViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Base binding for a screen with a list inside a swipe-to-refresh layout, an image, a frame and an
 * InternetProblemView, all handed in by the subclass constructor and kept as final fields. It also
 * exposes a bindable GeneralViewModel, set through the subclass's setViewModel and read back by
 * getViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.general.GeneralViewModel;
import com.belroro.widget.InternetProblemView;

public abstract class FmtGeneralBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InternetProblemView internetProblemView;

  @Bindable
  public GeneralViewModel viewModel;

  public FmtGeneralBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView imageView,
      RecyclerView recyclerView, InternetProblemView internetProblemView) {
    // Two observable local field slots: FmtGeneralBindingImpl registers the view model's netError
    // LiveData in slot 0 and its loading LiveData in slot 1.
    super(_bindingComponent, _root, 2);
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.internetProblemView = internetProblemView;
  }

  public abstract void setViewModel(@Nullable GeneralViewModel viewModel);

  @Nullable
  protected GeneralViewModel mViewModel;

  @Nullable
  public GeneralViewModel getViewModel() {
    return viewModel;
  }
}

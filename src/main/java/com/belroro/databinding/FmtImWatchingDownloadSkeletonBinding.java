/*
 * Holds the title view and the bindable WatchingDownloadViewModel for the downloads skeleton
 * layout; subclasses locate the views and apply model state when setViewModel triggers a rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.watching.download.WatchingDownloadViewModel;

public abstract class FmtImWatchingDownloadSkeletonBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    /**
     * Written by the subclasses' setViewModel and read by getViewModel.
     */
    @Bindable
    public WatchingDownloadViewModel viewModel;

    public FmtImWatchingDownloadSkeletonBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        // The 2 is the number of observed local field slots, used as ids 0 and 1 by the
        // subclasses.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable WatchingDownloadViewModel viewModel);

  @Nullable
  protected WatchingDownloadViewModel mViewModel;

  @Nullable
  public WatchingDownloadViewModel getViewModel() {
    return viewModel;
  }
}

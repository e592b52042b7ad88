/*
 * Declares the views and the bindable model for the downloaded-episodes screen: an included header
 * binding, the episodes RecyclerView, an action TextView, a FrameLayout container and a message
 * TextView. Concrete subclasses find these views in their own layout, pass them to the
 * constructor, and push model values into them when setViewModel triggers a rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel;

public abstract class FmtImWatchingDownloadEpisodesBinding extends ViewDataBinding {

    @NonNull
    public final VImWatchingDownloadEpisodesHeaderBinding header;
    @NonNull
    public final RecyclerView episodesList;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView messageText;

    /**
     * Written by each subclass's setViewModel and read both by getViewModel and by the subclasses'
     * binding passes.
     */
    @Bindable
    public WatchingDownloadEpisodesViewModel viewModel;

    public FmtImWatchingDownloadEpisodesBinding(DataBindingComponent _bindingComponent, View _root, VImWatchingDownloadEpisodesHeaderBinding header, RecyclerView episodesList, TextView actionText, FrameLayout container, TextView messageText) {
        // The 4 is the count of observed local field slots; the subclasses use ids 0 to 3 in
        // onFieldChange.
        super(_bindingComponent, _root, 4);
        this.header = header;
        this.episodesList = episodesList;
        this.actionText = actionText;
        this.container = container;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable WatchingDownloadEpisodesViewModel viewModel);

  @Nullable
  protected WatchingDownloadEpisodesViewModel mViewModel;

  @Nullable
  public WatchingDownloadEpisodesViewModel getViewModel() {
    return viewModel;
  }
}

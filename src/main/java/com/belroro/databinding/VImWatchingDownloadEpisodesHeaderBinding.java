/*
 * Declares the abstract binding for the download-episodes header. It holds the header layout and
 * six image buttons, which the concrete subclass supplies, and the view model those buttons act
 * on. VImWatchingDownloadEpisodesHeaderBindingImpl finds the views, implements setViewModel, and
 * drives visibility and clicks from the model's live values.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel;

public abstract class VImWatchingDownloadEpisodesHeaderBinding extends ViewDataBinding {

    // UI
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final AppCompatImageView selectAllButton;
    @NonNull
    public final AppCompatImageView resetButton;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Written through setViewModel. While it is null, clicks do nothing and bindings fall back to
     * a zero count with selection mode off.
     */
    @Bindable
    public WatchingDownloadEpisodesViewModel viewModel;

    public VImWatchingDownloadEpisodesHeaderBinding(DataBindingComponent component, View v,
                                                    ConstraintLayout headerLayout, AppCompatImageView backButton, AppCompatImageView deleteButton,
                                                    AppCompatImageView selectAllButton, AppCompatImageView resetButton, AppCompatImageView moreButton,
                                                    AppCompatImageView closeButton) {
        // Two observable slots: the subclass registers selectedCount in slot 0 and selectionMode
        // in slot 1.
        super(component, v, 2);
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.selectAllButton = selectAllButton;
        this.resetButton = resetButton;
        this.moreButton = moreButton;
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(@Nullable WatchingDownloadEpisodesViewModel viewModel);

  @Nullable
  protected WatchingDownloadEpisodesViewModel mViewModel;

  /**
   * Returns the public field that setViewModel writes.
   */
  @Nullable
  public WatchingDownloadEpisodesViewModel getViewModel() {
    return viewModel;
  }
}

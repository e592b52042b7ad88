/*
 * Declares the abstract binding for the watching-screen header. It holds the header layout and
 * five image buttons, which the concrete subclass supplies, and the WatchingViewModel that drives
 * them. VImWatchingHeaderBindingImpl finds the views, implements setViewModel and binds four of
 * the model's live values.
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

import com.belroro.mvvm.watching.WatchingViewModel;

public abstract class VImWatchingHeaderBinding extends ViewDataBinding {

    // UI
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView favoriteButton;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Written by setViewModel. While it is null, clicks do nothing and bindings use false, 0 and
     * the default colors.
     */
    @Bindable
    public WatchingViewModel viewModel;

    public VImWatchingHeaderBinding(DataBindingComponent component, View v,
                                    ConstraintLayout headerLayout, AppCompatImageView shareButton, AppCompatImageView favoriteButton,
                                    AppCompatImageView menuButton, AppCompatImageView backButton, AppCompatImageView closeButton) {
        // Four observable slots, which the subclass uses for isVisibleTab, pageIndex, isRefreshing
        // and isTabSelected, in that order.
        super(component, v, 4);
        this.headerLayout = headerLayout;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.menuButton = menuButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(@Nullable WatchingViewModel viewModel);

  @Nullable
  protected WatchingViewModel mViewModel;

  /**
   * Returns the field that setViewModel writes.
   */
  @Nullable
  public WatchingViewModel getViewModel() {
    return viewModel;
  }
}

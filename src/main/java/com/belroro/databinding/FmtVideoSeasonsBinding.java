/*
 * Declares the base binding for the video seasons screen. It holds typed references to the
 * screen's views and included child bindings, plus a bindable view model. The constructor only
 * stores what a subclass passes in after mapping its layout, and setViewModel is left to that
 * subclass. getViewModel returns mViewModel, which stays null until something assigns it.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.InternetProblemView;

public abstract class FmtVideoSeasonsBinding extends ViewDataBinding {
  /**
   * Included layouts are held as their own binding types, so their inner views are reached through
   * these objects rather than directly.
   */
  @NonNull
  public final VVideoInfoBannerGradientBinding bannerGradient;

  @NonNull
  public final CheckableButtonGroupView buttonGroup;

  @NonNull
  public final LinearLayout seasonsContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final FrameLayout progressFrame;

  @Nullable
  public final TextView footerText;

  @NonNull
  public final VVideoInfoDescBinding infoDesc;

  @NonNull
  public final VVideoSeasonsBinding seasonsList;

  @NonNull
  public final VSeasonTrailerBinding trailerView;

  @NonNull
  public final InternetProblemView internetProblem;

  @Nullable
  public final TextView badgeText;

  @Nullable
  public final View divider;

  /**
   * The blur layer behind the content; the fragment moves it with the scroll.
   */
  @NonNull
  public final FrameLayout blurWrapper;

  @Bindable
  public VideoSeasonsViewModel mViewModel;

  /**
   * Parameter order differs from field order: subtitleView comes after composeView here. A
   * subclass must pass arguments in this list's order, not the order the fields are declared.
   */
  public FmtVideoSeasonsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      VVideoInfoBannerGradientBinding bannerGradient, CheckableButtonGroupView buttonGroup,
      LinearLayout seasonsContainer, TextView headerText, TextView titleView,
      FrameLayout contentFrame, FrameLayout loadingFrame, ComposeView composeView,
      TextView subtitleView, AppCompatImageView backImage, NestedScrollView scrollView,
      FrameLayout emptyFrame, SwipeRefreshLayout swipeRefresh, FrameLayout errorFrame,
      FrameLayout progressFrame, TextView footerText, VVideoInfoDescBinding infoDesc,
      VVideoSeasonsBinding seasonsList, VSeasonTrailerBinding trailerView,
      InternetProblemView internetProblem, TextView badgeText, View divider,
      FrameLayout blurWrapper) {
    // _localFieldCount sizes the superclass's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGradient = bannerGradient;
    this.buttonGroup = buttonGroup;
    this.seasonsContainer = seasonsContainer;
    this.headerText = headerText;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentFrame = contentFrame;
    this.loadingFrame = loadingFrame;
    this.composeView = composeView;
    this.backImage = backImage;
    this.scrollView = scrollView;
    this.emptyFrame = emptyFrame;
    this.swipeRefresh = swipeRefresh;
    this.errorFrame = errorFrame;
    this.progressFrame = progressFrame;
    this.footerText = footerText;
    this.infoDesc = infoDesc;
    this.seasonsList = seasonsList;
    this.trailerView = trailerView;
    this.internetProblem = internetProblem;
    this.badgeText = badgeText;
    this.divider = divider;
    this.blurWrapper = blurWrapper;
  }

  /**
   * Implemented by the concrete subclass; this base class only declares the field it reads.
   */
  public abstract void setViewModel(@Nullable VideoSeasonsViewModel viewModel);

  @Nullable
  public VideoSeasonsViewModel getViewModel() {
    // Returns the field directly, so the result is whatever was last stored, or null.
    return mViewModel;
  }
}

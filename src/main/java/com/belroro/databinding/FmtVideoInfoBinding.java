/*
 * Declares the binding for the video info screen. It holds final references to the poster, header,
 * text, container, scroll and refresh views, several overlays, four child bindings for included
 * layouts, and a bindable VideoInfoViewModel. The subclass supplies every view and its own count
 * of observed local fields through the constructor, which only stores them, and applies the view
 * model in setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.video.VideoInfoViewModel;
import com.belroro.widget.InternetProblemView;

public abstract class FmtVideoInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView posterImage;
    @NonNull
    public final ComposeView headerCompose;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout tabContainer;
    /**
     * dividerView, bottomDivider, retryButton and loadingOverlay are the four nullable views, so
     * code using them must check for null.
     */
    @Nullable
    public final View dividerView;
    @NonNull
    public final FrameLayout descContainer;
    @NonNull
    public final TextView descTitleView;
    @NonNull
    public final FrameLayout videosContainer;
    @NonNull
    public final TextView videosTitleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ComposeView composeContent;
    @Nullable
    public final View bottomDivider;
    /**
     * bannerGradient, trailerBinding, descBinding and videosBinding are child bindings rather than
     * views; their views are reached through them.
     */
    @NonNull
    public final VVideoInfoBannerGradientBinding bannerGradient;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final FrameLayout trailerContainer;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout descFrame;
    @NonNull
    public final FrameLayout videosFrame;
    @NonNull
    public final VVideoTrailerBinding trailerBinding;
    @NonNull
    public final VVideoInfoDescBinding descBinding;
    @NonNull
    public final VVideoInfoVideosBinding videosBinding;
    @NonNull
    public final TextView errorTitleView;
    @NonNull
    public final InternetProblemView internetProblemView;
    @Nullable
    public final TextView retryButton;
    @Nullable
    public final View loadingOverlay;
    @NonNull
    public final View emptyOverlay;
    /**
     * Holds the view model last given to setViewModel; read it through getViewModel.
     */
    @Bindable
    public VideoInfoViewModel mViewModel;

    /**
     * The 30 view and binding parameters map one to one, in order, onto the fields of the same
     * names. Many share a type, so swapping two arguments still compiles but binds the wrong view.
     */
    public FmtVideoInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView posterImage, ComposeView headerCompose, LinearLayout headerLayout
        , TextView titleView, TextView subtitleView, FrameLayout tabContainer, View dividerView
        , FrameLayout descContainer, TextView descTitleView, FrameLayout videosContainer, TextView videosTitleView
        , ConstraintLayout contentLayout, ComposeView composeContent, View bottomDivider
        , VVideoInfoBannerGradientBinding bannerGradient, LinearLayout bodyLayout, NestedScrollView scrollView, FrameLayout trailerContainer
        , LinearLayout actionsLayout, SwipeRefreshLayout refreshLayout, FrameLayout descFrame, FrameLayout videosFrame
        , VVideoTrailerBinding trailerBinding, VVideoInfoDescBinding descBinding, VVideoInfoVideosBinding videosBinding, TextView errorTitleView
        , InternetProblemView internetProblemView, TextView retryButton, View loadingOverlay, View emptyOverlay
    ) {
        // Unlike the fixed counts in the sibling bindings, the number of observed local fields is
        // chosen by the subclass and passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.headerCompose = headerCompose;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tabContainer = tabContainer;
        this.dividerView = dividerView;
        this.descContainer = descContainer;
        this.descTitleView = descTitleView;
        this.videosContainer = videosContainer;
        this.videosTitleView = videosTitleView;
        this.contentLayout = contentLayout;
        this.composeContent = composeContent;
        this.bottomDivider = bottomDivider;
        this.bannerGradient = bannerGradient;
        this.bodyLayout = bodyLayout;
        this.scrollView = scrollView;
        this.trailerContainer = trailerContainer;
        this.actionsLayout = actionsLayout;
        this.refreshLayout = refreshLayout;
        this.descFrame = descFrame;
        this.videosFrame = videosFrame;
        this.trailerBinding = trailerBinding;
        this.descBinding = descBinding;
        this.videosBinding = videosBinding;
        this.errorTitleView = errorTitleView;
        this.internetProblemView = internetProblemView;
        this.retryButton = retryButton;
        this.loadingOverlay = loadingOverlay;
        this.emptyOverlay = emptyOverlay;
    }

    public abstract void setViewModel(@Nullable VideoInfoViewModel viewModel);

  /**
   * Returns the stored view model, or null until one is set.
   */
  @Nullable
  public VideoInfoViewModel getViewModel() {
    return mViewModel;
  }
}

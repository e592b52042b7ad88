/*
 * Declares the views, a nested skeleton binding and the bindable view model for a screen with an
 * icon, three text views, a tab bar, a channel list inside a content container, a swipe-refresh
 * layout and an internet-problem view. Subclasses supply setViewModel and the binding logic; this
 * class only stores the references it is given.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.catalogue.tv.channel.ChannelTvViewModel;
import com.belroro.widget.InternetProblemView;
import com.google.android.material.tabs.TabLayout;

public abstract class FmtChannelTvBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RecyclerView channelList;
    /**
     * Binding of the included skeleton layout. Unlike the plain view fields, it is marked
     * nullable.
     */
    @Nullable
    public final FmtChannelTvSkeletonBinding skeletonBinding;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final InternetProblemView internetProblemView;
    /**
     * Bindable view-model variable; getViewModel returns this field.
     */
    @Bindable
    public ChannelTvViewModel viewModel;

    /**
     * Parameters arrive in a different order from the field declarations, with secondaryText
     * before primaryText, so callers must pass views by parameter position.
     */
    public FmtChannelTvBinding(Object _bindingComponent, View _root
        , AppCompatImageView iconView, FrameLayout contentContainer, RecyclerView channelList
        , TextView secondaryText, TextView primaryText, TextView tertiaryText
        , FmtChannelTvSkeletonBinding skeletonBinding, SwipeRefreshLayout refreshLayout, TabLayout tabLayout
        , InternetProblemView internetProblemView) {
        // Reserves seven observable slots for a subclass's LiveData registrations.
        super(_bindingComponent, _root, 7);
        this.iconView = iconView;
        this.contentContainer = contentContainer;
        this.channelList = channelList;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.tertiaryText = tertiaryText;
        this.skeletonBinding = skeletonBinding;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.internetProblemView = internetProblemView;
    }

    public abstract void setViewModel(@Nullable ChannelTvViewModel viewModel);

  @Nullable
  protected ChannelTvViewModel mViewModel;

  @Nullable
  public ChannelTvViewModel getViewModel() {
    return viewModel;
  }
}

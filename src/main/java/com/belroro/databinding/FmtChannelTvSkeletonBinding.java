/*
 * Declares the skeleton layout's binding base. Its view fields may be null in a given layout
 * variant, it reserves one observed local field, and it holds a bindable view model that
 * subclasses set before requesting a rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.catalogue.tv.channel.ChannelTvViewModel;

public abstract class FmtChannelTvSkeletonBinding extends ViewDataBinding {
  @Nullable
  public final LinearLayout loadingLayout;
  @Nullable
  public final View headerSkeleton;
  @Nullable
  public final View footerSkeleton;
  @Nullable
  public final View titleSkeleton;
  @Nullable
  public final View descriptionSkeleton;
  @Nullable
  public final View thumbnailSkeleton;
  @Nullable
  public final View extraSkeleton;
  @Nullable
  public final View actionSkeleton;
  @Bindable
  public ChannelTvViewModel viewModel;

  public FmtChannelTvSkeletonBinding(final Object bindingComponent, final View root,
      final LinearLayout loadingLayout, final View headerSkeleton, final View footerSkeleton,
      final View titleSkeleton, final View descriptionSkeleton, final View thumbnailSkeleton,
      final View extraSkeleton, final View actionSkeleton) {
    // The 1 reserves a single observed local field; the subclasses use it for the model's
    // currentChannel LiveData.
    super(bindingComponent, root, 1);
    this.loadingLayout = loadingLayout;
    this.headerSkeleton = headerSkeleton;
    this.footerSkeleton = footerSkeleton;
    this.titleSkeleton = titleSkeleton;
    this.descriptionSkeleton = descriptionSkeleton;
    this.thumbnailSkeleton = thumbnailSkeleton;
    this.extraSkeleton = extraSkeleton;
    this.actionSkeleton = actionSkeleton;
  }

  public abstract void setViewModel(@Nullable final ChannelTvViewModel viewModel);

  @Nullable
  protected ChannelTvViewModel mViewModel;

  /**
   * Returns the public viewModel field, which the subclasses' setViewModel writes.
   */
  @Nullable
  public ChannelTvViewModel getViewModel() {
    return viewModel;
  }
}

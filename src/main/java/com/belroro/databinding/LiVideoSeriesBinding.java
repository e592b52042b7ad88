/*
 * An abstract data binding base for an episode row, with five final view fields and five nullable
 * bindable variables: a DownloadItem, an Episode, two Booleans and a click listener. Each variable
 * has an abstract setter for the generated subclass and a getter that returns the stored field.
 * inflate builds the row from the li_video_series layout with the default binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.Episode;
import com.belroro.widget.DownloadStateIconView;

/**
 * Base for the series episode row, with five bound variables. The zero passed to the superclass
 * means no observable fields are tracked, so changes reach the views only through the setters.
 */
public abstract class LiVideoSeriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final DownloadStateIconView downloadIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes a DataBindingComponent rather than a plain Object, and stores each view in the field of
   * the same name, in parameter order.
   */
  public LiVideoSeriesBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView thumbnail, TextView titleView, TextView subtitleView,
      DownloadStateIconView downloadIcon, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.downloadIcon = downloadIcon;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LiVideoSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This unqualified call goes to the inherited static ViewDataBinding.inflateInternal; with
    // attachToRoot true the row is added to root.
    return inflateInternal(inflater, com.belroro.R.layout.li_video_series, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setDownloadItem(@Nullable DownloadItem downloadItem);

  public abstract void setEpisode(@Nullable Episode episode);

  public abstract void setCanDownload(@Nullable Boolean canDownload);

  public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  public abstract void setOriginalTitleHidden(@Nullable Boolean originalTitleHidden);

  /**
   * These fields are protected, so they are written by subclasses or same-package code and read
   * back through the public getters.
   */
  @Bindable
  @Nullable
  protected DownloadItem mDownloadItem;

  @Nullable
  public DownloadItem getDownloadItem() {
    return mDownloadItem;
  }

  @Bindable
  @Nullable
  protected Episode mEpisode;

  @Nullable
  public Episode getEpisode() {
    return mEpisode;
  }

  /**
   * This is a boxed Boolean, like mOriginalTitleHidden, so null is a third value beside true and
   * false, and the getter can return null.
   */
  @Bindable
  @Nullable
  protected Boolean mCanDownload;

  @Nullable
  public Boolean getCanDownload() {
    return mCanDownload;
  }

  @Bindable
  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

  @Bindable
  @Nullable
  protected Boolean mOriginalTitleHidden;

  @Nullable
  public Boolean getOriginalTitleHidden() {
    return mOriginalTitleHidden;
  }
}

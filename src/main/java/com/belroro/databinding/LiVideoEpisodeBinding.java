package com.belroro.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.video.seasons.VideoEpisodeHolder;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.Episode;
import com.belroro.widget.DownloadStateIconView;

/**
 * Base for the video episode row, with six bound variables. The zero passed to the superclass
 * means no observable fields are tracked, so changes reach the views only through the setters.
 */
public abstract class LiVideoEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final DownloadStateIconView downloadIcon;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public DownloadItem downloadItem;

  @Bindable
  public Boolean playing;

  @Bindable
  public Episode episode;

  @Bindable
  public Boolean downloaded;

  @Bindable
  public VideoEpisodeHolder holder;

  @Bindable
  public Integer position;

  /**
   * The seven views are final and fixed for the binding's lifetime; each is marked non-null.
   */
  public LiVideoEpisodeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, AppCompatImageView thumbnail, View overlay, TextView subtitleView,
      DownloadStateIconView downloadIcon, TextView durationView, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.subtitleView = subtitleView;
    this.downloadIcon = downloadIcon;
    this.durationView = durationView;
    this.progressBar = progressBar;
  }

  public abstract void setDownloadItem(@Nullable DownloadItem downloadItem);

  public abstract void setPlaying(@Nullable Boolean playing);

  public abstract void setEpisode(@Nullable Episode episode);

  public abstract void setDownloaded(@Nullable Boolean downloaded);

  /**
   * The field has the narrower VideoEpisodeHolder type, so a setter that stores its argument there
   * has to cast it.
   */
  public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  protected DownloadItem mDownloadItem;

  @Nullable
  public DownloadItem getDownloadItem() {
    return mDownloadItem;
  }

  @Nullable
  protected Boolean mPlaying;

  @Nullable
  public Boolean getPlaying() {
    return mPlaying;
  }

  @Nullable
  protected Episode mEpisode;

  @Nullable
  public Episode getEpisode() {
    return mEpisode;
  }

  @Nullable
  protected Boolean mDownloaded;

  @Nullable
  public Boolean getDownloaded() {
    return mDownloaded;
  }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

  @Nullable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
